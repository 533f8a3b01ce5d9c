// Stand-in for Minecraft's container of gui listeners: input goes to its children, the first to handle it wins.
package net.minecraft.client.gui.components.events;

import java.util.List;

public interface ContainerEventHandler extends GuiEventListener {
    /** children */
    List<? extends GuiEventListener> m_6702_();

    @Override
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean m_6348_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child.m_6348_(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean m_6050_(double mouseX, double mouseY, double delta) {
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child.m_6050_(mouseX, mouseY, delta)) {
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child.m_7933_(keyCode, scanCode, modifiers)) {
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean m_5534_(char c, int modifiers) {
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child.m_5534_(c, modifiers)) {
                return true;
            }
        }
        return false;
    }
}
