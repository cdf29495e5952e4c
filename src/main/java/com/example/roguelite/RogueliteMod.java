/*
 * Wires the mod into the game. The constructor registers items, network payloads, a HUD layer and
 * a key binding on the mod bus. It also adds game-bus listeners for commands and ticks: each
 * server level tick drives that level's WaveManager, and each client tick turns presses of the
 * artifact key into use requests. The payload handlers send client requests to the class, shop and
 * artifact managers, and put server packets into the client-side caches and screens.
 */
package com.example.roguelite;

import com.example.roguelite.artifact.ArtifactManager;
import com.example.roguelite.client.*;
import com.example.roguelite.client.gui.*;
import com.example.roguelite.combat.*;
import com.example.roguelite.command.ModCommands;
import com.example.roguelite.init.ModItems;
import com.example.roguelite.meta.*;
import com.example.roguelite.network.*;
import com.example.roguelite.wave.WaveManager;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod(RogueliteMod.MODID)
public class RogueliteMod {
    public static final String MODID = "roguelite";

    public RogueliteMod(IEventBus modEventBus) {
        ModItems.ITEMS.register(modEventBus);
        modEventBus.addListener(this::registerPayloads);
        // The layer is registered above all others, so the stats overlay draws on top of the rest
        // of the HUD; the frame's partial tick is passed to it.
        modEventBus.addListener((RegisterGuiLayersEvent event) -> event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath(MODID, "player_stats"),
                (graphics, delta) -> PlayerStatsOverlay.render(graphics, delta.getGameTimeDeltaPartialTick(false))));
        modEventBus.addListener((RegisterKeyMappingsEvent event) -> event.register(ClientArtifactData.USE_KEY));

        NeoForge.EVENT_BUS.register(new ModCommands());
        // The level tick event also fires for client levels, so the instanceof check keeps wave
        // logic on the server; WaveManager.get creates one manager per level on first use.
        NeoForge.EVENT_BUS.addListener((LevelTickEvent.Post event) -> {
            if (event.getLevel() instanceof ServerLevel level) {
                WaveManager.get(level).tick(level);
            }
        });
        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post event) -> {
            // consumeClick reports each queued press once, so draining it in a loop sends one use
            // request per press, even when several presses land in the same tick.
            while (ClientArtifactData.USE_KEY.consumeClick()) {
                PacketDistributor.sendToServer(new C2SUseArtifactPayload());
            }
        });
    }

    /**
     * Builds a payload type whose id is under the mod namespace, e.g. type("buy_shop") gives
     * roguelite:buy_shop; each payload record uses it for its TYPE constant.
     */
    public static <T extends CustomPacketPayload> CustomPacketPayload.Type<T> type(String path) {
        return new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(MODID, path));
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Version "1" applies to every payload chained below; the playToServer handlers take
        // requests from clients and the playToClient handlers run on the receiving client.
        event.registrar("1").playToServer(C2SPickClassPayload.TYPE, C2SPickClassPayload.STREAM_CODEC, (payload, context) -> {
            ServerPlayer player = (ServerPlayer) context.player();
            // The index from the client is used directly as a RunClassType ordinal; start items
            // are handed out only when pick reports success, so they follow the class just stored.
            if (RunClassManager.pick(player, RunClassType.values()[payload.classIndex()])) {
                MetaEvents.giveStartItems(player);
            }
        }).playToServer(C2SBuyShopPayload.TYPE, C2SBuyShopPayload.STREAM_CODEC,
                (payload, context) -> MetaEvents.buy((ServerPlayer) context.player(), ShopEntry.values()[payload.entry()])
        ).playToServer(C2SUseArtifactPayload.TYPE, C2SUseArtifactPayload.STREAM_CODEC,
                (payload, context) -> ArtifactManager.use((ServerPlayer) context.player())
        ).playToClient(S2COpenClassSelectionPayload.TYPE, S2COpenClassSelectionPayload.STREAM_CODEC,
                (payload, context) -> Minecraft.getInstance().setScreen(
                        new ClassSelectionScreen(payload.archerUnlocked(), payload.chadUnlocked()))
        ).playToClient(S2COpenPermanentShopPayload.TYPE, S2COpenPermanentShopPayload.STREAM_CODEC,
                (payload, context) -> Minecraft.getInstance().setScreen(new PermanentShopScreen(payload))
        ).playToClient(S2CSyncPlayerStatsPayload.TYPE, S2CSyncPlayerStatsPayload.STREAM_CODEC,
                (payload, context) -> {
                    // Both caches are replaced from the same packet, so the HUD stats and the
                    // artifact cooldowns come from one server snapshot.
                    ClientStatsData.set(payload);
                    ClientArtifactData.set(payload.artifacts());
                });
    }
}
