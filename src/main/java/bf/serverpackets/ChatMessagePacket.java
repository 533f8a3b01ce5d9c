/*
 * Outbound packet carrying a sender, a message and an int code, written in that order as two UTF
 * strings and then an int. The three constructors all end at the string/string/int one. The read
 * and process hooks are empty.
 */
package bf.serverpackets;

import bf.achievement.Achievement;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.world.entity.player.Player;

public final class ChatMessagePacket extends TcpPacketCustomPayload {

    private final String sender;
    private final String message;
    private final int code;

    /**
     * The sender string comes from player.m_6302_(), and construction is then delegated, so the
     * wire format matches the plain string form.
     */
    public ChatMessagePacket(Player player, String message, int code) {
        this(player.m_6302_(), message, code);
    }

    /**
     * The achievement's id becomes the int code. A receiver therefore sees the same layout whether
     * the code was given directly or came from an Achievement.
     */
    public ChatMessagePacket(String sender, String message, Achievement achievement) {
        this(sender, message, achievement.getId());
    }

    public ChatMessagePacket(String sender, String message, int code) {
        this.sender = sender;
        this.message = message;
        this.code = code;
    }

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        stream.writeUTF(this.sender);
        stream.writeUTF(this.message);
        stream.writeInt(this.code);
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
