// Minecraft stand-in.
package net.minecraft.server.players;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayer(UUID uuid) { return find(player -> player.getUUID().equals(uuid)); }

    public ServerPlayer getPlayerByName(String name) { return find(player -> player.getName().getString().equalsIgnoreCase(name)); }

    private ServerPlayer find(Predicate<ServerPlayer> filter) { return players.stream().filter(filter).findFirst().orElse(null); }
}
