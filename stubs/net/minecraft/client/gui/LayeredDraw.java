// Minecraft stand-in.
package net.minecraft.client.gui;

public class LayeredDraw {
    public interface Layer {
        void render(GuiGraphics guiGraphics, net.minecraft.client.DeltaTracker deltaTracker);
    }
}
