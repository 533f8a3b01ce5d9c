/*
 * Outbound packet holding a single player UUID, which writePacketToStream sends through writeUUID.
 * readPacketFromStream and processPacketOnMainThread have empty bodies, so this type sends data
 * and never acts on it here.
 */
package bf.clientpackets;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class LeavePacket extends TcpPacketCustomPayload {

    private final UUID playerId;

    public LeavePacket(UUID playerId) {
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
