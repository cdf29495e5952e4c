// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
    /** The sender on the server; null on the client, where the stand-in has no player entity. */
    net.minecraft.world.entity.player.Player player();
}
