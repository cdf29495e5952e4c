// Minecraft stand-in: prints the text and items it draws.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /**
     * Fixed, not the scaled window height.
     */
    public int guiHeight() { return 240; }
    public com.mojang.blaze3d.vertex.PoseStack pose() { return new com.mojang.blaze3d.vertex.PoseStack(); }
    public void fill(int minX, int minY, int maxX, int maxY, int color) { }
    public void drawCenteredString(Font font, String text, int x, int y, int color) { drawString(font, text, x, y, color, true); }
    public void renderItem(net.minecraft.world.item.ItemStack stack, int x, int y) { System.out.println("[" + stack + " @" + x + "," + y + "]"); }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        System.out.println(text.replaceAll("\u00a7.", ""));
        // Six per character, § codes included, unlike Minecraft's font-measured width.
        return x + 6 * text.length();
    }

    public void renderTooltip(Font font, List<Component> lines, Optional<net.minecraft.world.inventory.tooltip.TooltipComponent> image, int x, int y) {
        lines.forEach(line -> drawString(font, line.getString(), x, y, 0, true));
    }
}
