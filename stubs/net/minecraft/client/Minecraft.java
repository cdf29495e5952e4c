// Minecraft stand-in: a client a player, each with the payloads the server sent it.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    public static final java.util.Map<java.util.UUID, Minecraft> CLIENTS = new java.util.HashMap<>();
    public final java.util.Queue<Runnable> inbox = new java.util.ArrayDeque<>();
    public final net.minecraft.client.player.LocalPlayer player = new net.minecraft.client.player.LocalPlayer();
    public final net.minecraft.client.gui.Font font = new net.minecraft.client.gui.Font();
    public Screen screen;

    /**
     * One client per player, picked by Console.current; Minecraft has a single instance.
     */
    public static Minecraft getInstance() { return CLIENTS.get(host.Console.current.getUUID()); }
    public com.mojang.blaze3d.platform.Window getWindow() { return new com.mojang.blaze3d.platform.Window(); }

    public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(this); }
}
