// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Inventory;

public class ServerPlayer extends net.minecraft.world.entity.Entity {
    private final Inventory inventory = new Inventory();
    private final int permissionLevel;
    private float health = 20.0F;

    public ServerPlayer(ServerLevel level, String name, int permissionLevel) {
        super(level, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()));
        this.permissionLevel = permissionLevel;
    }

    public ServerLevel serverLevel() { return (ServerLevel) level; }
    public Inventory getInventory() { return inventory; }
    public float getHealth() { return health; }
    /**
     * Capped at a fixed 20, not Minecraft's max-health attribute.
     */
    public void heal(float amount) { health = Math.min(20.0F, health + amount); }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, getName().getString(), serverLevel(), permissionLevel);
    }
}
