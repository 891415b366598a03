// Stand-in: Minecraft's key binding; the host counts presses with click().
package net.minecraft.client;

public class KeyMapping {
    private int clicks;

    public KeyMapping(String name, int key, String category) {}

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public void click() { clicks++; }
}
