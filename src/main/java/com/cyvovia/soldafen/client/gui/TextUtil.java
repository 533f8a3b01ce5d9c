package com.cyvovia.soldafen.client.gui;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;

public final class TextUtil {

    /**
     * Creates a single string from a list of parts, adding " " in between.
     *
     * @param part list to join
     * @return String
     */
    public static String joinLines(List<String> part) {
        // Each part is trimmed and joined by one space: [" a", "b "] gives "a b". An empty list
        // gives "".
        return part.stream().map(p -> " " + p.trim()).collect(Collectors.joining()).trim();
    }

    /**
     * Splits a string into a list of lines depending on the maximum width
     * <p>
     * [br] begins a new line; [nl] or ++ begin a new line followed by an empty line.
     *
     * @param minecraft Minecraft instance
     * @param text      String to split
     * @param maxWidth  Maximum width
     * @return List of lines
     */
    public static ObjectList<String> wrapText(Minecraft minecraft, String text, int maxWidth) {
        ObjectList<String> lines = new ObjectArrayList<>();

        // Splitting on a single space turns double spaces into empty words, and each of those adds
        // one space.
        final String[] parts = TextUtil.stripFormatting(text).split(" ");
        StringBuilder currentLine = new StringBuilder();

        for (String word : parts) {
            if (word.equals("[br]")) {
                // Lines are tested by rendered width, so a line holding only spaces can still be
                // added. Kept lines end with a trailing space.
                if (minecraft.f_91062_.m_92895_(currentLine.toString()) > 0)
                    lines.add(currentLine.toString());

                currentLine = new StringBuilder();
            } else if (word.equals("[nl]") || word.equals("++")) {
                if (minecraft.f_91062_.m_92895_(currentLine.toString()) > 0)
                    lines.add(currentLine.toString());

                lines.add("");
                currentLine = new StringBuilder();
            } else if (minecraft.f_91062_.m_92895_(currentLine.toString()) + minecraft.f_91062_.m_92895_(word) <= maxWidth) {
                currentLine.append(word).append(" ");
            } else {
                if (minecraft.f_91062_.m_92895_(currentLine.toString()) > 0)
                    lines.add(currentLine.toString());
                currentLine = new StringBuilder(word).append(" ");
            }
        }

        if (minecraft.f_91062_.m_92895_(currentLine.toString()) > 0)
            lines.add(currentLine.toString());

        return lines;
    }

    /**
     * Replaces '&amp;' colour codes in a string with Minecraft formatting codes
     *
     * @param string String to convert
     * @return String with formatting codes applied
     */
    public static String stripFormatting(String string) {
        // Converts '&' codes rather than removing them: a known code becomes the formatting's text
        // form, and anything else is kept as written.
        StringBuilder stringBuilder = new StringBuilder();
        boolean skip = false;
        int len = string.length();

        for (int i = 0; i < len; i++) {
            char c = string.charAt(i);

            if (skip) {
                skip = false;
                continue;
            } else if (c == '&' && i != string.length() - 1) {
                char next = string.charAt(i + 1);
                boolean stop = false;

                for (ChatFormatting chatFormat : ChatFormatting.values()) {
                    if (chatFormat.m_178510_() == next) {
                        stringBuilder.append(chatFormat);
                        // Makes the next iteration drop the code character that was just
                        // converted.
                        skip = true;
                        stop = true;
                        break;
                    }
                }

                if (stop)
                    continue;
            }

            stringBuilder.append(c);
        }

        return stringBuilder.toString();
    }

    /** Each line with its '&amp;' colour codes turned into formatting codes. */
    public static ObjectList<String> formatLines(List<String> lines) {
        ObjectList<String> formatted = new ObjectArrayList<>();
        for (String line : lines) {
            formatted.add(TextUtil.stripFormatting(line));
        }
        return formatted;
    }

    /** Every line wrapped to maxWidth (see {@link #wrapText}), in order. */
    public static ObjectList<String> wrapLines(Minecraft minecraft, List<String> lines, int maxWidth) {
        ObjectList<String> wrapped = new ObjectArrayList<>();
        for (String line : lines) {
            wrapped.addAll(TextUtil.wrapText(minecraft, line, maxWidth));
        }
        return wrapped;
    }
}
