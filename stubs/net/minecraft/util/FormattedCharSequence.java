// Stand-in for Minecraft's formatted character sequence: one line of laid-out text.
package net.minecraft.util;

public interface FormattedCharSequence {
    /** The plain text of the sequence (formatting codes kept). */
    String getText();

    static FormattedCharSequence of(String text) {
        return () -> text;
    }
}
