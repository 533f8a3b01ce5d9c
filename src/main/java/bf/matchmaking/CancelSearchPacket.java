/*
 * Packet with no body whose only effect is on receipt: processPacketOnMainThread calls
 * LobbyScreen.setSearching(false). Each arrival has the same effect, because nothing is read.
 */
package bf.matchmaking;

import bf.menu.LobbyScreen;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class CancelSearchPacket extends TcpPacketCustomPayload {

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
        LobbyScreen.setSearching(false);
    }
}
