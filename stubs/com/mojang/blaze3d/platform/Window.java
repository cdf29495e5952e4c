// Minecraft stand-in.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed 1, not a real GLFW window handle.
     */
    public long getWindow() { return 1L; }
}
