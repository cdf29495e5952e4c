/*
 * Drives the mod end to end through the host.Console program, feeding each script on standard
 * input and checking the printed text. Chat, screens and HUD layers all print, so substring checks
 * cover commands, the class screen, the shop, coop waves and the tab overlay. The last test
 * instead calls RunClassManager directly on an in-process player.
 */
package com.example.roguelite;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.example.roguelite.combat.*;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConsoleTest {
    /**
     * JUnit gives each test method its own empty directory, and it becomes the child console's
     * working directory, so world data starts empty per test but is shared by every play call
     * within that test.
     */
    @TempDir
    Path world;

    /** Plays the lines, "; " between them, in a fresh world and checks that each text shows. */
    private String play(String lines, String... expected) throws Exception {
        // Starts a separate JVM on the test's own java binary and classpath, running host.Console;
        // the host first plays "as Dev", so lines before any "as" run as Dev.
        Process console = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "host.Console").directory(world.toFile()).start();
        console.getOutputStream().write(lines.replace("; ", "\n").getBytes(UTF_8));
        // Closing stdin gives the console end of input, which ends its read loop and makes it save
        // the world data and exit; without it readAllBytes below would wait forever.
        console.getOutputStream().close();
        String output = new String(console.getInputStream().readAllBytes(), UTF_8);
        for (String text : expected) assertTrue(output.contains(text), () -> "no «" + text + "» in:\n" + output);
        return output;
    }

    @Test
    void sellsSavesAndSpendsCoins() throws Exception {
        String output = play("give roguelite:run_wood 10; give roguelite:run_stone 2; give roguelite:run_iron 3; give minecraft:bow 1; "
                + "/roguelite_sellall; inv; as Bob; /roguelite_start; /roguelite_give_starters; /roguelite_add_ad 5; "
                + "/roguelite_add_armor 5; /roguelite_add_hp 5; console /roguelite_start", "pour 29 coins",
                "HP: 1 minecraft:bow\n", "[Server] Commande joueur uniquement.");
        // split returns one more piece than there are matches, so 6 means exactly five "[Bob]
        // Unknown" failures.
        assertEquals(6, output.split("\\[Bob] Unknown").length);
        // Runs in the same directory as the first play, so it starts from the coins the first run
        // saved.
        play("/roguelite_meta; /roguelite_unlock_pickaxe; /roguelite_unlock_axe; /roguelite_meta; /roguelite_give_starters; inv",
                "Coins: 29", "(25).\n[Dev] Coins: 4", "HP: 1 minecraft:iron_sword, 1 minecraft:wooden_pickaxe, 1 minecraft:wooden_axe");
    }

    @Test
    void runOpensTheClassScreenShowsStatsAndStops() throws Exception {
        play("/roguelite_start; key 256; click 151 124; screen 111 124; click 111 124; inv; /roguelite_add_ad 5; "
                + "/roguelite_add_armor 250; /roguelite_add_hp 4; tick 20; tab; /roguelite_stop; tick 20; tab", "Vague 1 : 3 zombies",
                "barrier @151,124]", "Epeiste\n", "HP: 1 minecraft:iron_sword,", "AD : +5.0\nArmure : +250.0  (-40%)\nPV max : +4.0",
                "0 / 0\n[Dev] Run arrêtée.\n");
    }

    @Test
    void coopTeamGetsAugmentsAndTheNextWaveWaitsForBoth() throws Exception {
        String output = play("as Bob; as Dev; /roguelite_coop Dev; /roguelite_coop Zed; /roguelite_coop Bob; /roguelite_coop Bob; "
                + "/roguelite_pick 1; /roguelite_start; as Bob; screen; as Dev; kill; tick 1; "
                + "/roguelite_pick 2; /roguelite_pick 2; as Bob; /roguelite_pick 3; /roguelite_coop_leave; /roguelite_coop_leave",
                "toi-même.\n[Dev] Joueur introuvable.\n[Dev] Coop activée avec Bob\n[Bob] Coop activée avec Dev\n[Dev] Tu es"
                + " déjà en coop.\n[Dev] Aucun choix d'augment en cours.\n[Dev] Vague 1 : 3 zombies !\n[Bob] Vague 1",
                "Choisis ta Classe", "<1-3>\n[Bob] Vague 1 terminée", "[Dev] Aucun augment à choisir pour toi.\n[Bob] Augment choisi",
                "[Bob] Coop désactivée.\n[Dev] Coop désactivée.\n[Bob] Tu n'es pas en coop.");
        // Wave 2 must be announced only after Bob has picked his augment.
        assertTrue(output.indexOf("[Dev] Vague 2 : 4") > output.indexOf("[Bob] Augment choisi"));
    }

    @Test
    void shopSellsLevelsAndUnlocksOnceAndTheStartArtifactIsUsedWithItsCooldown() throws Exception {
        // .repeat binds before +, so only the run segment starting at "; /roguelite_start" is
        // played 30 times; the shop part runs once.
        play("/roguelite_shop; screen; click 61 41; give roguelite:run_iron 28; /roguelite_sellall; /roguelite_shop; click 61 161; "
                + "click 61 161; click 61 81; click 61 141; screen; key 256"
                + "; /roguelite_start; click 151 124; inv; tick 20; tab; key 86; key 86; tick 20; tab".repeat(30), " 0 coins\n",
                "CHAD - Verrouille (60 coins)", "(20).", "Archer acheté !\n[Dev] Déjà débloqué.", " 55 coins\n", "depart - Niveau 1",
                "HP: 1 minecraft:bow, 64", "Talisman de force (Passif)", "AD : +3.0", "Fiole de soin (Pret)",
                "Fiole de soin (CD: 29s)", "utilisé !\n[Dev] Fiole de soin en recharge (30s).");
    }

    @Test
    void aClassIsPickedOnlyOncePerChoice() {
        // Runs in this JVM with no console host; level 4 matches the permission the host gives
        // Dev.
        ServerPlayer player = new ServerPlayer(new MinecraftServer(world.toFile()).overworld(), "Dev", 4);
        RunClassManager.offerChoice(player);
        assertTrue(RunClassManager.pick(player, RunClassType.ARCHER));
        // A second pick for the same offer is refused and leaves the archer class in place.
        assertFalse(RunClassManager.pick(player, RunClassType.CHAD));
        assertTrue(RunClassManager.isArcher(player));
    }
}
