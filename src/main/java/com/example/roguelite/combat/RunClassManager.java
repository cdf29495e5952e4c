/*
 * Tracks each player's run class and whether a class choice is open for them, in static UUID-keyed
 * collections shared by the whole server. offerChoice opens a choice, and pick consumes it, so
 * each offer allows one pick. reset and resetAll clear both the stored class and any open offer.
 */
package com.example.roguelite.combat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public final class RunClassManager {
    /**
     * Stored class per player; a missing entry reads as SWORDSMAN.
     */
    private static final Map<UUID, RunClassType> CLASS = new HashMap<>();
    private static final Set<UUID> PENDING = new HashSet<>();

    private RunClassManager() {
    }

    public static void offerChoice(ServerPlayer player) {
        PENDING.add(player.getUUID());
    }

    public static boolean hasPendingChoice(ServerPlayer player) {
        return PENDING.contains(player.getUUID());
    }

    public static boolean pick(ServerPlayer player, RunClassType type) {
        // Set.remove returns false when no offer is open, so a second pick after a successful one
        // is refused and the stored class is kept.
        if (!PENDING.remove(player.getUUID())) {
            return false; // pas de choix en attente
        }
        CLASS.put(player.getUUID(), type);
        return true;
    }

    public static RunClassType getPlayerClass(ServerPlayer player) {
        // Players with no entry, including any cleared by reset, get SWORDSMAN, so isSwordsman is
        // true for them.
        return CLASS.getOrDefault(player.getUUID(), RunClassType.SWORDSMAN);
    }

    public static RunClassType getPlayerClassByUuid(UUID uuid) {
        return CLASS.getOrDefault(uuid, RunClassType.SWORDSMAN);
    }

    public static boolean isArcher(ServerPlayer player) {
        return getPlayerClass(player) == RunClassType.ARCHER;
    }

    public static boolean isSwordsman(ServerPlayer player) {
        return getPlayerClass(player) == RunClassType.SWORDSMAN;
    }

    public static boolean isChad(ServerPlayer player) {
        return getPlayerClass(player) == RunClassType.CHAD;
    }

    public static void reset(ServerPlayer player) {
        CLASS.remove(player.getUUID());
        PENDING.remove(player.getUUID());
    }

    public static void resetAll(Iterable<ServerPlayer> players) {
        for (ServerPlayer p : players) {
            reset(p);
        }
    }
}
