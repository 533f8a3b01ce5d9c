/*
 * Each overridden hook has an empty body, so sending writes no bytes and receiving changes
 * nothing.
 */
package bf.matchmaking;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class NoopPacket extends TcpPacketCustomPayload {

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
