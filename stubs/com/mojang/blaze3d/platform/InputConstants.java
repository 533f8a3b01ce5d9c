// Stand-in for Blaze3D's input codes: a keyboard key by its GLFW code and its translation name.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    private InputConstants() {
    }

    /** getKey(keysym, scancode) */
    public static Key m_84827_(int keysym, int scancode) {
        return new Key(keysym);
    }

    public static final class Key {
        private final int value;

        private Key(int value) {
            this.value = value;
        }

        /** The translation key of the key's name, e.g. key.keyboard.y (GLFW codes of letters are their capitals). */
        @Override
        public String toString() {
            if (value >= 'A' && value <= 'Z') {
                return "key.keyboard." + Character.toLowerCase((char) value);
            }
            if (value >= 290 && value <= 314) {
                return "key.keyboard.f" + (value - 289);
            }
            return "key.keyboard.unknown";
        }
    }

    /** isKeyDown: a key binding on that key is held (the host presses bindings, not raw keys). */
    public static boolean m_84830_(long window, int key) {
        net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.m_91087_();
        for (net.minecraft.client.KeyMapping mapping : minecraft.f_91066_.f_92059_) {
            if (mapping.getDefaultKey() == key && mapping.m_90857_()) {
                return true;
            }
        }
        return false;
    }
}
