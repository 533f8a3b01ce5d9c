// Stand-in for Minecraft's key binding: name, default key, category, held state and queued presses.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int defaultKey;
    private final String category;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int defaultKey, String category) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.category = category;
    }

    /** getName */
    public String m_90860_() {
        return name;
    }

    public int getDefaultKey() {
        return defaultKey;
    }

    /** isDown */
    public boolean m_90857_() {
        return down;
    }

    /** setDown: a press counts as a click */
    public void m_7249_(boolean value) {
        if (value && !down) {
            ++clickCount;
        }
        this.down = value;
    }

    /** consumeClick: true once for each queued press */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        --clickCount;
        return true;
    }

    /** Forge's getKey: the key bound, its default here */
    public com.mojang.blaze3d.platform.InputConstants.Key getKey() {
        return com.mojang.blaze3d.platform.InputConstants.m_84827_(defaultKey, -1);
    }
}
