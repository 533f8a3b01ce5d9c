// Stand-in for Minecraft's add-entity packet: the entity's type, id, UUID, position, rotation and motion.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final UUID uuid;
    private final EntityType<?> type;
    private final double x;
    private final double y;
    private final double z;
    private final float xRot;
    private final float yRot;
    private final float yHeadRot;
    private final net.minecraft.world.phys.Vec3 motion;

    public ClientboundAddEntityPacket(Entity entity) {
        this.id = entity.m_19879_();
        this.uuid = entity.m_20148_();
        this.type = entity.m_6095_();
        this.x = entity.m_20185_();
        this.y = entity.m_20186_();
        this.z = entity.m_20189_();
        this.xRot = entity.m_146909_();
        this.yRot = entity.m_146908_();
        this.yHeadRot = entity.m_6080_();
        this.motion = entity.m_20184_();
    }

    public float getXRot() {
        return xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public float getYHeadRot() {
        return yHeadRot;
    }

    public net.minecraft.world.phys.Vec3 getMotion() {
        return motion;
    }

    public int m_131496_() {
        return id;
    }

    public UUID m_131499_() {
        return uuid;
    }

    public EntityType<?> m_131508_() {
        return type;
    }

    public double m_131500_() {
        return x;
    }

    public double m_131501_() {
        return y;
    }

    public double m_131502_() {
        return z;
    }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.m_5620_(this);
    }
}
