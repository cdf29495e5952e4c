package com.example.roguelite.network;

import com.example.roguelite.RogueliteMod;
import com.example.roguelite.meta.MetaSavedData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record S2COpenPermanentShopPayload(int coins, int coinBonusLevel, int reviveLevel, int startArmorLevel,
                                          int startHealthLevel, int startCritLevel, boolean startArtifact,
                                          boolean archerUnlocked, boolean chadUnlocked) implements CustomPacketPayload {
    public static final Type<S2COpenPermanentShopPayload> TYPE = RogueliteMod.type("open_permanent_shop");
    public static final StreamCodec<FriendlyByteBuf, S2COpenPermanentShopPayload> STREAM_CODEC = StreamCodec.of(
            (buf, p) -> buf.writeVarInt(p.coins).writeVarInt(p.coinBonusLevel).writeVarInt(p.reviveLevel)
                    .writeVarInt(p.startArmorLevel).writeVarInt(p.startHealthLevel).writeVarInt(p.startCritLevel)
                    .writeBoolean(p.startArtifact).writeBoolean(p.archerUnlocked).writeBoolean(p.chadUnlocked),
            buf -> new S2COpenPermanentShopPayload(buf.readVarInt(), buf.readVarInt(), buf.readVarInt(),
                    buf.readVarInt(), buf.readVarInt(), buf.readVarInt(),
                    buf.readBoolean(), buf.readBoolean(), buf.readBoolean()));

    public static S2COpenPermanentShopPayload of(MetaSavedData.PlayerMeta data) {
        return new S2COpenPermanentShopPayload(data.getCoins(), data.getCoinBonusLevel(), data.getReviveLevel(),
                data.getStartArmorLevel(), data.getStartHealthLevel(), data.getStartCritLevel(),
                data.hasStartArtifact(), data.hasArcherUnlocked(), data.hasChadUnlocked());
    }

    /** The level of each ShopEntry; an unlock is 0 or 1. */
    public int[] levels() {
        return new int[] {coinBonusLevel, reviveLevel, startArmorLevel, startHealthLevel, startCritLevel,
                startArtifact ? 1 : 0, archerUnlocked ? 1 : 0, chadUnlocked ? 1 : 0};
    }

    @Override
    public Type<S2COpenPermanentShopPayload> type() { return TYPE; }
}
