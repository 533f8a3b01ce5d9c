// Stand-in for Forge's event fired when the player sends a chat line (cancelling keeps it from the server).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class ClientChatEvent extends Event {
    private String message;
    private final String originalMessage;

    public ClientChatEvent(String message) {
        this.message = message;
        this.originalMessage = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public String getOriginalMessage() {
        return originalMessage;
    }
}
