package com.example.roguelite.meta;

import com.example.roguelite.RogueliteMod;

import java.util.*;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/** Permanent progress of every player, saved with the world. */
public class MetaSavedData extends SavedData {
    private final Map<UUID, PlayerMeta> players = new HashMap<>();

    public static MetaSavedData get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(MetaSavedData::new, MetaSavedData::load, null), RogueliteMod.MODID + "_meta");
    }

    public PlayerMeta getOrCreate(UUID uuid) { return players.computeIfAbsent(uuid, id -> new PlayerMeta()); }
    public void markDirty() { setDirty(); }

    private static MetaSavedData load(CompoundTag tag, HolderLookup.Provider registries) {
        MetaSavedData data = new MetaSavedData();
        for (String key : tag.getAllKeys()) {
            CompoundTag entry = tag.getCompound(key);
            PlayerMeta meta = data.getOrCreate(UUID.fromString(key));
            meta.coins = entry.getInt("coins");
            int[] levels = entry.getIntArray("levels");
            System.arraycopy(levels, 0, meta.levels, 0, Math.min(levels.length, meta.levels.length));
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        players.forEach((uuid, meta) -> {
            CompoundTag entry = new CompoundTag();
            entry.putInt("coins", meta.coins);
            entry.putIntArray("levels", meta.levels);
            tag.put(uuid.toString(), entry);
        });
        return tag;
    }

    public static class PlayerMeta {
        private int coins;
        /** Indexed by ShopEntry; an unlock is 0 or 1. */
        private final int[] levels = new int[ShopEntry.values().length];

        public int getCoins() { return coins; }
        public void addCoins(int amount) { coins += amount; }

        /** Spends the coins, or returns false and spends nothing when short. */
        public boolean spendCoins(int amount) {
            if (coins < amount) {
                return false;
            }
            coins -= amount;
            return true;
        }

        public int getLevel(ShopEntry entry) { return levels[entry.ordinal()]; }
        public void raise(ShopEntry entry) { levels[entry.ordinal()]++; }
        public int getCoinBonusLevel() { return getLevel(ShopEntry.COIN_BONUS); }
        public int getReviveLevel() { return getLevel(ShopEntry.REVIVE); }
        public int getStartArmorLevel() { return getLevel(ShopEntry.START_ARMOR); }
        public int getStartHealthLevel() { return getLevel(ShopEntry.START_HEALTH); }
        public int getStartCritLevel() { return getLevel(ShopEntry.START_CRIT); }
        public boolean hasStartArtifact() { return getLevel(ShopEntry.START_ARTIFACT) > 0; }
        public boolean hasArcherUnlocked() { return getLevel(ShopEntry.ARCHER) > 0; }
        public boolean hasChadUnlocked() { return getLevel(ShopEntry.CHAD) > 0; }
    }
}
