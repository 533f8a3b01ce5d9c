/*
 * Holds a UUID and an int set at construction, and writes the UUID through the inherited writeUUID
 * helper and then the int.
 */
package quanofen;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class UuidIntPacket extends TcpPacketCustomPayload {

    private final @NotNull UUID uuid;
    private final int i;

    public UuidIntPacket(@NotNull UUID uuid, int i) {
        this.uuid = uuid;
        this.i = i;
    }

    @Override
    public void writePacketToStream(@NotNull DataOutputStream dos) throws IOException {
        writeUUID(dos, this.uuid);
        // The int follows the UUID bytes as four big-endian bytes, so a reader must take the UUID
        // first and the int after it.
        dos.writeInt(this.i);
    }

    @Override
    public void readPacketFromStream(@NotNull DataInputStream dis) {}

    @Override
    public void processPacketOnMainThread(@NotNull ITcpConnectionHandler handler) {}

}
