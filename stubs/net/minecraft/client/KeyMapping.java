// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

public class KeyMapping {
    private final int keyCode;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) { this.keyCode = keyCode; }

    /** A key pressed at the console: a click when it is this mapping's key. */
    public void press(int code) { if (code == keyCode) clickCount++; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
