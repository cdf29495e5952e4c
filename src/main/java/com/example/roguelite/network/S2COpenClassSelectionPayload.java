/*
 * Tells a client to open the class selection screen, with whether the archer and CHAD classes are
 * unlocked. WaveManager fills it from saved shop unlocks at run start, and the codec writes and
 * reads the two booleans in the same order.
 */
package com.example.roguelite.network;

import com.example.roguelite.RogueliteMod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record S2COpenClassSelectionPayload(boolean archerUnlocked, boolean chadUnlocked) implements CustomPacketPayload {
    public static final Type<S2COpenClassSelectionPayload> TYPE = RogueliteMod.type("open_class_selection");
    public static final StreamCodec<FriendlyByteBuf, S2COpenClassSelectionPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeBoolean(payload.archerUnlocked).writeBoolean(payload.chadUnlocked),
            buf -> new S2COpenClassSelectionPayload(buf.readBoolean(), buf.readBoolean()));

    @Override
    public Type<S2COpenClassSelectionPayload> type() {
        return TYPE;
    }
}
