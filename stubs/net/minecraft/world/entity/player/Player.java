// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.Entity {
    private final Inventory inventory = new Inventory();
    private float health = 20.0F;

    public Player(net.minecraft.world.level.Level level, String name, java.util.UUID uuid) { super(level, name, uuid); }

    public Inventory getInventory() { return inventory; }
    public float getHealth() { return health; }
    public void heal(float amount) { health = Math.min(20.0F, health + amount); }
}
