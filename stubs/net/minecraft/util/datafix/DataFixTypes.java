// Minecraft stand-in.
package net.minecraft.util.datafix;

public enum DataFixTypes { }
