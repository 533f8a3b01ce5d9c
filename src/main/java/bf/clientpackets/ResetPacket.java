/*
 * Sends no body bytes, and receiving it changes no state here, because all three overridden hooks
 * are empty.
 */
package bf.clientpackets;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ResetPacket extends TcpPacketCustomPayload {

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
