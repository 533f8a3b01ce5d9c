// Stand-in for Forge's event fired when the client receives a chat or overlay message.
package net.minecraftforge.client.event;

import net.minecraft.network.chat.Component;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class ClientChatReceivedEvent extends Event {
    private Component message;
    private final boolean overlay;

    public ClientChatReceivedEvent(Component message, boolean overlay) {
        this.message = message;
        this.overlay = overlay;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component value) {
        this.message = value;
    }

    public boolean isSystem() {
        return sender == null;
    }

    public boolean isOverlay() {
        return overlay;
    }

    /** The sending player of a player's chat line; null for a system line. */
    private java.util.UUID sender;

    public ClientChatReceivedEvent(Component message, java.util.UUID sender) {
        this(message, false);
        this.sender = sender;
    }
}
