/*
 * Keeps each player's artifacts and their remaining cooldown in ticks, in memory and keyed by
 * player UUID. grant adds an artifact ready to use, tick counts every cooldown down by one, and
 * use fires the selected artifact or says how long it must still wait.
 */
package com.example.roguelite.artifact;

import com.example.roguelite.combat.RunPlayerStatsManager;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class ArtifactManager {
    /**
     * Cooldown ticks per owned artifact, where 0 means ready; held only in this static map, so it
     * lasts while the server process runs.
     */
    private static final Map<UUID, Map<ArtifactType, Integer>> OWNED = new HashMap<>();

    private ArtifactManager() { }

    public static Map<ArtifactType, Integer> get(ServerPlayer player) {
        return OWNED.computeIfAbsent(player.getUUID(), id -> new EnumMap<>(ArtifactType.class));
    }

    /**
     * A newly granted artifact starts at 0 ticks, ready to use; the force talisman's +3 attack
     * damage goes into the current run stats, so granting must follow any reset of those stats.
     */
    public static void grant(ServerPlayer player, ArtifactType type) {
        get(player).put(type, 0);
        if (type == ArtifactType.TALISMAN_DE_FORCE) RunPlayerStatsManager.get(player).addAttackDamage(3);
    }

    public static void clear(ServerPlayer player) { OWNED.remove(player.getUUID()); }

    /**
     * Called once per tick for each run member; counters stop at 0 and never go negative.
     */
    public static void tick(ServerPlayer player) { get(player).replaceAll((type, ticks) -> Math.max(0, ticks - 1)); }

    public static void use(ServerPlayer player) {
        Map<ArtifactType, Integer> owned = get(player);
        ArtifactType selected = ArtifactType.selected(owned.keySet());
        if (selected == null) {
            player.sendSystemMessage(Component.literal("Aucun artefact à utiliser."));
        } else if (owned.get(selected) > 0) {
            player.sendSystemMessage(Component.literal(selected.getDisplayName() + " en recharge ("
                    + (owned.get(selected) + 19) / 20 + "s)."));
        } else {
            if (selected == ArtifactType.FIOLE_DE_SOIN) player.heal(6.0F);
            // Restarting the cooldown, e.g. 600 ticks for the healing vial, blocks the next use
            // for 30 seconds.
            owned.put(selected, selected.getCooldownTicks());
            player.sendSystemMessage(Component.literal(selected.getDisplayName() + " utilisé !"));
        }
    }
}
