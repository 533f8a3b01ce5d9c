// Stand-in for Minecraft's login packet: tells the joining client the entity id of its player.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundLoginPacket(int f_132360_) implements Packet<ClientGamePacketListener> {
    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.m_5998_(this);
    }
}
