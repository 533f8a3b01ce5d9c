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

    /** The chat width setting, 0 to 1 (the option's default is 1). */
    public double widthSetting = 1.0;

    /** getWidth: the chat box width in pixels for the width setting. */
    public int m_93813_() {
        return (int) Math.floor(widthSetting * 280.0 + 40.0);
    }
}
