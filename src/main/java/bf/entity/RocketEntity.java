package bf.entity;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * A launcher's round (bazooka, panzerfaust, PIAT, melon cannon): flies without dropping and goes
 * off on the first block it hits instead of on a fuse.
 */
public class RocketEntity extends DeployableEntity {

    public RocketEntity(EntityType<? extends RocketEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    protected void m_6532_(@Nonnull HitResult hitResult) {
        if (hitResult.m_6662_() != HitResult.Type.MISS && !this.f_19853_.m_5776_()) {
            this.detonate();
        }
    }
}
