// Stand-in for Minecraft's chat command packet: a "/" line the client sends to the server (without the "/").
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ServerboundChatCommandPacket(String f_237922_) implements Packet<ServerGamePacketListener> {
    @Override
    public void m_5797_(ServerGamePacketListener listener) {
        listener.m_214053_(this);
    }
}
