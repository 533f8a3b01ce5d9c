/*
 * Outbound packet whose whole body is one string, written by writeUTF as a two-byte length and
 * then modified UTF-8 bytes. A null text, or one longer than 65535 encoded bytes, makes the write
 * throw.
 */
package bf.clientpackets;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class NamePacket extends TcpPacketCustomPayload {

    private final String text;

    public NamePacket(String text) {
        this.text = text;
    }

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        stream.writeUTF(this.text);
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
