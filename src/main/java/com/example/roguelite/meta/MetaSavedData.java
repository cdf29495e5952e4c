/*
 * Persists each player's coins and shop levels across runs as world saved data. get reads from the
 * overworld's data storage whatever level is passed, so every dimension shares one instance,
 * stored as one int array per player UUID. PlayerMeta packs coins and levels into that array, and
 * callers must call markDirty after changing it for the change to be saved.
 */
package com.example.roguelite.meta;

import com.example.roguelite.RogueliteMod;

import java.util.*;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class MetaSavedData extends SavedData {
    private final Map<UUID, PlayerMeta> players = new HashMap<>();

    public static MetaSavedData get(ServerLevel level) {
        // The factory builds an empty instance when nothing is stored yet and uses load otherwise;
        // roguelite_meta is the saved data id.
        return level.getServer().overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(MetaSavedData::new, MetaSavedData::load, null), RogueliteMod.MODID + "_meta");
    }

    /**
     * Creating an entry does not mark the data dirty; it is written only once some other change
     * does.
     */
    public PlayerMeta getOrCreate(UUID uuid) { return players.computeIfAbsent(uuid, id -> new PlayerMeta()); }
    public void markDirty() { setDirty(); }

    private static MetaSavedData load(CompoundTag tag, HolderLookup.Provider registries) {
        MetaSavedData data = new MetaSavedData();
        // Each key is a player UUID string, and its int array replaces the default values whole.
        for (String key : tag.getAllKeys()) {
            data.getOrCreate(UUID.fromString(key)).values = tag.getIntArray(key);
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        // Writes the packed array as it is, so load gets back the same layout.
        players.forEach((uuid, meta) -> tag.putIntArray(uuid.toString(), meta.values));
        return tag;
    }

    public static class PlayerMeta {
        /** The coins, then the level of each ShopEntry (an unlock is 0 or 1). */
        private int[] values = new int[ShopEntry.values().length + 1];

        public int getCoins() { return values[0]; }
        public void addCoins(int amount) { values[0] += amount; }

        /**
         * Example: with 30 coins, spending 40 returns false and keeps 30, while spending 20 leaves
         * 10.
         */
        public boolean spendCoins(int amount) {
            if (values[0] < amount) return false;
            values[0] -= amount;
            return true;
        }

        /**
         * Index 0 holds the coins, so an entry's level sits at ordinal + 1: COIN_BONUS at 1, CHAD
         * at 8.
         */
        public int getLevel(ShopEntry entry) { return values[entry.ordinal() + 1]; }
        /**
         * No upper bound here; MetaEvents.buy decides whether an entry may be raised again.
         */
        public void raise(ShopEntry entry) { values[entry.ordinal() + 1]++; }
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
