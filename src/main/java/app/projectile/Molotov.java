/*
 * Thrown fire projectile that is removed in water or after 80 ticks. Otherwise, while ignited and
 * past tick 5, it plays flame sounds and particles on the client. On the server it ignites nearby
 * projectiles of this class, disables deployables and randomly burns living entities. Block hits
 * decay bounciness, reflect the motion across the struck face and may pin it through the stuck
 * flag that the tick reads. throwBy turns a player's facing into a start point and angles, and
 * launch adds the resulting velocity to the current motion.
 */
package app.projectile;

import com.cyvovia.soldafen.common.registry.ModSounds;

import javax.annotation.Nonnull;

import app.weapon.FireDamageSource;
import bf.entity.DeployableEntity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Molotov extends ThrowableProjectile implements Launchable
{
    /**
     * Decays by a factor of 0.8 on every hit before it is used, entity hits included, so the first
     * block bounce keeps 0.48 of the reflected component and the second keeps 0.384.
     */
    protected float bounciness = 0.6f;
    protected int bounceCount = 0;
    protected boolean ignited = true;
    /**
     * Once set it is not cleared here; each tick then zeroes the motion after the base tick has
     * moved the projectile.
     */
    protected boolean stuck = false;
    protected Player thrower;

    public Molotov(@Nonnull EntityType<? extends ThrowableProjectile> entityType, @Nonnull Level level)
    {
        super(entityType, level);
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        Vec3 vec = this.m_20318_(1f);
        if (this.stuck) this.m_20334_(0, 0, 0);
        // Water is checked first, so a submerged projectile is removed with a splash even while
        // ignited.
        if (this.m_20069_())
        {
            this.f_19853_.m_7106_(ParticleTypes.f_123755_, vec.f_82479_, vec.f_82480_, vec.f_82481_, 0.0d, 0.0d, 0.0d);
            if (this.f_19853_.m_5776_()) this.f_19853_.m_7785_(vec.f_82479_, vec.f_82480_, vec.f_82481_, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            this.m_146870_();
        } else if (this.f_19797_ > 80)
        {
            this.m_146870_();
        } else if (this.ignited && this.f_19797_ > 5)
        {
            if (this.f_19853_.m_5776_())
            {
                // Roughly one tick in twenty plays one of two sounds, picked with equal odds, at a
                // pitch between 1.0 and 1.2.
                if (Math.random() < 0.05f)
                {
                    this.f_19853_.m_7785_(
                            this.m_20318_(1f).f_82479_,
                            this.m_20318_(1f).f_82480_,
                            this.m_20318_(1f).f_82481_,
                            Math.random() < 0.5 ? SoundEvents.f_11936_ : ModSounds.SOUND_ENTITY_FLAME_IGNITE.get(),
                            SoundSource.PLAYERS,
                            1.5f,
                            (float) (1f + (0.2f * Math.random())),
                            false);
                }
                if (Math.random() < .25f)
                {
                    this.f_19853_.m_6493_(
                            ParticleTypes.f_123756_,
                            true,
                            vec.f_82479_, vec.f_82480_, vec.f_82481_,
                            0d, 0d, 0d
                    );
                }
            } else
            {
                // Grows the hitbox by 0.75 on every side; the query also returns this projectile,
                // which is skipped because it is already ignited.
                AABB aabb = this.m_20191_().m_82377_(0.75D, 0.75D, 0.75D);
                for (Molotov molly : this.f_19853_.m_45976_(Molotov.class, aabb))
                {
                    if (Math.random() < .75f && !molly.ignited)
                    {
                        molly.ignite(this);
                    }
                }
                for (DeployableEntity deployableEntity : this.f_19853_.m_45976_(DeployableEntity.class, aabb))
                {
                    if (!deployableEntity.isDisabled()) deployableEntity.disable();
                }
                // Searches a box 2.75 beyond the hitbox; at a 0.2 chance per tick over ticks 6 to
                // 80, an entity standing there throughout takes about 15 hits of 4 damage.
                for (LivingEntity livingEntity : this.f_19853_.m_45976_(LivingEntity.class, aabb.m_82377_(2d, 2d, 2d)))
                {
                    if (Math.random() < 0.2f) livingEntity.m_6469_(new FireDamageSource(this.thrower), 4);
                }
            }
        }
    }

    @Override
    protected void m_6532_(@Nonnull HitResult hitResult)
    {
        this.bounciness *= .8f;
        if ((hitResult instanceof BlockHitResult result) && hitResult.m_6662_().equals(HitResult.Type.BLOCK))
        {
            Vec3 vec = this.m_20184_();
            // Example: motion (0, -1, 0.4) hitting an UP face on the first hit is halved to (0,
            // -0.5, 0.2), then y becomes -0.48 * -0.5 = 0.24.
            vec = this.bounceCount >= 3 ? vec.m_82490_(.25d) : vec.m_82490_(.5d);
            double x = vec.f_82479_;
            double y = vec.f_82480_;
            double z = vec.f_82481_;

            Vec3 vecParticles = this.m_20318_(1f);
            this.f_19853_.m_7106_(ParticleTypes.f_123756_,
                    vecParticles.f_82479_, vecParticles.f_82480_, vecParticles.f_82481_,
                    0d, 0d, 0d);

            // Only the axis normal to the struck face is reversed and scaled by bounciness; the
            // other two components keep their reduced values.
            switch (result.m_82434_())
            {
                case UP:
                    this.m_20334_(vec.f_82479_, -this.bounciness * y, vec.f_82481_);
                    break;
                case DOWN:
                    this.m_20334_(vec.f_82479_, -this.bounciness * y, vec.f_82481_);
                    break;
                case NORTH:
                    this.m_20334_(vec.f_82479_, vec.f_82480_, -this.bounciness * z);
                    break;
                case EAST:
                    this.m_20334_(-this.bounciness * x, vec.f_82480_, vec.f_82481_);
                    break;
                case SOUTH:
                    this.m_20334_(vec.f_82479_, vec.f_82480_, -this.bounciness * z);
                    break;
                case WEST:
                    this.m_20334_(-this.bounciness * x, vec.f_82480_, vec.f_82481_);
                    break;
            }
            this.stick(result);
        }
    }

    @Override
    protected void m_8097_() {}

    @Override
    @Nonnull
    public Packet<?> m_5654_()
    {
        return new ClientboundAddEntityPacket(this);
    }

    /**
     * speed is str / 2.5, so str 5 gives 2.0. The start point is half a block toward yaw plus 15
     * degrees, at eye height. Velocity and divergence shift yaw and pitch by a fifth, so velocity
     * 10 adds 2 degrees.
     */
    @Override
    public void throwBy(@Nonnull Player player, double str, @Nonnull ItemStack stack, float velocity, float divergence)
    {
        this.thrower = player;
        double speed = str / 2.5d;
        Vec3 vec = player.m_20318_(1f);
        double xOff = -Mth.m_14031_((player.m_146908_() + 15.0f) / 180.0f * 3.1415927f);
        double zOff = Mth.m_14089_((player.m_146908_() + 15.0f) / 180.0f * 3.1415927f);
        this.launch(
                vec.m_82520_(xOff / 2, player.m_20192_(), zOff / 2),
                player.m_146908_() + velocity / 5f,
                player.m_146909_() + divergence / 5f,
                speed, speed);
    }

    @Override
    public void throwAt(@Nonnull Vec3 target, double str, @Nonnull ItemStack stack, float velocity, float divergence) {}

    public void ignite(Molotov otherMolotov)
    {
        this.ignited = true;
    }

    /**
     * Pins the projectile with a 0.2 chance per block hit; the tick then holds its motion at zero.
     */
    protected void stick(@Nonnull BlockHitResult result)
    {
        if (Math.random() < 0.2f)
        {
            this.stuck = true;
        }
    }

    // Aims from the given position along yaw and pitch, adding to the motion and placing the projectile ahead of it
    protected void launch(Vec3 vec, float yaw, float pitch, double horizontalSpeed, double speed) {
        // Only yaw is stored as rotation; pitch shapes the motion, but the body pitch is set to
        // zero.
        this.m_19915_(yaw, 0.0F);
        // Unit heading in the horizontal plane: yaw 0 gives (0, 1), pointing along +z.
        double x_left = -Mth.m_14031_(yaw * 3.141593F / 180.0F);
        double z_forward = Mth.m_14089_(yaw * 3.141593F / 180.0F);
        if (speed == 0) {
            speed = horizontalSpeed > 0 ? horizontalSpeed : 0;
        }
        Vec3 vec3 = m_20184_();
        // Example with yaw 0, pitch -30 and both speeds 2: the motion gains (0, 1.0, about 1.73)
        // on top of what it already had.
        this.m_20334_(
                vec3.f_82479_ + (horizontalSpeed * x_left * Mth.m_14089_(pitch / 180.0F * 3.141593F)),
                vec3.f_82480_ + (-speed * Mth.m_14031_(pitch / 180.0F * 3.141593F)),
                vec3.f_82481_ + (horizontalSpeed * z_forward * Mth.m_14089_(pitch / 180.0F * 3.141593F)));
        // Starts 0.8 ahead along the heading and raised by the negated pitch, truncated to an int,
        // times 2/90, so pitch -30 lifts it by about 0.67.
        this.m_6034_(
                vec.f_82479_ + x_left * 0.8,
                vec.f_82480_ + ((-(int)pitch) * 2d / 90d),
                vec.f_82481_ + z_forward * 0.8);
        // Previous-position fields match the new position so the first frame does not interpolate
        // from an older spot.
        Vec3 position = this.m_20318_(1.0F);
        this.f_19790_ = position.f_82479_;
        this.f_19791_ = position.f_82480_;
        this.f_19792_ = position.f_82481_;
    }
}
