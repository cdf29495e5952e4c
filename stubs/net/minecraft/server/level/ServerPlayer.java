// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private final int permissionLevel;

    /** Offline mode: the UUID comes from the name, so it stays the same after a restart. */
    public ServerPlayer(ServerLevel level, String name, int permissionLevel) {
        super(level, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()));
        this.permissionLevel = permissionLevel;
    }

    public ServerLevel serverLevel() { return (ServerLevel) level; }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, getName().getString(), serverLevel(), permissionLevel);
    }
}
