/*
 * Outbound packet that writes one player UUID through writeUUID and nothing else. Its read and
 * process hooks do nothing, so on this side the packet only sends data and never reacts to it.
 */
package bf.clientpackets;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class PlayerIdPacket extends TcpPacketCustomPayload {

    private final UUID playerId;

    public PlayerIdPacket(UUID playerId) {
        this.playerId = playerId;
    }

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        writeUUID(stream, this.playerId);
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
