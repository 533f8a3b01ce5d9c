/*
 * Holds two strings set at construction and writes them as two length-prefixed UTF values in a
 * row, first and then second.
 */
package quanofen;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class TwoStringPacket extends TcpPacketCustomPayload {

    private final @NotNull String first;
    private final @NotNull String second;

    public TwoStringPacket(@NotNull String first, @NotNull String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writePacketToStream(@NotNull DataOutputStream dos) throws IOException {
        // writeUTF stores no field names, so a reader must take the values in this same order;
        // each string is capped at 65535 encoded bytes.
        dos.writeUTF(this.first);
        dos.writeUTF(this.second);
    }

    @Override
    public void readPacketFromStream(@NotNull DataInputStream dis) {}

    @Override
    public void processPacketOnMainThread(@NotNull ITcpConnectionHandler handler) {}

}
