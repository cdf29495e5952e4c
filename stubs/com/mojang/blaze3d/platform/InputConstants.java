// Minecraft stand-in.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final java.util.Set<Integer> HELD = new java.util.HashSet<>();

    public static boolean isKeyDown(long window, int key) { return HELD.contains(key); }
}
