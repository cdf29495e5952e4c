/*
 * Client request carrying the chosen class as one varint; the server turns it into a RunClassType
 * by ordinal and gives starting gear if the pick is accepted.
 */
package com.example.roguelite.network;

import com.example.roguelite.RogueliteMod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** The class picked on the class screen: 0 Epeiste, 1 Archer, 2 CHAD, as in RunClassType. */
public record C2SPickClassPayload(int classIndex) implements CustomPacketPayload {
    public static final Type<C2SPickClassPayload> TYPE = RogueliteMod.type("pick_class");
    public static final StreamCodec<FriendlyByteBuf, C2SPickClassPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeVarInt(payload.classIndex), buf -> new C2SPickClassPayload(buf.readVarInt()));

    @Override
    public Type<C2SPickClassPayload> type() { return TYPE; }
}
