// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /** The keys the console holds down. */
    public static final java.util.Set<Integer> HELD = new java.util.HashSet<>();

    public static boolean isKeyDown(long window, int key) { return HELD.contains(key); }
}
