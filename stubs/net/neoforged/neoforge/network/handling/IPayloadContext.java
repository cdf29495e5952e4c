// NeoForge stand-in.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
    // The sender on the server; null on the client.
    net.minecraft.world.entity.Entity player();
}
