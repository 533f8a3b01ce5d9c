// Stand-in for Minecraft's chat box: the messages it holds.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ChatComponent {
    private final List<Component> messages = new ArrayList<>();

    public void m_93785_(Component message) {
        messages.add(message);
    }

    public List<Component> getMessages() {
        return messages;
    }
}
