// Stand-in for Minecraft's disconnect packet: the server closes the client's connection, with the reason.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundDisconnectPacket(Component reason) implements Packet<ClientGamePacketListener> {
    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.handleDisconnect(this);
    }
}
