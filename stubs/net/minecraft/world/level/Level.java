// Minecraft stand-in.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class Level {
    public final java.util.List<Entity> entities = new java.util.ArrayList<>();
    private final MinecraftServer server;

    public Level(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    /**
     * Always appends here, while Minecraft can refuse an entity and return false.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
}
