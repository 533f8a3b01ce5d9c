// Stand-in for Minecraft's text style: colour and the bold, italic, underlined flags.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(null, false, false, false);

    private final TextColor color;
    private final boolean bold;
    private final boolean italic;
    private final boolean underlined;

    private Style(TextColor color, boolean bold, boolean italic, boolean underlined) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
    }

    public TextColor m_131135_() {
        return color;
    }

    public boolean m_131154_() {
        return bold;
    }

    public boolean m_131161_() {
        return italic;
    }

    public Style m_131148_(TextColor value) {
        return new Style(value, bold, italic, underlined);
    }

    public Style m_131140_(ChatFormatting formatting) {
        return m_131157_(formatting);
    }

    public Style m_178520_(int rgb) {
        return m_131148_(TextColor.m_131266_(rgb));
    }

    public Style m_131136_(Boolean value) {
        return new Style(color, Boolean.TRUE.equals(value), italic, underlined);
    }

    public Style m_131155_(Boolean value) {
        return new Style(color, bold, Boolean.TRUE.equals(value), underlined);
    }

    public Style m_131162_(Boolean value) {
        return new Style(color, bold, italic, Boolean.TRUE.equals(value));
    }

    /** Applies one formatting code: a colour, a style flag, or a reset. */
    public Style m_131157_(ChatFormatting formatting) {
        return switch (formatting) {
            case BOLD -> m_131136_(true);
            case ITALIC -> m_131155_(true);
            case UNDERLINE -> m_131162_(true);
            case RESET -> f_131099_;
            case OBFUSCATED, STRIKETHROUGH -> this;
            default -> m_131148_(TextColor.m_131270_(formatting));
        };
    }

    public Style m_131152_(ChatFormatting... formattings) {
        Style style = this;
        for (ChatFormatting f : formattings) {
            style = style.m_131157_(f);
        }
        return style;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && s.bold == bold && s.italic == italic && s.underlined == underlined
                && java.util.Objects.equals(s.color, color);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(color, bold, italic, underlined);
    }

    public boolean m_131171_() {
        return underlined;
    }
}
