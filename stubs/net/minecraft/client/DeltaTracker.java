// Minecraft stand-in.
package net.minecraft.client;

/**
 * One method only, so a lambda fits; Minecraft's interface declares more.
 */
public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
