// Stand-in for Minecraft's move-player packets (Pos, PosRot, Rot): where the client's player stands and looks.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ServerboundMovePlayerPacket(double x, double y, double z, float yRot, float xRot, boolean hasPos, boolean hasRot) implements Packet<ServerGamePacketListener> {
    @Override
    public void m_5797_(ServerGamePacketListener listener) {
        listener.handleMovePlayer(this);
    }
}
