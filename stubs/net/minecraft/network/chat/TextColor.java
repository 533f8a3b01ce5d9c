// Stand-in for Minecraft's text colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;

    private TextColor(int value) {
        this.value = value & 0xFFFFFF;
    }

    public static TextColor m_131266_(int rgb) {
        return new TextColor(rgb);
    }

    public static TextColor m_131270_(ChatFormatting formatting) {
        return formatting.m_126664_() ? new TextColor(formatting.m_126665_()) : null;
    }

    public int m_131265_() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextColor other && other.value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.format("#%06X", value);
    }
}
