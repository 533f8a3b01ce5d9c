// Stand-in for Minecraft's passengers packet: the entity ids riding a vehicle, in seat order.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public record ClientboundSetPassengersPacket(int vehicle, int[] passengers) implements Packet<ClientGamePacketListener> {
    public ClientboundSetPassengersPacket(Entity vehicle) {
        this(vehicle.m_19879_(), vehicle.m_20197_().stream().mapToInt(Entity::m_19879_).toArray());
    }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.handleSetEntityPassengersPacket(this);
    }
}
