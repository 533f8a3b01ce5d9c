// Stand-in for Minecraft's chat component: literal text or a translation key with arguments, a style and siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent m_237119_() {
        return m_237113_("");
    }

    Style m_7383_();

    List<Component> m_7360_();

    /** The text of this component alone, without its siblings. */
    String m_6111_();

    /** The literal text, or null for a translated component. */
    String getLiteral();

    /** The translation key, or null for a literal component. */
    String getKey();

    Object[] getArgs();

    MutableComponent m_6881_();

    MutableComponent m_6879_();

    default String getString() {
        StringBuilder out = new StringBuilder(m_6111_());
        for (Component sibling : m_7360_()) {
            out.append(sibling.getString());
        }
        return out.toString();
    }

    /** getVisualOrderText: the whole text as one laid-out line. */
    default net.minecraft.util.FormattedCharSequence m_7532_() {
        return net.minecraft.util.FormattedCharSequence.of(getString());
    }
}
