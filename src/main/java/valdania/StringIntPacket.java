/*
 * Holds a string and an int set at construction and writes them as a length-prefixed UTF value
 * followed by the int.
 */
package valdania;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class StringIntPacket extends TcpPacketCustomPayload {

    private final @NotNull String s;
    private final int i;

    public StringIntPacket(@NotNull String s, int i) {
        this.s = s;
        this.i = i;
    }

    @Override
    public void writePacketToStream(@NotNull DataOutputStream dos) throws IOException {
        dos.writeUTF(this.s);
        // The int comes after the string as four big-endian bytes, so a reader must take the
        // string first; the string is capped at 65535 encoded bytes.
        dos.writeInt(this.i);
    }

    @Override
    public void readPacketFromStream(@NotNull DataInputStream dis) {}

    @Override
    public void processPacketOnMainThread(@NotNull ITcpConnectionHandler handler) {}

}
