package bf.entity;

import javax.annotation.Nonnull;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * A visible bullet (GunItem.bulletClass): flies straight without dropping and is gone on the first
 * block it hits or after LIFETIME ticks.
 */
public class BulletEntity extends ThrowableProjectile {

    public static final int LIFETIME = 100;

    public BulletEntity(EntityType<? extends BulletEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19797_ > LIFETIME) {
            this.m_146870_();
        }
    }

    @Override
    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    protected void m_6532_(@Nonnull HitResult hitResult) {
        if (hitResult.m_6662_() != HitResult.Type.MISS) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    @Nonnull
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
