// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

public class LayeredDraw {
    public interface Layer {
        void render(GuiGraphics guiGraphics, net.minecraft.client.DeltaTracker deltaTracker);
    }
}
