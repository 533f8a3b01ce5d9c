package bf.accountpackets;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import java.util.UUID;

/**
 * Outgoing only: the client introduces its account (UUID, then name) when its cloud link opens,
 * so the cloud knows whose requests come over that link.
 */
public final class AccountRequestPacket extends TcpPacketCustomPayload {
    private final UUID playerId;
    private final String name;

    public AccountRequestPacket(UUID playerId, String name) {
        this.playerId = playerId;
        this.name = name;
    }

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        writeUUID(stream, this.playerId);
        stream.writeUTF(this.name);
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
