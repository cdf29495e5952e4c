/*
 * Defines the roguelite slash commands and registers them with Brigadier when the server raises
 * RegisterCommandsEvent. Most command bodies read the calling entity, act only if it is a
 * ServerPlayer, and return 1 on success or 0 otherwise, often after sending a failure message. Run
 * control and augment picks go through the per-level WaveManager, coop pairing through
 * CoopManager, coins and shop data through MetaSavedData, and stat adjustments through
 * RunPlayerStatsManager. The start, stop, give_starters and add_* commands need permission level
 * 2; the coop, shop, pick, meta, sell and unlock commands are open to any player.
 */
package com.example.roguelite.command;

import com.example.roguelite.combat.RunPlayerStats;
import com.example.roguelite.combat.RunPlayerStatsManager;
import com.example.roguelite.coop.CoopManager;
import com.example.roguelite.init.ModItems;
import com.example.roguelite.meta.MetaEvents;
import com.example.roguelite.meta.MetaSavedData;
import com.example.roguelite.network.S2COpenPermanentShopPayload;
import com.example.roguelite.wave.WaveManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds no state; onRegisterCommands is an instance handler, so an instance of this class must be
 * registered on the event bus for the commands to be added.
 */
public class ModCommands {
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    private void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Starts a run through the WaveManager of the caller's level, passing the caller as the
        // starting player; the true flag on sendSuccess also relays the message to other
        // operators.
        dispatcher.register(Commands.literal("roguelite_start")
                .requires(source -> source.hasPermission(2))
                .executes(ctx -> {
                    var source = ctx.getSource().getEntity();
                    // Console and command-block sources have no ServerPlayer entity, so they fall
                    // through to the failure message.
                    if (source instanceof ServerPlayer player) {
                        var level = player.serverLevel();
                        var manager = WaveManager.get(level);
                        manager.startRun(level, player);
                        ctx.getSource().sendSuccess(() -> Component.literal("Run démarrée pour l'équipe."), true);
                        return 1;
                    }
                    ctx.getSource().sendFailure(Component.literal("Commande joueur uniquement."));
                    return 0;
                }));

        // Unlike start, this needs no player: it uses the source's own level, so it also works
        // from the console.
        dispatcher.register(Commands.literal("roguelite_stop")
                .requires(source -> source.hasPermission(2))
                .executes(ctx -> {
                    var level = ctx.getSource().getLevel();
                    var manager = WaveManager.get(level);
                    manager.stopRun(level);
                    ctx.getSource().sendSuccess(() -> Component.literal("Run arrêtée."), true);
                    return 1;
                }));

        // Pairs the caller with the named player; every check below must pass before
        // CoopManager.link is called.
        dispatcher.register(Commands.literal("roguelite_coop")
                .then(Commands.argument("joueur", EntityArgument.player())
                        .executes(ctx -> {
                            var source = ctx.getSource().getEntity();
                            if (!(source instanceof ServerPlayer player)) {
                                return 0;
                            }
                            ServerPlayer target;
                            try {
                                // getPlayer throws CommandSyntaxException when the selector
                                // resolves to no player, which is turned into a failure message
                                // here.
                                target = EntityArgument.getPlayer(ctx, "joueur");
                            } catch (CommandSyntaxException e) {
                                ctx.getSource().sendFailure(Component.literal("Joueur introuvable."));
                                return 0;
                            }
                            // Refuses a self-link, which a selector such as @s would otherwise
                            // allow.
                            if (player == target) {
                                ctx.getSource().sendFailure(Component.literal("Tu ne peux pas te mettre en coop avec toi-même."));
                                return 0;
                            }
                            // Both sides are checked so a link is only made between two players
                            // who are not currently in coop.
                            if (CoopManager.isInCoop(player)) {
                                ctx.getSource().sendFailure(Component.literal("Tu es déjà en coop."));
                                return 0;
                            }
                            if (CoopManager.isInCoop(target)) {
                                ctx.getSource().sendFailure(Component.literal("Ce joueur est déjà en coop."));
                                return 0;
                            }
                            CoopManager.link(player, target);
                            player.sendSystemMessage(Component.literal("Coop activée avec " + target.getName().getString()));
                            target.sendSystemMessage(Component.literal("Coop activée avec " + player.getName().getString()));
                            return 1;
                        })));

        dispatcher.register(Commands.literal("roguelite_coop_leave")
                .executes(ctx -> {
                    var source = ctx.getSource().getEntity();
                    if (!(source instanceof ServerPlayer player)) {
                        return 0;
                    }
                    if (!CoopManager.isInCoop(player)) {
                        ctx.getSource().sendFailure(Component.literal("Tu n'es pas en coop."));
                        return 0;
                    }
                    // The partner is read before unlink so it can still be messaged afterwards; a
                    // null partner just skips the second message.
                    var mate = CoopManager.getMate(player);
                    CoopManager.unlink(player);
                    player.sendSystemMessage(Component.literal("Coop désactivée."));
                    if (mate != null) {
                        mate.sendSystemMessage(Component.literal("Coop désactivée."));
                    }
                    return 1;
                }));

