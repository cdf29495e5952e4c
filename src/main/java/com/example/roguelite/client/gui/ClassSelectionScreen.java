/*
 * Shows a class-picking grid laid out like a 3-by-9 chest and reports the pick to the server. The
 * constructor fixes which of the two unlockable classes can be chosen. init() sizes a centred
 * panel from the current screen size and rebuilds all 27 slots: the class entries sit at indices
 * 11, 13 and 15, and grey glass placeholders fill the rest. render() draws the panel, every slot
 * and then the hovered slot's tooltip. mouseClicked() repeats the same geometry to find a pickable
 * slot, sends its class index in a C2SPickClassPayload and closes the screen.
 */
package com.example.roguelite.client.gui;

import com.example.roguelite.network.C2SPickClassPayload;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Class selection screen.
 * Shows available classes in a chest-like inventory layout.
 */
public class ClassSelectionScreen extends Screen {

    /**
     * Both flags are read only in init(), so a locked slot stays locked for the life of this
     * screen instance.
     */
    private final boolean archerUnlocked;
    private final boolean chadUnlocked;

    /**
     * The grid is 3 rows by 9 columns, so a slot index is row * 9 + col. Slot 13 is row 1, column
     * 4.
     */
    private static final int COLS = 9;
    private static final int ROWS = 3;
    private static final int SLOT_SIZE = 18;
    /**
     * Each cell steps 20 px while the drawn slot is 18 px, which leaves a 2 px gap between slots
     * that neither hover nor clicks respond to.
     */
    private static final int CELL = SLOT_SIZE + 2;

    private int gridX, gridY;
    private int panelX, panelY, panelW, panelH;

    /** One grid slot: icon, name, tooltip lines, class index (-1 = none) and whether it can be picked. */
    private record ClassSlot(ItemStack icon, String name, List<String> tooltip,
                             int classIndex, boolean clickable) {}

    /**
     * Any index can also be null; render() and mouseClicked() both skip nulls.
     */
    private final ClassSlot[] slots = new ClassSlot[ROWS * COLS];

    public ClassSelectionScreen(boolean archerUnlocked, boolean chadUnlocked) {
        super(Component.literal("Choix de classe"));
        this.archerUnlocked = archerUnlocked;
        this.chadUnlocked = chadUnlocked;
    }

    @Override
    protected void init() {
        // The layout depends on this.width and this.height, which are set by the time init() runs,
        // so it is computed here rather than in the constructor.
        super.init();

        // gridW = 9 * 20 = 180 and gridH = 3 * 20 = 60, which gives a panel of 194 by 110.
        int gridW = COLS * CELL;
        int gridH = ROWS * CELL;
        panelW = gridW + 14;
        panelH = gridH + 50;
        // Integer halving centres the panel. On a 400 px wide screen, panelX = (400 - 194) / 2 =
        // 103 and gridX = 110.
        panelX = (this.width - panelW) / 2;
        panelY = (this.height - panelH) / 2;
        // The 38 px top offset clears the 28 px title bar and the 2 px gold rule that render()
        // draws.
        gridX = panelX + 7;
        gridY = panelY + 38;

        // Fill all with grey glass
        for (int i = 0; i < slots.length; i++) {
            // Placeholders get a null tooltip, classIndex -1 and clickable false, so they never
            // show a tooltip and never accept a click.
            slots[i] = new ClassSlot(new ItemStack(Items.GRAY_STAINED_GLASS_PANE), "", null, -1, false);
        }

        // Row 1 (slot 11): Epeiste (always available)
        slots[11] = new ClassSlot(
                new ItemStack(Items.IRON_SWORD),
                "\u00a7f\u00a7lEpeiste",
                List.of("", "\u00a77Commence avec une epee.", "\u00a77Augments : Epee de feu,",
                        "\u00a77Epee de sang, etc.", "", "\u00a7aClique pour choisir!"),
                0, true
        );

        // Archer (slot 13) - always show the slot
        if (archerUnlocked) {
            // Class index 1 is the value sent to the server when this slot is clicked.
            slots[13] = new ClassSlot(
                    new ItemStack(Items.BOW),
                    "\u00a76\u00a7lArcher",
                    List.of("", "\u00a77Commence avec un arc.", "\u00a77Augments : Arc de feu,",
                            "\u00a77Arc de sang, etc.", "",
                            "\u00a7eDegats max = tir charge!", "\u00a7cSpam = tres peu de degats.",
                            "", "\u00a7aClique pour choisir!"),
                    1, true
            );
        } else {
            // The locked variant keeps a tooltip explaining how to unlock, but classIndex -1 and
            // clickable false stop mouseClicked() from sending anything.
            slots[13] = new ClassSlot(
                    new ItemStack(Items.BARRIER),
                    "\u00a7c\u00a7lArcher (Verrouille)",
                    List.of("", "\u00a77Achete la classe archer", "\u00a77dans la boutique permanente",
                            "\u00a77pour debloquer!", "", "\u00a7cVerrouille"),
                    -1, false
            );
        }

        // CHAD (slot 15)
        if (chadUnlocked) {
            // Class index 2 is sent for this slot. Slot 11 above sends 0.
            slots[15] = new ClassSlot(
                    new ItemStack(Items.GOLDEN_AXE),
                    "\u00a76\u00a7lCHAD",
                    List.of("", "\u00a77Aura de degats permanente.",
                            "\u00a77Pas d'arme, seule l'aura", "\u00a77inflige des degats.",
                            "", "\u00a7eLa vitesse d'attaque", "\u00a7eaccelere l'aura!",
                            "", "\u00a7aClique pour choisir!"),
                    2, true
            );
        } else {
            // Same locked pattern as the bow slot: it still shows a tooltip but cannot be clicked.
            slots[15] = new ClassSlot(
                    new ItemStack(Items.BARRIER),
                    "\u00a7c\u00a7lCHAD (Verrouille)",
                    List.of("", "\u00a77Achete la classe CHAD", "\u00a77dans la boutique permanente",
                            "\u00a77pour debloquer!", "", "\u00a7cVerrouille"),
                    -1, false
            );
        }
    }

