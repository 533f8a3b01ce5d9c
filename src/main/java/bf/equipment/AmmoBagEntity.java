package bf.equipment;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The ammunition bag a player put down (drawn as the ammo bag item lying where it was placed); it keeps the yaw it was placed with.
 */
public class AmmoBagEntity extends Entity {

    public AmmoBagEntity(EntityType<?> entityType, Level level) {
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
