// Stand-in for Minecraft's thrown projectile: flies with its motion, slowed by drag and pulled by gravity, and reports entity and block hits along it.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * One tick of flight: the first block other than air or water along its motion stops the step where it
     * enters it; the nearest living, pickable entity the flight meets on its way there is a hit (the flight
     * goes on); otherwise that block is a hit on the face the projectile comes through (it stays where it is
     * that tick); then it moves, and drag (0.99) and gravity (0.03, unless it has none) apply.
     */
    @Override
    public void m_8119_() {
        this.f_19790_ = this.m_20185_();
        this.f_19791_ = this.m_20186_();
        this.f_19792_ = this.m_20189_();
        Vec3 start = this.m_20182_();
        Vec3 motion = this.m_20184_();
        Vec3 next = start.m_82549_(motion);
        BlockHitResult blockHit = net.minecraft.world.level.BlockGetter.m_151361_(start, next, null, (context, pos) -> {
            net.minecraft.world.level.block.state.BlockState state = this.f_19853_.m_8055_(pos);
            return state.m_60795_() || state.m_60734_() == net.minecraft.world.level.block.Blocks.f_49990_
                    ? null : net.minecraft.world.phys.shapes.VoxelShape.BLOCK.m_83220_(start, next, pos);
        }, context -> null);
        Vec3 end = blockHit != null ? blockHit.m_82450_() : next;
        net.minecraft.world.phys.EntityHitResult entityHit = ProjectileUtil.m_37304_(this.f_19853_, this, start, end,
                this.m_20191_().m_82363_(motion.f_82479_, motion.f_82480_, motion.f_82481_).m_82400_(1.0), entity -> entity.m_6084_() && entity.m_6087_());
        if (entityHit != null) {
            if (!net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.ProjectileImpactEvent(this, entityHit))) {
                this.m_6532_(entityHit);
            }
        } else if (blockHit != null) {
            if (!net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.ProjectileImpactEvent(this, blockHit))) {
                this.m_6532_(blockHit);
                return;
            }
        }
        this.m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
        this.m_20256_(motion.m_82490_(0.99).m_82520_(0, this.m_20068_() ? 0 : -this.m_7139_(), 0));
    }

    /** getGravity */
    protected float m_7139_() {
        return 0.03F;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
