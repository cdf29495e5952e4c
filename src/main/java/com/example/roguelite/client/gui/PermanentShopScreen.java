package com.example.roguelite.client.gui;

import com.example.roguelite.meta.ShopEntry;
import com.example.roguelite.network.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.network.PacketDistributor;

/** Permanent shop in the class screen's style: a row an entry, and a click on a row's 18-pixel slot buys it. */
public class PermanentShopScreen extends Screen {
    private static final int SLOT_SIZE = 18;
    private static final int CELL = SLOT_SIZE + 2;

    private final S2COpenPermanentShopPayload data;
    private int slotX, slotY;

    public PermanentShopScreen(S2COpenPermanentShopPayload data) {
        super(Component.literal("Boutique permanente"));
        this.data = data;
    }

    @Override
    protected void init() {
        super.init();
        slotX = (this.width - 220) / 2 + 7;
        slotY = (this.height - ShopEntry.values().length * CELL) / 2 + 16;
    }

    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.fill(slotX - 7, slotY - 38, slotX + 213, slotY + ShopEntry.values().length * CELL + 5, 0xFF2B2B2B);
        graphics.drawCenteredString(font, "\u00a76\u00a7lBoutique permanente", this.width / 2, slotY - 32, 0xFFFFFF);
        graphics.drawCenteredString(font, "\u00a7e" + data.coins() + " coins", this.width / 2, slotY - 20, 0xFFFFFF);
        int[] levels = data.levels();
        for (ShopEntry entry : ShopEntry.values()) {
            int sy = slotY + entry.ordinal() * CELL;
            int level = levels[entry.ordinal()];
            graphics.fill(slotX, sy, slotX + SLOT_SIZE, sy + SLOT_SIZE, 0xFF3A3A3A);
            graphics.renderItem(new ItemStack(Items.GOLD_INGOT), slotX + 1, sy + 1);
            String state = !entry.unlock ? "\u00a77Niveau " + level : level > 0 ? "\u00a7aDebloque" : "\u00a7cVerrouille";
            graphics.drawString(font, "\u00a7f" + entry.label + " - " + state + " \u00a7e(" + entry.price + " coins)",
                    slotX + CELL + 2, sy + 5, 0xFFFFFF, false);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int row = (int) Math.floor((mouseY - slotY) / CELL);
        // Same bounds as the drawn slot: the 2-pixel gap under it is not part of it.
        if (button == 0 && mouseX >= slotX && mouseX < slotX + SLOT_SIZE && row >= 0 && row < ShopEntry.values().length
                && mouseY < slotY + row * CELL + SLOT_SIZE) {
            PacketDistributor.sendToServer(new C2SBuyShopPayload(row));
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
