// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> implements java.util.function.Supplier<T> {
    final String id;
    T value;

    DeferredItem(String id) { this.id = id; }

    /**
     * Gives null before registration, where NeoForge throws.
     */
    public T get() { return value; }
}
