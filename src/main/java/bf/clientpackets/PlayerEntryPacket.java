/*
 * Inbound packet that reads two strings and, on processing, appends them as one KillFeedEntry to
 * the static LobbyScreen.chatMessages collection. The write hook sends nothing.
 */
package bf.clientpackets;

import bf.killfeed.KillFeedEntry;
import bf.menu.LobbyScreen;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PlayerEntryPacket extends TcpPacketCustomPayload {

    private String key;
    private String value;

    @Override
    public void writePacketToStream(DataOutputStream stream) {
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) throws IOException {
        // The read must run before processPacketOnMainThread, or key and value stay null. The
        // first string on the wire becomes key and the second becomes value, so swapping these
        // reads swaps the entry's fields.
        this.key = DataInputStream.readUTF(stream);
        this.value = DataInputStream.readUTF(stream);
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
        LobbyScreen.chatMessages.add(new KillFeedEntry(this.key, this.value));
    }
}
