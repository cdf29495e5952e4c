// Minecraft stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public abstract class Screen {
    protected Minecraft minecraft;
    protected net.minecraft.client.gui.Font font;
    /**
     * Fixed 320×240; Minecraft sizes them in init.
     */
    public int width = 320, height = 240;

    protected Screen(net.minecraft.network.chat.Component title) { }

    public final void init(Minecraft minecraft) { this.minecraft = minecraft; font = minecraft.font; init(); }

    protected void init() { }
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderBackground(graphics, mouseX, mouseY, partialTick); }
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { }
    public boolean isPauseScreen() { return true; }
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    public void onClose() { minecraft.setScreen(null); }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; Minecraft checks shouldCloseOnEsc first.
        if (keyCode == 256) onClose(); // escape
        return keyCode == 256;
    }
}
