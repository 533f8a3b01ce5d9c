/*
 * Outbound packet describing a server session, built from a ServerCloudSession whose values are
 * read only when writePacketToStream runs. It writes an availability boolean, the region's ordinal
 * as an int and the server name as a UTF string.
 */
package bf.serverpackets;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.soldafen.server.ServerCloudSession;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ServerInfoPacket extends TcpPacketCustomPayload {

    private final ServerCloudSession server;

    public ServerInfoPacket(ServerCloudSession server) {
        this.server = server;
    }

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        stream.writeBoolean(this.server.isAvailable());
        // Because the region travels as an enum ordinal, both ends need the same constant order
        // for a number to map back to the same region.
        stream.writeInt(this.server.getRegion().ordinal());
        stream.writeUTF(this.server.getName());
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
