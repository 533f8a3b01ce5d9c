/*
 * Packet with no body that acts only on receipt: processPacketOnMainThread marks the
 * ServerCloudSession singleton ready by calling setReady(true). Repeated arrivals set the same
 * value again.
 */
package bf.serverpackets;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.soldafen.server.ServerCloudSession;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ServerStatePacket extends TcpPacketCustomPayload {

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
        ServerCloudSession.getInstance().setReady(true);
    }
}
