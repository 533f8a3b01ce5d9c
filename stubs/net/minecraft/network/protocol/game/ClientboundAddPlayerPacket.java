// Stand-in for Minecraft's add-player packet: another player's entity id, profile id, place and look.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Player;

public record ClientboundAddPlayerPacket(int entityId, UUID playerId, double x, double y, double z, float yRot, float xRot) implements Packet<ClientGamePacketListener> {
    public ClientboundAddPlayerPacket(Player player) {
        this(player.m_19879_(), player.m_20148_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
    }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.handleAddPlayer(this);
    }
}
