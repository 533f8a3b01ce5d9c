// Stand-in for Minecraft's player command packet: the client's player starts or stops sneaking or sprinting.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ServerboundPlayerCommandPacket(int id, Action action) implements Packet<ServerGamePacketListener> {
    @Override
    public void m_5797_(ServerGamePacketListener listener) {
        listener.handlePlayerCommand(this);
    }

    public enum Action {
        PRESS_SHIFT_KEY, RELEASE_SHIFT_KEY, START_SPRINTING, STOP_SPRINTING
    }
}
