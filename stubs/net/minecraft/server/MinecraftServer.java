// Minecraft stand-in.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final net.minecraft.commands.Commands commands = new net.minecraft.commands.Commands();

    /**
     * A single level; Minecraft also keeps other dimensions.
     */
    public MinecraftServer(java.io.File worldFolder) { overworld = new ServerLevel(this, new java.io.File(worldFolder, "data")); }

    public ServerLevel overworld() { return overworld; }

    public PlayerList getPlayerList() { return playerList; }

    public net.minecraft.commands.Commands getCommands() { return commands; }
}
