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

        /** getValue */
        public int m_84873_() {
            return value;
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
}
