/*
 * Draws a run-statistics panel on the left side of the HUD while Tab is physically held, no screen
 * is open, a run is active and stats have been synced. It reads the latest stats payload from
 * ClientStatsData and the owned, selected and cooling-down artifacts from ClientArtifactData, and
 * turns them into a list of text lines. Blank strings act as short spacers. The lines are measured
 * once at full size to choose a scale that fits the GUI height, then drawn inside a pushed and
 * scaled pose. Nothing is kept between frames; the list is rebuilt on every call.
 */
package com.example.roguelite.client.gui;

import com.example.roguelite.artifact.ArtifactType;
import com.example.roguelite.client.ClientArtifactData;
import com.example.roguelite.client.ClientStatsData;
import com.example.roguelite.network.S2CSyncPlayerStatsPayload;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public final class PlayerStatsOverlay {

    /**
     * Static-only helper; never instantiated.
     */
    private PlayerStatsOverlay() {}

    /**
     * Returns early unless every display condition holds, so most frames cost only these checks.
     */
    public static void render(GuiGraphics graphics, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        // The Tab check below polls the physical key directly, not a key binding.
        if (mc.player == null) return;
        // Never show during screens/menus
        if (mc.screen != null) return;
        // Only show when holding TAB
        if (!InputConstants.isKeyDown(mc.getWindow().getWindow(), InputConstants.KEY_TAB)) return;

        if (!ClientStatsData.isInRun()) return;
        S2CSyncPlayerStatsPayload s = ClientStatsData.get();
        // Stays hidden until the first stats payload arrives, even while a run is flagged.
        if (s == null) return;

        List<String> lines = new ArrayList<>();
        lines.add("--- Stats de Run ---");
        lines.add("");
        lines.add(String.format("AD : +%.1f", s.attackDamage()));
        // Shows a damage-reduction percentage, truncated, that rises toward 80% as armor grows. At
        // 100 armor, exp(-100 / 360.67) is about 0.758, so 0.8 * 0.242 * 100 gives 19%.
        lines.add(String.format("Armure : +%.1f  (-%d%%)", s.armor(), (int)(0.8 * (1.0 - Math.exp(-s.armor() / 360.67)) * 100.0) ));
        lines.add(String.format("PV max : +%.1f", s.maxHealth()));
        // Regen is formatted with %d, so it must be an integer type in the payload.
        lines.add(String.format("Regen : %d /min", s.regen()));
        lines.add(String.format("Chance : %.0f", s.luck()));
        // The multiplier is 1.5 plus the crit damage bonus read as a percent. A bonus of 25 shows
        // x1.75.
        lines.add(String.format("Crit : %.0f%%  (x%.2f)", s.critChance(),1.5+s.critDamageBonus()/100.0));
        lines.add(String.format("Vitesse ATK : +%.1f", s.attackSpeed()));
        lines.add(String.format("Bouclier : %d / %d", s.shield(), s.maxShield()));

        // Special stats (only show if non-zero)
        if (s.lifesteal() > 0) lines.add(String.format("Vol de vie : %.1f%%", s.lifesteal()));
        // Each of these extra stats appears only when strictly positive; zero or negative values
        // are left out.
        if (s.moveSpeedBonus() > 0) lines.add(String.format("Vitesse : +%.0f%%", s.moveSpeedBonus()));
        if (s.aoeSize() > 0) lines.add(String.format("AOE : +%.0f%%", s.aoeSize()));
        if (s.eliteChance() > 0) lines.add(String.format("Chance elite : +%.1f%%", s.eliteChance()));
        if (s.dodgeChance() > 0) lines.add(String.format("Esquive : %.1f%%", s.dodgeChance()));
        if (s.thornsPercent() > 0) lines.add(String.format("Epines : %.0f%%", s.thornsPercent()));
        if (s.executeThresholdBonus() > 0) lines.add(String.format("Execution : +%.0f%%", s.executeThresholdBonus()));
        if (s.critHealAmount() > 0) lines.add(String.format("Soin crit : +%.1f", s.critHealAmount()));
        if (s.damageLowHpBonus() > 0) lines.add(String.format("Rage : +%.1f AD", s.damageLowHpBonus()));
        if (s.multishotChance() > 0) lines.add(String.format("Multi-tir : %.0f%%", s.multishotChance()));
        if (s.comboDamagePercent() > 0) lines.add(String.format("Combo : +%.0f%%/hit", s.comboDamagePercent()));
        if (s.armorPenPercent() > 0) lines.add(String.format("Penetration : %.0f%%", s.armorPenPercent()));
        if (s.cleavePercent() > 0) lines.add(String.format("Cleave : %.0f%%", s.cleavePercent()));
        if (s.poisonDps() > 0) lines.add(String.format("Poison : %.1f dps", s.poisonDps()));
        if (s.rageGrowthPercent() > 0) lines.add(String.format("Rage/vague : +%.1f%%", s.rageGrowthPercent()));
        if (s.doubleHitChance() > 0) lines.add(String.format("Coup double : %.0f%%", s.doubleHitChance()));
        if (s.critArmorPen()) lines.add("Pen critique : oui");
        if (s.arrowBouncePercent() > 0) lines.add(String.format("Rebond : %.0f%%", s.arrowBouncePercent()));
        if (s.chargedShotBonus() > 0) lines.add(String.format("Tir charge : +%.0f%%", s.chargedShotBonus()));
        if (s.deadlyMarkBonus() > 0) lines.add(String.format("Marque : +%.0f%%", s.deadlyMarkBonus()));
        if (s.secondWindRegen() > 0) lines.add(String.format("2nd souffle : %.1f HP/s", s.secondWindRegen()));
        if (s.healAuraHpPerMin() > 0) lines.add(String.format("Aura soin : %.0f HP/min", s.healAuraHpPerMin()));
        if (s.fortifyPerWave() > 0) lines.add(String.format("Fortif : +%.1f armure/vague", s.fortifyPerWave()));
        if (s.damageAbsorptionPercent() > 0) lines.add(String.format("Absorption : %.0f%%", s.damageAbsorptionPercent()));
        if (s.vampCritPercent() > 0) lines.add(String.format("Vamp crit : %.0f%%", s.vampCritPercent()));
        if (s.eliteDamageBonus() > 0) lines.add(String.format("Anti-elite : +%.0f%%", s.eliteDamageBonus()));
        if (s.momentumBonus() > 0) lines.add(String.format("Momentum : +%.0f%% AS", s.momentumBonus()));

        // Fire / bleed weapons
        if (s.fireSword() || s.fireBow()) {
            // A blank spacer separates the weapon block from the stats above it.
            lines.add("");
            // When both fire flags are set, the sword label wins.
            lines.add(s.fireSword() ? "Epee de feu" : "Arc de feu");
            if (s.fireDamage() > 0) lines.add(String.format("  Feu : +%.1f", s.fireDamage()));
            if (s.fireCrit()) lines.add("  Crit feu : oui");
        }
        // The same sword-over-bow rule applies to the bleed label.
        if (s.bleedSword() || s.bleedBow()) {
            lines.add(s.bleedSword() ? "Epee de sang" : "Arc de sang");
            if (s.bleedDamage() > 0) lines.add(String.format("  Saignement : +%.1f", s.bleedDamage()));
            if (s.bleedCrit()) lines.add("  Crit sang : oui");
        }
        if (s.explodeOnKill()) lines.add("Explosion sur kill");
        if (s.healingEfficiency() > 0) lines.add(String.format("Soins : +%.0f", s.healingEfficiency()));

        // Artifacts section
        List<ArtifactType> artifacts = ClientArtifactData.getOwned();
        // The whole artifact section, including its header, is skipped when nothing is owned.
        if (!artifacts.isEmpty()) {
            lines.add("");
            lines.add("--- Artefacts ---");
            // Passives first
            Map<ArtifactType, Integer> cds = ClientArtifactData.getCooldowns();
            for (var art : artifacts) {
                // Only passives with a cooldown of zero ticks appear in this list.
                if (art.isPassive() && art.getCooldownTicks() == 0) {
                    lines.add("  " + art.getDisplayName() + " (Passif)");
                }
            }
            // Selected artifact (with cooldown)
            var selected = ClientArtifactData.getSelectedArtifact();
            if (selected != null) {
                // Cooldowns are in ticks. An artifact missing from the map counts as ready.
                int cd = cds.getOrDefault(selected, 0);
                // Adding 19 before dividing by 20 rounds up to whole seconds: 21 ticks shows 2s,
                // 20 shows 1s, and 0 shows the ready status.
                String status = cd > 0 ? " (CD: " + ((cd + 19) / 20) + "s)" : " (Pret)";
                lines.add("");
                // The "[V]" prefix also gives this line its green colour in the draw loop below.
                lines.add("[V] " + selected.getDisplayName() + status);
            }
        }

        // This is the scaled GUI height, the same coordinate space the fills and text use.
        int screenHeight = graphics.guiHeight();
        int maxAvailableHeight = screenHeight - 20; // on laisse un peu de marge
        // At full size the panel needs 10 px of padding, 11 px per text line and 5 px per blank
        // line.
        int baseLineHeight = 11;
        int baseEmptyLineHeight = 5;
        int basePadding = 10;

// Calcul de la hauteur de base
        int totalContentHeight = basePadding;
        // For example, 40 text lines and 5 blanks need 10 + 440 + 25 = 475 px.
        for (String line : lines) {
            totalContentHeight += (line.isEmpty() ? baseEmptyLineHeight : baseLineHeight);
        }
        float scale = 1.0f;
// Calcul facteur d'échelle si débordement
        if (totalContentHeight > maxAvailableHeight) {
            // With a GUI height of 360, the available height is 340, so the scale is 340 / 475,
            // about 0.716, and the panel width becomes 128. Below 0.5 the scale is held at 0.5,
            // and the panel may then be taller than the available height.
            scale = (float) maxAvailableHeight / totalContentHeight;
            // Limiter l'échelle pour ne pas devenir illisible (min 0.5)
            scale = Math.max(scale, 0.5f);
        }

// Application de l'échelle sur les dimensions
        int panelWidth = (int) (180 * scale);

// Recalcul de la hauteur avec l'échelle appliquée (pour centrer correctement)
        float lineHeight = baseLineHeight * scale;
        float emptyLineHeight = baseEmptyLineHeight * scale;
        float padding = basePadding * scale;

        // Recomputed in floats with the same rules, so it is about the full-size total times the
        // scale.
        float scaledHeight = padding;
        for (String line : lines) {
            scaledHeight += (line.isEmpty() ? emptyLineHeight : lineHeight);
        }
        int panelHeight = (int) scaledHeight;


        int x = 6;
        // Centring uses the scaled height. A panel taller than the screen gets a negative y.
        int y = (screenHeight - panelHeight) / 2; // centré en hauteur sur n'importe quelle résolution

        // The background is filled in unscaled coordinates, before the pose is changed.
        graphics.fill(x, y, x + panelWidth, y + panelHeight, 0xCC000000);

        // The pose must be pushed before translating and scaling so popPose() can undo both.
        graphics.pose().pushPose();
// Translation pour positionner le texte
        graphics.pose().translate(x + 6, y + (padding / 2.0f), 0); // Petit ajustement Y pour le texte
// Appliquer l'échelle
        graphics.pose().scale(scale, scale, 1.0f);

        // textY is in unscaled local units, and the pose matrix shrinks it. It only ever sums 5s
        // and 11s, so the int cast when drawing loses nothing.
        float textY = 0;

        for (String line : lines) {
            if (line.isEmpty()) {
                // Utilisation de la valeur de base * scale implicite via la matrice,
                // on avance juste le curseur local
                textY += baseEmptyLineHeight;
                // A blank line draws nothing and only moves the cursor down.
                continue;
            }

            int color = 0xFFFFFFFF;

            // Section headers start with "---" and are drawn orange.
            if (line.startsWith("---")) {
                color = 0xFFFFAA00;
            } else if (line.startsWith("[V]")) {
                color = 0xFF55FF55;
            }

            // drawString utilise les coordonnées locales car le PoseStack a été scalé/translaté
            graphics.drawString(mc.font, line, 0, (int)textY, color, false);

            // The cursor advances by the full-size line height because the scale is already in the
            // matrix.
            textY += baseLineHeight;
        }

// Très important : Ne pas oublier de pop la matrice
        graphics.pose().popPose();

    }
}
