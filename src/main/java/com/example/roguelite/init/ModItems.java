/*
 * Declares the mod's plain items in a deferred register, which the mod constructor attaches to the
 * mod event bus so they are created during registration; each id is under the roguelite namespace,
 * e.g. roguelite:run_wood.
 */
package com.example.roguelite.init;

import com.example.roguelite.RogueliteMod;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.*;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(RogueliteMod.MODID);

    public static final DeferredItem<Item> RUN_WOOD = ITEMS.registerSimpleItem("run_wood");
    public static final DeferredItem<Item> RUN_STONE = ITEMS.registerSimpleItem("run_stone");
    public static final DeferredItem<Item> RUN_IRON = ITEMS.registerSimpleItem("run_iron");

    private ModItems() { }
}
