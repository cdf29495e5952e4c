/*
 * Pairs players as co-op mates by storing the link in both directions, so either player can find
 * the other.
 */
package com.example.roguelite.coop;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public final class CoopManager {
    private static final Map<UUID, UUID> MATES = new HashMap<>();

    private CoopManager() { }
    public static boolean isInCoop(ServerPlayer player) { return MATES.containsKey(player.getUUID()); }

    public static void link(ServerPlayer player, ServerPlayer mate) {
        MATES.put(player.getUUID(), mate.getUUID());
        MATES.put(mate.getUUID(), player.getUUID());
    }

    public static ServerPlayer getMate(ServerPlayer player) {
        UUID mate = MATES.get(player.getUUID());
        // Null when the player has no mate or the mate is not online, because the player list
        // resolves only connected players.
        return mate == null ? null : player.getServer().getPlayerList().getPlayer(mate);
    }

    public static void unlink(ServerPlayer player) {
        UUID mate = MATES.remove(player.getUUID());
        // Removes the reverse link too, so unlinking either side ends the pair.
        if (mate != null) MATES.remove(mate);
    }
}
