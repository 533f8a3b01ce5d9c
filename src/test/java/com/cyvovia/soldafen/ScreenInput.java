package com.cyvovia.soldafen;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Clicks a widget of a screen by its label, as the player would (press and release at its middle).
 */
public final class ScreenInput {
    private ScreenInput() {
    }

    public static void click(Screen screen, String label) {
        for (Widget renderable : screen.f_169369_) {
            if (renderable instanceof AbstractWidget widget) {
                Component message = widget.m_6035_();
                if (label.equals(message.getString()) || label.equals(message.getKey())) {
                    double x = widget.f_93620_ + widget.m_5711_() / 2.0;
                    double y = widget.f_93621_ + widget.m_93694_() / 2.0;
                    screen.m_6375_(x, y, 0);
                    screen.m_6348_(x, y, 0);
                    return;
                }
            }
        }
        throw new AssertionError("no widget labelled " + label);
    }
}
