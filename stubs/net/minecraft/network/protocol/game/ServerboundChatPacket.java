// Stand-in for Minecraft's chat packet from the client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ServerboundChatPacket(String f_133827_) implements Packet<ServerGamePacketListener> {
    @Override
    public void m_5797_(ServerGamePacketListener listener) {
        listener.m_214047_(this);
    }
}
