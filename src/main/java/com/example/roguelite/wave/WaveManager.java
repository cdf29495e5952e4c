/*
 * Runs the wave loop for one server level. startRun builds a team from the starter and their
 * online co-op mate, resets their run state, applies permanent shop bonuses and spawns the first
 * wave. tick counts artifact cooldowns down, syncs stats every 20 ticks and, once every tracked
 * zombie is gone, offers each member three augments in chat. When every member has picked through
 * handleAugmentPick, the next, larger wave spawns, and stopRun removes the zombies and resets each
 * member's run state.
 */
package com.example.roguelite.wave;

import com.example.roguelite.artifact.*;
import com.example.roguelite.combat.*;
import com.example.roguelite.coop.CoopManager;
import com.example.roguelite.meta.MetaSavedData;
import com.example.roguelite.network.*;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.network.PacketDistributor;

public class WaveManager {
    /**
     * One manager per level, created on first use by get.
     */
    private static final Map<ServerLevel, WaveManager> MANAGERS = new HashMap<>();

    private final List<ServerPlayer> team = new ArrayList<>();
    /**
     * Holds only zombies spawned by spawnWave; the wave counts as cleared when this list is empty.
     */
    private final List<Entity> mobs = new ArrayList<>();
    /**
     * Pending augment offers per member; an entry is removed when its member picks, and the next
     * wave waits until the map is empty.
     */
    private final Map<UUID, List<AugmentType>> offers = new HashMap<>();
    private boolean active;
    private boolean waitingForAugmentChoice;
    private int wave;
    /**
     * Counts ticks while a run is active and is not reset between runs, so the sync fires on every
     * twentieth active tick overall.
     */
    private int ticks;

    public static WaveManager get(ServerLevel level) { return MANAGERS.computeIfAbsent(level, key -> new WaveManager()); }
    public boolean isActive() { return active; }
    public boolean isWaitingForAugmentChoice() { return waitingForAugmentChoice; }

    public void startRun(ServerLevel level, ServerPlayer player) {
        // Ends any run already going in this level, resetting the previous team's stats and
        // artifacts, before the new team is built.
        stopRun(level);
        team.add(player);
        ServerPlayer mate = CoopManager.getMate(player);
        if (mate != null) team.add(mate);
        for (ServerPlayer member : team) {
            MetaSavedData.PlayerMeta meta = MetaSavedData.get(level).getOrCreate(member.getUUID());
            RunClassManager.reset(member);
            RunClassManager.offerChoice(member);
            RunPlayerStats stats = RunPlayerStatsManager.reset(member);
            // Start bonuses scale with shop level: armor level 3 gives +15 armor, health level 2
            // gives +4 max health, and crit level 1 gives +5 crit chance.
            stats.addArmor(5 * meta.getStartArmorLevel());
            stats.addMaxHealth(2 * meta.getStartHealthLevel());
            stats.critChance += 5 * meta.getStartCritLevel();
            if (meta.hasStartArtifact()) {
                // Picks a uniformly random artifact type; granting after the stats reset keeps the
                // talisman bonus on the new stats.
                ArtifactManager.grant(member, ArtifactType.values()[(int) (Math.random() * ArtifactType.values().length)]);
            }
            // The client opens the class screen; the pick comes back later as a
            // C2SPickClassPayload.
            PacketDistributor.sendToPlayer(member, new S2COpenClassSelectionPayload(meta.hasArcherUnlocked(), meta.hasChadUnlocked()));
        }
        active = true;
        wave = 0;
        // wave is 0 here, so the first wave has 3 zombies.
        spawnWave(level);
    }

    public void stopRun(ServerLevel level) {
        // discard takes the zombies out of the world without killing them.
        mobs.forEach(Entity::discard);
        mobs.clear();
        offers.clear();
        RunClassManager.resetAll(team);
        for (ServerPlayer member : team) {
            RunPlayerStatsManager.reset(member);
            ArtifactManager.clear(member);
            // inRun false tells the client the run is over; this runs before team.clear so each
            // former member still gets it, and since stats and artifacts were just reset it
            // carries zeros and no artifacts.
            sync(member, false);
        }
        team.clear();
        active = false;
        waitingForAugmentChoice = false;
    }

    public void tick(ServerLevel level) {
        if (!active) return;
        ticks++;
        for (ServerPlayer member : team) {
            ArtifactManager.tick(member);
            // Every 20 ticks, which is once a second at the normal tick rate.
            if (ticks % 20 == 0) sync(member, true);
        }
        // Drops zombies that were killed or removed from the world.
        mobs.removeIf(mob -> !mob.isAlive());
        if (waitingForAugmentChoice || !mobs.isEmpty()) return;
        // Set before the offers are built, so this block runs once per cleared wave; tick keeps
        // returning early until handleAugmentPick clears the flag.
        waitingForAugmentChoice = true;
        for (ServerPlayer member : team) {
            List<AugmentType> offer = AugmentType.offer(RunClassManager.getPlayerClass(member));
            offers.put(member.getUUID(), offer);
            member.sendSystemMessage(Component.literal("Vague " + wave + " terminée ! Choisis un augment :"));
            // Lines are numbered from 1, while handleAugmentPick indexes the list from 0.
            for (int i = 0; i < offer.size(); i++) {
                member.sendSystemMessage(Component.literal((i + 1) + ". " + offer.get(i).getDisplayName()));
            }
            member.sendSystemMessage(Component.literal("Tape /roguelite_pick <1-3>"));
        }
    }

    public void handleAugmentPick(ServerPlayer player, int index) {
        // Removing the offer means each member picks once per wave; a second pick finds nothing
        // and gets the message below.
        List<AugmentType> offer = offers.remove(player.getUUID());
        if (offer == null) {
            player.sendSystemMessage(Component.literal("Aucun augment à choisir pour toi."));
            return;
        }
        offer.get(index).apply(RunPlayerStatsManager.get(player));
        player.sendSystemMessage(Component.literal("Augment choisi : " + offer.get(index).getDisplayName()));
        // With two members, the first pick leaves one offer pending; only the last pick spawns the
        // next wave, in the picking player's level.
        if (offers.isEmpty()) {
            waitingForAugmentChoice = false;
            spawnWave(player.serverLevel());
        }
    }

    private static void sync(ServerPlayer member, boolean inRun) {
        // Built from the current stats and artifacts; get creates empty ones for a player whose
        // state was just reset.
        PacketDistributor.sendToPlayer(member,
                S2CSyncPlayerStatsPayload.of(inRun, RunPlayerStatsManager.get(member), ArtifactManager.get(member)));
    }

    private void spawnWave(ServerLevel level) {
        wave++;
        // team.get(0) is the player who started the run, since startRun adds them first, so the
        // zombies spawn around them.
        ServerPlayer starter = team.get(0);
        // wave + 2 zombies: 3 in wave 1, 4 in wave 2.
        for (int i = 0; i < wave + 2; i++) {
            Entity zombie = EntityType.ZOMBIE.create(level);
            // Places zombie i on a circle of radius 4 at angle i radians around the starter, at
            // the starter's height: in wave 1 the x and z offsets are (4, 0), (2.16, 3.37) and
            // (-1.66, 3.64).
            zombie.setPos(starter.getX() + 4 * Math.cos(i), starter.getY(), starter.getZ() + 4 * Math.sin(i));
            level.addFreshEntity(zombie);
            mobs.add(zombie);
        }
        team.forEach(member -> member.sendSystemMessage(Component.literal("Vague " + wave + " : " + (wave + 2) + " zombies !")));
    }
}