    /**
     * render() paints its own full-screen translucent backdrop, so this override draws nothing.
     */
    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Background is drawn in render()
    }

    /**
     * Returning false means opening this screen does not pause the game.
     */
    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Consuming escape keeps the screen open, so the player has to pick a class. The only way
        // out is a click on a pickable slot, which calls onClose().
        if (keyCode == InputConstants.KEY_ESCAPE) return true;
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Full screen dark bg
        graphics.fill(0, 0, this.width, this.height, 0xC0101010);

        // Panel
        graphics.fill(panelX - 2, panelY - 2, panelX + panelW + 2, panelY + panelH + 2, 0xFF555555);
        // Filling a rectangle 2 px larger first, then the panel over it, leaves a 2 px grey
        // border.
        graphics.fill(panelX, panelY, panelX + panelW, panelY + panelH, 0xFF2B2B2B);

        // Title bar
        int titleH = 28;
        // The dark title bar covers the top 28 px. The 2 px gold line drawn next runs from panelY
        // + 28 to panelY + 30.
        graphics.fill(panelX, panelY, panelX + panelW, panelY + titleH, 0xFF1A1A1A);
        graphics.fill(panelX, panelY + titleH, panelX + panelW, panelY + titleH + 2, 0xFFFFD54F);

        // Title
        graphics.drawCenteredString(font, "\u00a76\u00a7lChoisis ta Classe",
                this.width / 2, panelY + 6, 0xFFFFFF);

        // Subtitle
        graphics.drawCenteredString(font, "\u00a77Choisis avec soin!",
                this.width / 2, panelY + 18, 0xAAAAAA);

        // Slots
        ClassSlot hoveredSlot = null;
        // The mouse position is saved so the tooltip can be drawn after the whole grid and
        // super.render(), on top of everything.
        int hx = 0, hy = 0;

        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                int idx = row * COLS + col;
                ClassSlot slot = slots[idx];
                if (slot == null) continue;

                // For slot 13 with gridX = 110, sx = 110 + 4 * 20 = 190 and sy = gridY + 20.
                int sx = gridX + col * CELL;
                int sy = gridY + row * CELL;
                // The bounds are half-open on an 18 px square, so at sx = 190, x values 190 to 207
                // count as hovered and 208 does not.
                boolean hovered = mouseX >= sx && mouseX < sx + SLOT_SIZE
                        && mouseY >= sy && mouseY < sy + SLOT_SIZE;

                // Slot bg
                int slotBg = hovered ? 0xFF4A4A5A : 0xFF3A3A3A;
                // Grey glass = empty
                if (slot.icon.is(Items.GRAY_STAINED_GLASS_PANE)) {
                    // Placeholders get a darker fill than class slots, and their glass icon is not
                    // drawn.
                    slotBg = hovered ? 0xFF2A2A2A : 0xFF1E1E1E;
                }
                // The full 18 px square is filled dark first, then the inset fill leaves a 1 px
                // outline.
                graphics.fill(sx, sy, sx + SLOT_SIZE, sy + SLOT_SIZE, 0xFF1A1A1A);
                graphics.fill(sx + 1, sy + 1, sx + SLOT_SIZE - 1, sy + SLOT_SIZE - 1, slotBg);

                // The item is drawn one pixel in, inside the outline.
                if (!slot.icon.is(Items.GRAY_STAINED_GLASS_PANE)) {
                    graphics.renderItem(slot.icon, sx + 1, sy + 1);
                }

                // Placeholders have a null tooltip, so hovering them leaves hoveredSlot unset.
                if (hovered && slot.tooltip != null) {
                    hoveredSlot = slot;
                    hx = mouseX; hy = mouseY;
                }
            }
        }

        // Called after the grid so anything super.render() draws appears above the slots and below
        // the tooltip.
        super.render(graphics, mouseX, mouseY, partialTick);

        // Tooltip
        if (hoveredSlot != null && hoveredSlot.tooltip != null) {
            // The slot name becomes the first tooltip line, followed by each tooltip string as its
            // own line.
            List<Component> lines = new ArrayList<>();
            lines.add(Component.literal(hoveredSlot.name));
            for (String line : hoveredSlot.tooltip) {
                lines.add(Component.literal(line));
            }
            graphics.renderTooltip(font, lines, Optional.empty(), hx, hy);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only button 0, the left button, picks a class. Other buttons go straight to the default
        // handling.
        if (button != 0) return super.mouseClicked(mouseX, mouseY, button);

        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                int idx = row * COLS + col;
                ClassSlot slot = slots[idx];
                // Locked slots and placeholders are filtered out here, so the hit test below only
                // ever matches a class that can be chosen.
                if (slot == null || !slot.clickable || slot.classIndex < 0) continue;

                // This must match the geometry in render(), or clicks would land on a different
                // slot than the one highlighted.
                int sx = gridX + col * CELL;
                int sy = gridY + row * CELL;
                if (mouseX >= sx && mouseX < sx + SLOT_SIZE
                        && mouseY >= sy && mouseY < sy + SLOT_SIZE) {
                    // The payload carries only the class index: 0, 1 or 2.
                    PacketDistributor.sendToServer(new C2SPickClassPayload(slot.classIndex));
                    onClose();
                    return true;
                }
            }
        }
        // A click in a gap, on a placeholder or on a locked slot falls through here, and the
        // screen stays open.
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
