// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends net.minecraft.world.level.Level {
    private final DimensionDataStorage dataStorage;

    public ServerLevel(net.minecraft.server.MinecraftServer server, java.io.File dataFolder) {
        super(server);
        dataStorage = new DimensionDataStorage(dataFolder);
    }

    public DimensionDataStorage getDataStorage() { return dataStorage; }
}
