// Stand-in for Minecraft's move-vehicle packet: where the client that steers a vehicle has moved it.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public record ServerboundMoveVehiclePacket(double x, double y, double z, float yRot, float xRot) implements Packet<ServerGamePacketListener> {
    public ServerboundMoveVehiclePacket(Entity vehicle) {
        this(vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_(), vehicle.m_146908_(), vehicle.m_146909_());
    }

    @Override
    public void m_5797_(ServerGamePacketListener listener) {
        listener.handleMoveVehicle(this);
    }
}
