// Minecraft stand-in.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_V = 86, KEY_ESCAPE = 256, KEY_TAB = 258;
    public static final java.util.Set<Integer> HELD = new java.util.HashSet<>();

    /**
     * Ignores the window and reads HELD, unlike Minecraft, which asks GLFW.
     */
    public static boolean isKeyDown(long window, int key) { return HELD.contains(key); }
}
