// Minecraft stand-in.
package net.minecraft.world.item;

/**
 * Immutable here, unlike Minecraft's mutable stacks.
 */
public record ItemStack(Item item, int getCount) {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    public ItemStack(Item item) { this(item, 1); }

    public boolean isEmpty() { return item == null || getCount <= 0; }
    public boolean is(Item item) { return this.item == item; }
    public String toString() { return getCount + " " + item; }
}
