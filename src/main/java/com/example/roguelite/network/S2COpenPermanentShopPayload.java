/*
 * Snapshot of a player's coins and shop levels that opens the permanent shop screen on the client.
 */
package com.example.roguelite.network;

import com.example.roguelite.RogueliteMod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record S2COpenPermanentShopPayload(int coins, int coinBonusLevel, int reviveLevel, int startArmorLevel, int startHealthLevel,
        int startCritLevel, boolean startArtifact, boolean archerUnlocked, boolean chadUnlocked) implements CustomPacketPayload {
    public static final Type<S2COpenPermanentShopPayload> TYPE = RogueliteMod.type("open_permanent_shop");
    /**
     * The wire layout is nine varints: coins, then levels() in ShopEntry order; the three unlocks
     * travel as 0 or 1 and read back as true when above 0.
     */
    public static final StreamCodec<FriendlyByteBuf, S2COpenPermanentShopPayload> STREAM_CODEC = StreamCodec.of((buf, p) -> {
        buf.writeVarInt(p.coins);
        for (int level : p.levels()) buf.writeVarInt(level);
    }, buf -> {
        int[] v = new int[9];
        for (int i = 0; i < v.length; i++) v[i] = buf.readVarInt();
        return new S2COpenPermanentShopPayload(v[0], v[1], v[2], v[3], v[4], v[5], v[6] > 0, v[7] > 0, v[8] > 0);
    });

    /** The level of each ShopEntry; an unlock is 0 or 1. */
    public int[] levels() {
        // Must follow ShopEntry order, because the shop screen indexes this array by ordinal.
        return new int[] {coinBonusLevel, reviveLevel, startArmorLevel, startHealthLevel, startCritLevel,
                startArtifact ? 1 : 0, archerUnlocked ? 1 : 0, chadUnlocked ? 1 : 0};
    }

    @Override
    public Type<S2COpenPermanentShopPayload> type() { return TYPE; }
}
