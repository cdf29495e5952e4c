package com.example.roguelite;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test plays lines at the console, the mod loaded as the README starts it, in a fresh world. */
class ConsoleTest {
    @TempDir
    Path world;

    private String play(String... lines) throws Exception {
        Process console = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "host.Console").directory(world.toFile()).redirectErrorStream(true).start();
        console.getOutputStream().write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        console.getOutputStream().close();
        return new String(console.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void assertShows(String output, String... expected) {
        for (String text : expected) assertTrue(output.contains(text), () -> "no «" + text + "» in:\n" + output);
    }

    @Test
    void loadsAndGuardsTheCommands() throws Exception {
        assertShows(play("/nothing", "as Bob", "/roguelite_start", "console /roguelite_start"),
                "[Dev] Unknown or incomplete command", "[Bob] Unknown or incomplete command",
                "[Server] Commande joueur uniquement.");
    }

    @Test
    void sellsRunResourcesAndKeepsCoinsAcrossRestarts() throws Exception {
        assertShows(play("give roguelite:run_wood 10", "give roguelite:run_stone 2", "give roguelite:run_iron 3",
                "give minecraft:bow 1", "/roguelite_sellall", "inv"), "pour 29 coins", "[Dev] 20.0 HP: 1 minecraft:bow\n");
        assertShows(play("/roguelite_meta", "/roguelite_unlock_pickaxe", "/roguelite_unlock_axe", "/roguelite_meta"),
                "Coins: 29", "Starter pickaxe débloquée.", "Pas assez de coins (25).", "Coins: 4");
    }

    @Test
    void givesTheClassStartItems() throws Exception {
        assertShows(play("/roguelite_give_starters", "inv"),
                "HP: 1 minecraft:iron_sword, 1 minecraft:wooden_pickaxe, 1 minecraft:wooden_axe\n");
    }

    @Test
    void linksAndUnlinksCoop() throws Exception {
        String output = play("as Bob", "as Ann", "as Dev", "/roguelite_coop Dev", "/roguelite_coop Zed", "/roguelite_coop Bob",
                "/roguelite_coop Bob", "as Ann", "/roguelite_coop Dev", "/roguelite_coop_leave", "as Bob", "/roguelite_coop_leave",
                "/roguelite_coop_leave");
        assertShows(output, "[Dev] Tu ne peux pas te mettre en coop avec toi-même.", "[Dev] Joueur introuvable.",
                "[Dev] Coop activée avec Bob", "[Bob] Coop activée avec Dev", "[Dev] Tu es déjà en coop.",
                "[Ann] Ce joueur est déjà en coop.", "[Ann] Tu n'es pas en coop.", "[Bob] Coop désactivée.\n[Dev] Coop désactivée.",
                "[Bob] Tu n'es pas en coop.");
    }

    @Test
    void runStartsWithTheClassScreenAndStops() throws Exception {
        String output = play("/roguelite_start", "key 256", "click 151 124", "screen 111 124", "click 111 124", "inv",
                "/roguelite_add_ad 5", "/roguelite_add_armor 250", "/roguelite_add_hp 4", "tick 20", "tab",
                "/roguelite_stop", "tick 20", "tab");
        assertShows(output, "[Dev] Vague 1 : 3 zombies !", "[1 minecraft:barrier @151,124]", "Epeiste\n",
                "[Dev] 20.0 HP: 1 minecraft:iron_sword, 1 minecraft:wooden_pickaxe, 1 minecraft:wooden_axe\n",
                "AD : +5.0\nArmure : +250.0  (-40%)\nPV max : +4.0", "[Dev] Run arrêtée.");
        assertEquals(1, output.split("Stats de Run").length - 1);
    }

    @Test
    void wavesOfferAugmentsToEveryMemberBeforeTheNext() throws Exception {
        String output = play("as Bob", "as Dev", "/roguelite_coop Bob", "/roguelite_pick 1", "/roguelite_start",
                "/roguelite_pick 1", "kill", "tick 1", "/roguelite_pick 2", "/roguelite_pick 2", "as Bob", "/roguelite_pick 3");
        assertShows(output, "[Dev] Aucun choix d'augment en cours.\n[Dev] Vague 1 : 3 zombies !\n[Bob] Vague 1",
                "[Dev] Aucun choix d'augment en cours.\n[Dev] Vague 1 terminée ! Choisis un augment :\n[Dev] 1. ",
                "[Dev] Tape /roguelite_pick <1-3>\n[Bob] Vague 1 terminée", "[Dev] Augment choisi : ",
                "[Dev] Aucun augment à choisir pour toi.\n[Bob] Augment choisi : ", "[Dev] Vague 2 : 4 zombies !");
        assertFalse(output.contains("Vague 2 : 4 zombies !\n[Dev] Aucun augment"));
    }

    @Test
    void shopSellsLevelsAndUnlocksOnce() throws Exception {
        String output = play("/roguelite_shop", "screen", "click 60 56", "give roguelite:run_iron 20", "/roguelite_sellall",
                "/roguelite_shop", "click 60 176", "click 60 176", "click 60 96", "screen", "key 256", "/roguelite_start",
                "click 151 124", "inv");
        assertShows(output, "0 coins\n", "Classe CHAD - Verrouille (60 coins)", "[Dev] Pas assez de coins (20).",
                "[Dev] Classe Archer acheté !", "[Dev] Déjà débloqué.", "[Dev] Armure de depart acheté !", "55 coins\n",
                "Armure de depart - Niveau 1 (15 coins)", "Classe Archer - Debloque", "HP: 1 minecraft:bow, 64 minecraft:arrow");
    }

    @Test
    void startArtifactIsGrantedAndUsedWithItsCooldown() throws Exception {
        String[] lines = new String[4 + 8 * 30];
        System.arraycopy(new String[] {"give roguelite:run_iron 8", "/roguelite_sellall", "/roguelite_shop", "click 60 156"}, 0, lines, 0, 4);
        for (int i = 4; i < lines.length; i += 8) {
            System.arraycopy(new String[] {"/roguelite_start", "click 111 124", "tick 20", "tab", "key 86", "key 86", "tick 20", "tab"},
                    0, lines, i, 8);
        }
        assertShows(play(lines), "Talisman de force (Passif)", "AD : +3.0", "[V] Fiole de soin (Pret)",
                "[Dev] Fiole de soin utilisé !\n[Dev] Fiole de soin en recharge (30s).", "[V] Fiole de soin (CD: 29s)");
    }
}
