/*
 * Keeps one RunPlayerStats per player UUID in memory and creates zeroed stats on first access.
 */
package com.example.roguelite.combat;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public final class RunPlayerStatsManager {
    private static final Map<UUID, RunPlayerStats> STATS = new HashMap<>();

    private RunPlayerStatsManager() { }
    public static RunPlayerStats get(ServerPlayer player) { return STATS.computeIfAbsent(player.getUUID(), id -> new RunPlayerStats()); }

    /**
     * Drops the old object and returns a new zeroed one, so code still holding the old reference
     * no longer changes the stored stats.
     */
    public static RunPlayerStats reset(ServerPlayer player) {
        STATS.remove(player.getUUID());
        return get(player);
    }
}
