// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.platform;

public class Window {
    public long getWindow() { return 1L; }
}
