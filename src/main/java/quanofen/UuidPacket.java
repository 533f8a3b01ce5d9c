/*
 * Wraps a single UUID, set once in the constructor, and sends it as the packet's only content
 * through the inherited writeUUID helper.
 */
package quanofen;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class UuidPacket extends TcpPacketCustomPayload {

    private final @NotNull UUID uuid;

    public UuidPacket(@NotNull UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public void writePacketToStream(@NotNull DataOutputStream dos) throws IOException {
        // Nothing follows the UUID, so the body's layout is whatever writeUUID produces for this
        // one value.
        writeUUID(dos, this.uuid);
    }

    @Override
    public void readPacketFromStream(@NotNull DataInputStream dis) {}

    @Override
    public void processPacketOnMainThread(@NotNull ITcpConnectionHandler handler) {}

}
