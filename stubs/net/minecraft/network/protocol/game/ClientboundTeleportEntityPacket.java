// Stand-in for Minecraft's entity teleport packet: where an entity now is and how it is turned.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public record ClientboundTeleportEntityPacket(int id, double x, double y, double z, float yRot, float xRot) implements Packet<ClientGamePacketListener> {
    public ClientboundTeleportEntityPacket(Entity entity) {
        this(entity.m_19879_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
    }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.handleTeleportEntity(this);
    }
}
