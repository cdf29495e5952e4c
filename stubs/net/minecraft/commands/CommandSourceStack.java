// Minecraft stand-in.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public record CommandSourceStack(Entity getEntity, String name, ServerLevel getLevel, int permission) {
    public boolean hasPermission(int level) { return permission >= level; }

    public net.minecraft.server.MinecraftServer getServer() { return getLevel.getServer(); }

    /**
     * Prints like sendFailure and ignores broadcastToAdmins, unlike Minecraft.
     */
    public void sendSuccess(java.util.function.Supplier<Component> message, boolean broadcastToAdmins) { sendFailure(message.get()); }

    public void sendFailure(Component message) { System.out.println("[" + name + "] " + message.getString()); }
}
