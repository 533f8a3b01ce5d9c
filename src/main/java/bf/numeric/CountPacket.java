/*
 * Outbound packet whose body is one int, written by writeInt as four big-endian bytes. For
 * example, a value of 1 goes out as 00 00 00 01. Reading and processing do nothing.
 */
package bf.numeric;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class CountPacket extends TcpPacketCustomPayload {

    private final int value;

    public CountPacket(int value) {
        this.value = value;
    }

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        stream.writeInt(this.value);
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
