// Stand-in for Minecraft's set-health packet: the player's health as the server has it.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetHealthPacket(float health) implements Packet<ClientGamePacketListener> {
    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.handleSetHealth(this);
    }
}
