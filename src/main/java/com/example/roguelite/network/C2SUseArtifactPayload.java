/*
 * Empty client request, sent once per press of the artifact key; the codec writes and reads no
 * bytes because the server picks which owned artifact to fire.
 */
package com.example.roguelite.network;

import com.example.roguelite.RogueliteMod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record C2SUseArtifactPayload() implements CustomPacketPayload {
    public static final Type<C2SUseArtifactPayload> TYPE = RogueliteMod.type("use_artifact");
    public static final StreamCodec<FriendlyByteBuf, C2SUseArtifactPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> { }, buf -> new C2SUseArtifactPayload());

    @Override
    public Type<C2SUseArtifactPayload> type() { return TYPE; }
}
