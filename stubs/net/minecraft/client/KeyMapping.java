// Minecraft stand-in.
package net.minecraft.client;

public class KeyMapping {
    private final int keyCode;
    private int clickCount;

    /**
     * Drops name and category; Minecraft keeps both.
     */
    public KeyMapping(String name, int keyCode, String category) { this.keyCode = keyCode; }

    public void press(int code) { if (code == keyCode) clickCount++; }

    public boolean consumeClick() { if (clickCount == 0) return false; clickCount--; return true; }
}
