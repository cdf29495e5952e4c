// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

public class CompoundTag implements Tag {
    private final java.util.HashMap<String, Object> tags = new java.util.HashMap<>();

    public void putInt(String key, int value) { tags.put(key, value); }
    public int getInt(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
    public void putIntArray(String key, int[] value) { tags.put(key, value.clone()); }
    public int[] getIntArray(String key) { return tags.get(key) instanceof int[] value ? value : new int[0]; }
    public Tag put(String key, Tag value) { return (Tag) tags.put(key, value); }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
    public java.util.Set<String> getAllKeys() { return tags.keySet(); }
}
