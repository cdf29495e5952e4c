/*
 * Holds the last player stats packet from the server; until the first sync it is null, so isInRun
 * is false and get returns null.
 */
package com.example.roguelite.client;

import com.example.roguelite.network.S2CSyncPlayerStatsPayload;

public final class ClientStatsData {
    private static S2CSyncPlayerStatsPayload stats;

    private ClientStatsData() { }
    public static void set(S2CSyncPlayerStatsPayload payload) { stats = payload; }
    public static boolean isInRun() { return stats != null && stats.inRun(); }
    public static S2CSyncPlayerStatsPayload get() { return stats; }
}
