// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    protected final Level level;
    private final String name;
    private final UUID uuid;
    private double x, y, z;
    private boolean alive = true;

    public Entity(Level level, String name, UUID uuid) { this.level = level; this.name = name; this.uuid = uuid; }

    public UUID getUUID() { return uuid; }
    public Component getName() { return Component.literal(name); }
    public net.minecraft.server.MinecraftServer getServer() { return level.getServer(); }
    /**
     * Every entity prints here; in Minecraft a plain entity drops it and players get a packet.
     */
    public void sendSystemMessage(Component message) { System.out.println("[" + name + "] " + message.getString()); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public boolean isAlive() { return alive; }
    public void kill() { alive = false; }
    public void discard() { alive = false; level.entities.remove(this); }
}
