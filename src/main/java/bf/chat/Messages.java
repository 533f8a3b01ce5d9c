package bf.chat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Sends a chat line to one player, such as the replies of the setup commands.
 */
public final class Messages {
    private Messages() {
    }

    public static void send(Player player, String message) {
        send(player, Component.m_237113_(message));
    }

    public static void send(Player player, Component message) {
        player.m_213846_(message);
    }
}
