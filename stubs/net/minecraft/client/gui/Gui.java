// Stand-in for Minecraft's in-game gui: the chat and the overlay message above the hotbar.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

public class Gui {
    private final ChatComponent chat = new ChatComponent();
    private Component overlayMessage;

    public ChatComponent m_93076_() {
        return chat;
    }

    public void m_93063_(Component message, boolean animate) {
        this.overlayMessage = message;
    }

    public Component getOverlayMessage() {
        return overlayMessage;
    }
}
