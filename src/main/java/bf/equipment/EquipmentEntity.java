package bf.equipment;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Equipment a player put down (the ammo bag, medical bag and landmine, each drawn as its item lying
 * where it was placed); it keeps the yaw it was placed with.
 */
public abstract class EquipmentEntity extends Entity {

    protected EquipmentEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(@Nonnull CompoundTag tag) {
    }

    @Override
    protected void m_7380_(@Nonnull CompoundTag tag) {
    }

    @Override
    @Nonnull
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
