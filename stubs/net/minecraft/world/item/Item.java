// Minecraft stand-in.
package net.minecraft.world.item;

public class Item {
    public static final java.util.Map<String, Item> BY_ID = new java.util.HashMap<>();
    private final String id;

    /**
     * Self-registers by id, with no registry.
     */
    public Item(String id) { this.id = id; BY_ID.put(id, this); }

    public String toString() { return id; }
}
