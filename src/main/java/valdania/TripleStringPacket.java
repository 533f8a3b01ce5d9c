/*
 * Holds three strings set at construction and writes them as three length-prefixed UTF values in a
 * row, in the order first, second, third.
 */
package valdania;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class TripleStringPacket extends TcpPacketCustomPayload {

    private final @NotNull String first;
    private final @NotNull String second;
    private final @NotNull String third;

    public TripleStringPacket(@NotNull String first, @NotNull String second, @NotNull String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void writePacketToStream(@NotNull DataOutputStream dos) throws IOException {
        // Each value carries only its own length prefix, so a reader must take the three strings
        // in this order; each is capped at 65535 encoded bytes.
        dos.writeUTF(this.first);
        dos.writeUTF(this.second);
        dos.writeUTF(this.third);
    }

    @Override
    public void readPacketFromStream(@NotNull DataInputStream dis) {}

    @Override
    public void processPacketOnMainThread(@NotNull ITcpConnectionHandler handler) {}

}
