// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import net.minecraft.world.item.Item;

public class DeferredRegister<T> {
    protected final java.util.List<DeferredItem<Item>> entries = new java.util.ArrayList<>();
    protected String namespace;

    public static Items createItems(String modid) { Items items = new Items(); items.namespace = modid; return items; }

    /**
     * Builds items at once, ignoring the bus, where NeoForge builds them on its registry event.
     */
    public void register(net.neoforged.bus.api.IEventBus bus) { entries.forEach(entry -> entry.value = new Item(entry.id)); }

    public static class Items extends DeferredRegister<Item> {
        public DeferredItem<Item> registerSimpleItem(String name) {
            DeferredItem<Item> item = new DeferredItem<>(namespace + ":" + name);
            entries.add(item);
            return item;
        }
    }
}