        // Sends the caller's permanent-upgrade data to the client in one payload; the record comes
        // from getOrCreate, so a player without earlier data still gets a reply.
        dispatcher.register(Commands.literal("roguelite_shop")
                .executes(ctx -> {
                    var source = ctx.getSource().getEntity();
                    if (source instanceof ServerPlayer player) {
                        var meta = MetaSavedData.get(player.serverLevel());
                        var data = meta.getOrCreate(player.getUUID());
                        // Arguments are positional and must follow the payload constructor's
                        // order: coins, five upgrade levels, then the start-artifact, archer and
                        // chad flags.
                        PacketDistributor.sendToPlayer(player,
                                new S2COpenPermanentShopPayload(
                                        data.getCoins(),
                                        data.getCoinBonusLevel(),
                                        data.getReviveLevel(),
                                        data.getStartArmorLevel(),
                                        data.getStartHealthLevel(),
                                        data.getStartCritLevel(),
                                        data.hasStartArtifact(),
                                        data.hasArcherUnlocked(),
                                        data.hasChadUnlocked()
                                )
                        );
                        return 1;
                    }
                    return 0;
                }));

        // Brigadier bounds the argument to 1..3, so other numbers are rejected before this body
        // runs.
        dispatcher.register(Commands.literal("roguelite_pick")
                .then(Commands.argument("index", IntegerArgumentType.integer(1, 3))
                        .executes(ctx -> {
                            var source = ctx.getSource().getEntity();
                            if (source instanceof ServerPlayer player) {
                                var level = player.serverLevel();
                                var manager = WaveManager.get(level);
                                // Picks are accepted only while a run is active and the wave
                                // manager is waiting for an augment choice.
                                if (!manager.isActive() || !manager.isWaitingForAugmentChoice()) {
                                    ctx.getSource().sendFailure(Component.literal("Aucun choix d'augment en cours."));
                                    return 0;
                                }
                                // Converts the 1-based argument to a 0-based index:
                                // /roguelite_pick 3 passes 2 to handleAugmentPick.
                                int index = IntegerArgumentType.getInteger(ctx, "index") - 1;
                                manager.handleAugmentPick(player, index);
                                return 1;
                            }
                            return 0;
                        })));

        dispatcher.register(Commands.literal("roguelite_meta")
                .executes(ctx -> {
                    var source = ctx.getSource().getEntity();
                    if (source instanceof ServerPlayer player) {
                        var meta = MetaSavedData.get(player.serverLevel()).getOrCreate(player.getUUID());
                        // Passing false keeps the balance message from being relayed to other
                        // operators.
                        ctx.getSource().sendSuccess(() -> Component.literal("Coins: " + meta.getCoins()), false);
                        return 1;
                    }
                    return 0;
                }));

        // Turns run resources in the caller's inventory into coins; it succeeds even when nothing
        // was sold, crediting 0.
        dispatcher.register(Commands.literal("roguelite_sellall")
                .executes(ctx -> {
                    var source = ctx.getSource().getEntity();
                    if (source instanceof ServerPlayer player) {
                        int total = sellInventory(player);
                        var meta = MetaSavedData.get(player.serverLevel());
                        var data = meta.getOrCreate(player.getUUID());
                        // The total is credited only after sellInventory has emptied the sold
                        // slots, and markDirty is then called on the same MetaSavedData instance
                        // that holds the record.
                        data.addCoins(total);
                        meta.markDirty();
                        ctx.getSource().sendSuccess(() -> Component.literal("Tu as vendu tes ressources pour " + total + " coins."), false);
                        return 1;
                    }
                    return 0;
                }));

        // Charges 25 coins and reports success.
        dispatcher.register(Commands.literal("roguelite_unlock_pickaxe")
                .executes(ctx -> {
                    var source = ctx.getSource().getEntity();
                    if (source instanceof ServerPlayer player) {
                        var meta = MetaSavedData.get(player.serverLevel()).getOrCreate(player.getUUID());
                        // spendCoins returning false fails the command before markDirty is
                        // reached.
                        if (!meta.spendCoins(25)) {
                            ctx.getSource().sendFailure(Component.literal("Pas assez de coins (25)."));
                            return 0;
                        }
                        // markDirty runs only on the success path, after the coins were spent.
                        MetaSavedData.get(player.serverLevel()).markDirty();
                        ctx.getSource().sendSuccess(() -> Component.literal("Starter pickaxe débloquée."), false);
                        return 1;
                    }
                    return 0;
                }));

