// Stand-in for Minecraft's client command packet: the client's player asks to respawn.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ServerboundClientCommandPacket(Action action) implements Packet<ServerGamePacketListener> {
    @Override
    public void m_5797_(ServerGamePacketListener listener) {
        listener.handleClientCommand(this);
    }

    public enum Action {
        PERFORM_RESPAWN
    }
}
