/*
 * Client-side copy of the player's artifacts and cooldowns, replaced on each stats sync, plus the
 * key binding that asks the server to use the selected artifact.
 */
package com.example.roguelite.client;

import com.example.roguelite.artifact.ArtifactType;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.*;

import net.minecraft.client.KeyMapping;

public final class ClientArtifactData {
    /**
     * Defaults to the V key and is listed under the mod's own category in the controls menu.
     */
    public static final KeyMapping USE_KEY = new KeyMapping("key.roguelite.use_artifact", InputConstants.KEY_V, "key.categories.roguelite");

    /**
     * Starts as an empty map so the getters work before the first sync; set stores the given map
     * itself.
     */
    private static Map<ArtifactType, Integer> cooldowns = Map.of();

    private ClientArtifactData() { }

    public static void set(Map<ArtifactType, Integer> artifacts) { cooldowns = artifacts; }
    public static List<ArtifactType> getOwned() { return List.copyOf(cooldowns.keySet()); }
    public static Map<ArtifactType, Integer> getCooldowns() { return cooldowns; }
    /**
     * Applies the same selection rule the server uses in ArtifactManager.use, here to the synced
     * set.
     */
    public static ArtifactType getSelectedArtifact() { return ArtifactType.selected(cooldowns.keySet()); }
}
