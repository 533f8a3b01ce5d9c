// Stand-in for Minecraft's chat packet of a player's message: its sender and the line as shown.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundPlayerChatPacket(UUID sender, Component message) implements Packet<ClientGamePacketListener> {
    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.handlePlayerChat(this);
    }
}
