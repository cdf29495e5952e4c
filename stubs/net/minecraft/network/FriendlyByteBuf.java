// Minecraft stand-in: values are read back in the order and type they were written.
package net.minecraft.network;

public class FriendlyByteBuf {
    /**
     * A read of the wrong type throws ClassCastException.
     */
    private final java.util.Queue<Object> values = new java.util.ArrayDeque<>();

    public FriendlyByteBuf writeBoolean(boolean value) { values.add(value); return this; }
    public boolean readBoolean() { return (Boolean) values.remove(); }
    public FriendlyByteBuf writeVarInt(int value) { values.add(value); return this; }
    public int readVarInt() { return (Integer) values.remove(); }
    public FriendlyByteBuf writeDouble(double value) { values.add(value); return this; }
    public double readDouble() { return (Double) values.remove(); }
}
