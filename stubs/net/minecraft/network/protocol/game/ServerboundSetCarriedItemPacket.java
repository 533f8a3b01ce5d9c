// Stand-in for Minecraft's carried-item packet: the hotbar slot the client's player selected.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ServerboundSetCarriedItemPacket(int slot) implements Packet<ServerGamePacketListener> {
    @Override
    public void m_5797_(ServerGamePacketListener listener) {
        listener.handleSetCarriedItem(this);
    }
}
