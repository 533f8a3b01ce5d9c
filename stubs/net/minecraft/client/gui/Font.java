// Stand-in for Minecraft's font: measures and wraps text at 6 pixels a glyph (4 for a space), skipping formatting codes; drawing returns the end x, draws nothing and keeps the last texts drawn, where and in what colour.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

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

    /** width(FormattedText) */
    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }

    /** width(FormattedCharSequence) */
    public int m_92724_(FormattedCharSequence text) {
        return m_92895_(text.getText());
    }

    /** split: wraps the text at spaces (and line breaks) into lines no wider than maxWidth where a word allows. */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && m_92895_(candidate) > maxWidth) {
                    lines.add(FormattedCharSequence.of(line.toString()));
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            lines.add(FormattedCharSequence.of(line.toString()));
        }
        return lines;
    }

    /** drawShadow(PoseStack, Component, x, y, color) */
    public int m_92763_(PoseStack pose, Component text, float x, float y, int color) {
        record(text.getString());
        recordAt(text.getString(), pose, x, y);
        net.minecraft.network.chat.TextColor styled = text.m_7383_().m_131135_();
        drawnColor.put(text.getString(), styled != null ? styled.m_131265_() : color & 0xFFFFFF);
        return (int) x + m_92852_(text) + 1;
    }

    /** draw(PoseStack, FormattedCharSequence, x, y, color) */
    public int m_92877_(PoseStack pose, FormattedCharSequence text, float x, float y, int color) {
        record(text.getText());
        recordAt(text.getText(), pose, x, y);
        drawnColor.put(text.getText(), color & 0xFFFFFF);
        return (int) x + m_92724_(text);
    }

    /** The texts drawn lately, oldest first (the last 512 draws). */
    public final java.util.Deque<String> drawn = new java.util.ArrayDeque<>();

    /** Where on the screen each text was drawn last (its top left, through the pose). */
    public final java.util.Map<String, float[]> drawnAt = new java.util.HashMap<>();

    /** The colour (RGB) each text was drawn in last: its style's colour, else the colour given. */
    public final java.util.Map<String, Integer> drawnColor = new java.util.HashMap<>();

    private void recordAt(String text, PoseStack pose, float x, float y) {
        com.mojang.math.Matrix4f m = pose.m_85850_().m_85861_();
        drawnAt.put(text, new float[] {m.get(0, 0) * x + m.get(0, 1) * y + m.get(0, 3), m.get(1, 0) * x + m.get(1, 1) * y + m.get(1, 3)});
    }

    private void record(String text) {
        drawn.addLast(text);
        if (drawn.size() > 512) {
            drawn.removeFirst();
        }
    }
}
