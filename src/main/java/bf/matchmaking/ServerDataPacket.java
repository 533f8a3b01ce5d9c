/*
 * Inbound matchmaking reply. readPacketFromStream decodes a server name, a player count, a server
 * UUID and a mode string, in that order. processPacketOnMainThread then passes all four to
 * onMMServerDataReceived on the matchmaking object from ClientManager's singleton. Nothing is
 * written when sending.
 */
package bf.matchmaking;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.soldafen.client.ClientManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class ServerDataPacket extends TcpPacketCustomPayload {

    private String serverName;
    private int playerCount;
    private UUID serverId;
    private String serverMode;

    @Override
    public void writePacketToStream(DataOutputStream stream) {
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) throws IOException {
        this.serverName = stream.readUTF();
        this.playerCount = stream.readInt();
        // The server id arrives as text rather than raw bits. UUID.fromString throws
        // IllegalArgumentException if the string is not in UUID form, and that aborts the read.
        this.serverId = UUID.fromString(stream.readUTF());
        this.serverMode = stream.readUTF();
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
        ClientManager.getInstance().getMatchmaking().onMMServerDataReceived(this.serverName, this.playerCount, this.serverId, this.serverMode);
    }
}
