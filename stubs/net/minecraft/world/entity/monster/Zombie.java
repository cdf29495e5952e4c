// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.monster;

public class Zombie extends net.minecraft.world.entity.Entity {
    public Zombie(net.minecraft.world.level.Level level) { super(level, "Zombie", java.util.UUID.randomUUID()); }
}
