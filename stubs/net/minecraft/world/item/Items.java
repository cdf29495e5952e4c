// Minecraft stand-in.
package net.minecraft.world.item;

/**
 * Only a few items; Minecraft defines hundreds.
 */
public class Items {
    public static final Item GRAY_STAINED_GLASS_PANE = new Item("minecraft:gray_stained_glass_pane");
    public static final Item BARRIER = new Item("minecraft:barrier");
    public static final Item IRON_SWORD = new Item("minecraft:iron_sword");
    public static final Item BOW = new Item("minecraft:bow");
    public static final Item ARROW = new Item("minecraft:arrow");
    public static final Item GOLDEN_AXE = new Item("minecraft:golden_axe");
    public static final Item WOODEN_PICKAXE = new Item("minecraft:wooden_pickaxe");
    public static final Item WOODEN_AXE = new Item("minecraft:wooden_axe");
    public static final Item GOLD_INGOT = new Item("minecraft:gold_ingot");
}