        // Same 25-coin charge and failure path as roguelite_unlock_pickaxe; only the confirmation
        // text differs.
        dispatcher.register(Commands.literal("roguelite_unlock_axe")
                .executes(ctx -> {
                    var source = ctx.getSource().getEntity();
                    if (source instanceof ServerPlayer player) {
                        var meta = MetaSavedData.get(player.serverLevel()).getOrCreate(player.getUUID());
                        if (!meta.spendCoins(25)) {
                            ctx.getSource().sendFailure(Component.literal("Pas assez de coins (25)."));
                            return 0;
                        }
                        MetaSavedData.get(player.serverLevel()).markDirty();
                        ctx.getSource().sendSuccess(() -> Component.literal("Starter axe débloquée."), false);
                        return 1;
                    }
                    return 0;
                }));

        // Hands the caller the starting items through MetaEvents.giveStartItems.
        dispatcher.register(Commands.literal("roguelite_give_starters")
                .requires(source -> source.hasPermission(2))
                .executes(ctx -> {
                    var source = ctx.getSource().getEntity();
                    if (source instanceof ServerPlayer player) {
                        MetaEvents.giveStartItems(player);
                        ctx.getSource().sendSuccess(() -> Component.literal("Starters donnés."), false);
                        return 1;
                    }
                    return 0;
                }));

        // The three add_* commands share one pattern: each adds the given amount to one stat of
        // the caller's RunPlayerStats.
        dispatcher.register(Commands.literal("roguelite_add_ad")
                .requires(source -> source.hasPermission(2))
                .then(Commands.argument("amount", DoubleArgumentType.doubleArg())
                        .executes(ctx -> {
                            var source = ctx.getSource().getEntity();
                            if (source instanceof ServerPlayer player) {
                                // doubleArg has no bounds, so negative or fractional values such
                                // as -2.5 reach addAttackDamage as typed.
                                double amount = DoubleArgumentType.getDouble(ctx, "amount");
                                RunPlayerStats stats = RunPlayerStatsManager.get(player);
                                stats.addAttackDamage(amount);
                                ctx.getSource().sendSuccess(() -> Component.literal("AD +" + amount), false);
                                return 1;
                            }
                            return 0;
                        })));

        // Same pattern as roguelite_add_ad, applied through addArmor.
        dispatcher.register(Commands.literal("roguelite_add_armor")
                .requires(source -> source.hasPermission(2))
                .then(Commands.argument("amount", DoubleArgumentType.doubleArg())
                        .executes(ctx -> {
                            var source = ctx.getSource().getEntity();
                            if (source instanceof ServerPlayer player) {
                                double amount = DoubleArgumentType.getDouble(ctx, "amount");
                                RunPlayerStats stats = RunPlayerStatsManager.get(player);
                                stats.addArmor(amount);
                                ctx.getSource().sendSuccess(() -> Component.literal("Armor +" + amount), false);
                                return 1;
                            }
                            return 0;
                        })));

        // Same pattern again, applied through addMaxHealth.
        dispatcher.register(Commands.literal("roguelite_add_hp")
                .requires(source -> source.hasPermission(2))
                .then(Commands.argument("amount", DoubleArgumentType.doubleArg())
                        .executes(ctx -> {
                            var source = ctx.getSource().getEntity();
                            if (source instanceof ServerPlayer player) {
                                double amount = DoubleArgumentType.getDouble(ctx, "amount");
                                RunPlayerStats stats = RunPlayerStatsManager.get(player);
                                stats.addMaxHealth(amount);
                                ctx.getSource().sendSuccess(() -> Component.literal("HP +" + amount), false);
                                return 1;
                            }
                            return 0;
                        })));
    }

    /**
     * Walks the inventory slots, removes each stack of wood, stone or iron and returns its coin
     * value; other items stay in place.
     */
    private int sellInventory(ServerPlayer player) {
        int coins = 0;
        // getContainerSize spans the whole player inventory, including armor and offhand slots, so
        // resources there are sold too.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.isEmpty()) {
                continue;
            }
            // Wood is worth 1 coin per item; setting the slot to EMPTY removes the whole stack at
            // once.
            if (stack.is(ModItems.RUN_WOOD.get())) {
                coins += stack.getCount();
                player.getInventory().setItem(i, ItemStack.EMPTY);
            } else if (stack.is(ModItems.RUN_STONE.get())) {
                // Stone is worth 2 per item, so a full stack of 64 gives 128 coins.
                coins += stack.getCount() * 2;
                player.getInventory().setItem(i, ItemStack.EMPTY);
            } else if (stack.is(ModItems.RUN_IRON.get())) {
                // Iron is worth 5 per item; for example 10 wood, 4 stone and 3 iron give 10 + 8 +
                // 15 = 33 coins.
                coins += stack.getCount() * 5;
                player.getInventory().setItem(i, ItemStack.EMPTY);
            }
        }
        // An inventory with none of the three resources returns 0.
        return coins;
    }
}
