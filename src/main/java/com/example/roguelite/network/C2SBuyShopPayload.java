/*
 * Client request to buy one shop entry, carrying its ShopEntry ordinal, which is the clicked row,
 * as a single varint; the server indexes ShopEntry.values() with it.
 */
package com.example.roguelite.network;

import com.example.roguelite.RogueliteMod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record C2SBuyShopPayload(int entry) implements CustomPacketPayload {
    public static final Type<C2SBuyShopPayload> TYPE = RogueliteMod.type("buy_shop");
    public static final StreamCodec<FriendlyByteBuf, C2SBuyShopPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeVarInt(payload.entry), buf -> new C2SBuyShopPayload(buf.readVarInt()));

    @Override
    public Type<C2SBuyShopPayload> type() { return TYPE; }
}
