/*
 * Shows the permanent shop from the snapshot it was opened with, one 20-pixel row per ShopEntry in
 * ordinal order, and turns a left click on a row into a purchase request. It displays only the
 * coins and levels in that snapshot and keeps no other state.
 */
package com.example.roguelite.client.gui;

import com.example.roguelite.meta.ShopEntry;
import com.example.roguelite.network.C2SBuyShopPayload;
import com.example.roguelite.network.S2COpenPermanentShopPayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

public class PermanentShopScreen extends Screen {
    private static final int ROW = 20;

    private final S2COpenPermanentShopPayload data;
    private int x, y;

    public PermanentShopScreen(S2COpenPermanentShopPayload data) {
        super(Component.literal("Boutique permanente"));
        this.data = data;
    }

    @Override
    protected void init() {
        // Centers a 200-pixel-wide column; init runs again on resize, so x and y follow the window
        // size.
        x = this.width / 2 - 100;
        // Centers the rows vertically: with 8 entries and a height of 240, y = (240 - 160) / 2 =
        // 40, and the title sits 20 pixels above that.
        y = (this.height - ShopEntry.values().length * ROW) / 2;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(font, "\u00a76\u00a7lBoutique permanente \u00a7e" + data.coins() + " coins", this.width / 2, y - 20, 0xFFFFFF);
        int[] levels = data.levels();
        for (ShopEntry entry : ShopEntry.values()) {
            // levels() is ordered like ShopEntry, so the ordinal picks this entry's level.
            int level = levels[entry.ordinal()];
            int sy = y + entry.ordinal() * ROW;
            graphics.renderItem(new ItemStack(Items.GOLD_INGOT), x, sy);
            // One-time unlocks show only unlocked or locked; repeatable upgrades show their
            // current level.
            String state = !entry.unlock ? "Niveau " + level : level > 0 ? "\u00a7aDebloque" : "\u00a7cVerrouille";
            graphics.drawString(font, entry.label + " - " + state + " \u00a7e(" + entry.price + " coins)", x + ROW, sy + 4, 0xFFFFFF, false);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // floor keeps clicks just above the first row negative: with y = 40 and mouseY = 35 the
        // result is -1, where an int cast would give 0. mouseY = 75 gives row 1, REVIVE.
        int row = (int) Math.floor((mouseY - y) / ROW);
        if (button != 0 || row < 0 || row >= ShopEntry.values().length || mouseX < x || mouseX >= x + 200) {
            return super.mouseClicked(mouseX, mouseY, button);
        }
        // The row is also the ShopEntry ordinal that the server buys.
        PacketDistributor.sendToServer(new C2SBuyShopPayload(row));
        return true;
    }
}
