/*
 * Holds one key string set at construction and writes it as the only packet content, a single
 * length-prefixed UTF value.
 */
package valdania;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class KeyPacket extends TcpPacketCustomPayload {

    private final @NotNull String key;

    public KeyPacket(@NotNull String key) {
        this.key = key;
    }

    @Override
    public void writePacketToStream(@NotNull DataOutputStream dos) throws IOException {
        // writeUTF writes a two-byte length and then modified UTF-8; keys over 65535 encoded bytes
        // throw UTFDataFormatException.
        dos.writeUTF(this.key);
    }

    @Override
    public void readPacketFromStream(@NotNull DataInputStream dis) {}

    @Override
    public void processPacketOnMainThread(@NotNull ITcpConnectionHandler handler) {}

}
