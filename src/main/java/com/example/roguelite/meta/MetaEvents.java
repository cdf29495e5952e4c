/*
 * Server-side actions for the meta layer: handing out a class's starting gear once a class is
 * picked, and buying permanent shop entries with saved coins.
 */
package com.example.roguelite.meta;

import com.example.roguelite.combat.RunClassManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;

public final class MetaEvents {
    private MetaEvents() { }

    public static void giveStartItems(ServerPlayer player) {
        // Class-specific gear comes first, then the tools every class gets; the CHAD class gets
        // only the tools.
        switch (RunClassManager.getPlayerClass(player)) {
            case SWORDSMAN -> player.getInventory().add(new ItemStack(Items.IRON_SWORD));
            case ARCHER -> {
                player.getInventory().add(new ItemStack(Items.BOW));
                player.getInventory().add(new ItemStack(Items.ARROW, 64));
            }
            case CHAD -> { }
        }
        player.getInventory().add(new ItemStack(Items.WOODEN_PICKAXE));
        player.getInventory().add(new ItemStack(Items.WOODEN_AXE));
    }

    public static void buy(ServerPlayer player, ShopEntry entry) {
        MetaSavedData meta = MetaSavedData.get(player.serverLevel());
        MetaSavedData.PlayerMeta data = meta.getOrCreate(player.getUUID());
        // Unlock entries can be bought once; repeatable entries have no cap and cost the same
        // price at every level.
        if (entry.unlock && data.getLevel(entry) > 0) {
            player.sendSystemMessage(Component.literal("Déjà débloqué."));
        } else if (!data.spendCoins(entry.price)) {
            player.sendSystemMessage(Component.literal("Pas assez de coins (" + entry.price + ")."));
        } else {
            data.raise(entry);
            // Marks the saved data dirty, so the new balance and level are written at the next
            // save.
            meta.markDirty();
            player.sendSystemMessage(Component.literal(entry.label + " acheté !"));
        }
        // refreshes the shop
        player.getServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), "roguelite_shop");
    }
}
