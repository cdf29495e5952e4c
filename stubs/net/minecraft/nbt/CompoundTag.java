// Minecraft stand-in.
package net.minecraft.nbt;

/**
 * Holds only int arrays, unlike Minecraft's typed tags.
 */
public class CompoundTag implements java.io.Serializable {
    private final java.util.HashMap<String, int[]> tags = new java.util.HashMap<>();

    public void putIntArray(String key, int[] value) { tags.put(key, value.clone()); }
    public int[] getIntArray(String key) { return tags.getOrDefault(key, new int[0]); }
    public java.util.Set<String> getAllKeys() { return tags.keySet(); }
}
