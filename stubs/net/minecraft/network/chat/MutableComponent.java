// Stand-in for Minecraft's mutable chat component.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public List<Component> m_7360_() {
        return siblings;
    }

    @Override
    public String getLiteral() {
        return literal;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Object[] getArgs() {
        return args;
    }

    @Override
    public String m_6111_() {
        if (literal != null) {
            return literal;
        }
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        }
        return Language.m_128107_().format(key, shown);
    }

    public MutableComponent m_6270_(Style value) {
        this.style = value;
        return this;
    }

    public MutableComponent m_130948_(Style value) {
        return m_6270_(value);
    }

    public MutableComponent m_130938_(UnaryOperator<Style> modifier) {
        return m_6270_(modifier.apply(style));
    }

    public MutableComponent m_130940_(ChatFormatting formatting) {
        return m_6270_(style.m_131157_(formatting));
    }

    public MutableComponent m_130944_(ChatFormatting... formattings) {
        return m_6270_(style.m_131152_(formattings));
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    @Override
    public MutableComponent m_6881_() {
        return new MutableComponent(literal, key, args);
    }

    @Override
    public MutableComponent m_6879_() {
        MutableComponent copy = m_6881_().m_6270_(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && java.util.Objects.equals(c.literal, literal) && java.util.Objects.equals(c.key, key)
                && Arrays.equals(c.args, args) && c.style.equals(style) && c.siblings.equals(siblings);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(literal, key, style, siblings);
    }

    @Override
    public String toString() {
        return getString();
    }
}
