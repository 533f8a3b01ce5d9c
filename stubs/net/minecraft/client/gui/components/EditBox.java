// Stand-in for Minecraft's text field: its value, length limit, filter and focus; typed characters and backspace edit it at the end.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Predicate<String> filter = s -> true;
    private boolean focused;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    /** setValue */
    public void m_94144_(String text) {
        if (filter.test(text)) {
            this.value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        }
    }

    /** getValue */
    public String m_94155_() {
        return value;
    }

    /** setMaxLength */
    public void m_94199_(int length) {
        this.maxLength = length;
        if (value.length() > length) {
            value = value.substring(0, length);
        }
    }

    /** setFilter */
    public void m_94153_(Predicate<String> filter) {
        this.filter = filter;
    }

    /** setFocus */
    public void m_94178_(boolean focused) {
        this.focused = focused;
    }

    /** isFocused */
    @Override
    public boolean m_93696_() {
        return focused;
    }

    /** insertText: appends what fits and passes the filter */
    public void m_94164_(String text) {
        String next = value + text;
        if (next.length() > maxLength) {
            next = next.substring(0, maxLength);
        }
        if (filter.test(next)) {
            value = next;
        }
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        if (!focused || c < ' ' || c == 127) {
            return false;
        }
        m_94164_(String.valueOf(c));
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (focused && keyCode == 259 && !value.isEmpty()) {
            String next = value.substring(0, value.length() - 1);
            if (filter.test(next)) {
                value = next;
            }
            return true;
        }
        return false;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        focused = true;
    }
}
