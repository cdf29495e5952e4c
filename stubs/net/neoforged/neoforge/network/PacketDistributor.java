// NeoForge stand-in.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import static net.neoforged.neoforge.network.registration.PayloadRegistrar.CONNECTION;

public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // No network here: this queues the handler in an in-process client inbox.
        net.minecraft.client.Minecraft.CLIENTS.get(player.getUUID()).inbox.add(() -> CONNECTION.get(payload.type()).accept(payload, () -> null));
    }

    public static void sendToServer(CustomPacketPayload payload) {
        ServerPlayer sender = host.Console.current;
        CONNECTION.get(payload.type()).accept(payload, () -> sender);
    }
}
