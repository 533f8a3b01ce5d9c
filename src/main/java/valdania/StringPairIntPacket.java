/*
 * Holds two strings and an int set at construction and writes them in field order: s, then s2,
 * each as a length-prefixed UTF value, then the int.
 */
package valdania;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class StringPairIntPacket extends TcpPacketCustomPayload {

    private final @NotNull String s;
    private final @NotNull String s2;
    private final int i;

    public StringPairIntPacket(@NotNull String s, @NotNull String s2, int i) {
        this.s = s;
        this.s2 = s2;
        this.i = i;
    }

    @Override
    public void writePacketToStream(@NotNull DataOutputStream dos) throws IOException {
        dos.writeUTF(this.s);
        dos.writeUTF(this.s2);
        // The int is four big-endian bytes after both strings; a reader has to follow this exact
        // order because writeUTF stores no field names.
        dos.writeInt(this.i);
    }

    @Override
    public void readPacketFromStream(@NotNull DataInputStream dis) {}

    @Override
    public void processPacketOnMainThread(@NotNull ITcpConnectionHandler handler) {}

}
