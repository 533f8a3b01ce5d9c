// Stand-in for Minecraft's font: measures text at 6 pixels a glyph (4 for a space), skipping formatting codes.
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9;

    public int m_92895_(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                i++;
            } else {
                width += c == ' ' ? 4 : 6;
            }
        }
        return width;
    }
}
