package bf.entity;

import app.projectile.Launchable;
import bf.grenade.DeployableType;
import bf.grenade.ShockwaveExplosion;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown grenade. It bounces off blocks and goes off once when its fuse has burnt down or when
 * something detonates it (an explosion nearby); a disabled one (burnt by a molotov) goes off
 * without effect.
 */
public class DeployableEntity extends ThrowableProjectile implements Launchable {

    /**
     * Ticks from the throw until the grenade goes off.
     */
    public static final int FUSE_TICKS = 60;
    /**
     * The frag blast's power, as ExplosiveProjectile's explosion radius.
     */
    public static final float EXPLOSION_RADIUS = 5.5F;

    protected DeployableType type = DeployableType.FRAG;
    protected Player thrower;
    protected ItemStack weaponStack = ItemStack.f_41583_;
    private boolean disabled;
    private boolean detonated;

    public DeployableEntity(EntityType<? extends DeployableEntity> entityType, Level level) {
        super(entityType, level);
    }

    public void setType(DeployableType type) {
        this.type = type;
    }

    public DeployableType getDeployableType() {
        return this.type;
    }

    public Player getThrower() {
        return this.thrower;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public void disable() {
        this.disabled = true;
    }

    public boolean hasDetonated() {
        return this.detonated;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.m_5776_() && this.f_19797_ >= FUSE_TICKS) {
            this.detonate();
        }
    }

    /**
     * Goes off once: unless disabled, the deployables within 2 blocks go off with it and a frag
     * grenade's blast (thrown by a player) hurts what stands around it without breaking blocks.
     * The entity is removed either way.
     */
    public void detonate() {
        if (this.detonated) {
            return;
        }
        this.detonated = true;
        if (!this.disabled) {
            List<Entity> nearby = this.f_19853_.m_6249_(this, this.m_20191_().m_82377_(2.0, 2.0, 2.0), entity -> entity instanceof DeployableEntity);
            for (Entity entity : nearby) {
                ((DeployableEntity) entity).detonate();
            }
            if (this.type == DeployableType.FRAG && this.thrower != null) {
                ShockwaveExplosion explosion = new ShockwaveExplosion(this.f_19853_, this.thrower, this.m_20185_(), this.m_20186_(), this.m_20189_(), EXPLOSION_RADIUS, false, Explosion.BlockInteraction.NONE, this.weaponStack);
                explosion.m_46061_();
                explosion.m_46075_(true);
                explosion.m_46080_();
            }
        }
        this.m_146870_();
    }

    /**
     * A block hit reverses the motion across the struck face at half speed.
     */
    @Override
    protected void m_6532_(@Nonnull HitResult hitResult) {
        if (hitResult instanceof BlockHitResult result && hitResult.m_6662_() == HitResult.Type.BLOCK) {
            Vec3 motion = this.m_20184_().m_82490_(0.5);
            switch (result.m_82434_()) {
                case UP, DOWN -> this.m_20334_(motion.f_82479_, -motion.f_82480_, motion.f_82481_);
                case NORTH, SOUTH -> this.m_20334_(motion.f_82479_, motion.f_82480_, -motion.f_82481_);
                case EAST, WEST -> this.m_20334_(-motion.f_82479_, motion.f_82480_, motion.f_82481_);
            }
        }
    }

    /**
     * Starts at the player's eyes, flying along the look direction (turned by velocity and
     * divergence, in fifths of a degree) at str / 2.5 blocks per tick.
     */
    @Override
    public void throwBy(@Nonnull Player player, double str, @Nonnull ItemStack stack, float velocity, float divergence) {
        this.thrower = player;
        this.weaponStack = stack;
        float yaw = (player.m_146908_() + velocity / 5.0F) * 3.1415927F / 180.0F;
        float pitch = (player.m_146909_() + divergence / 5.0F) * 3.1415927F / 180.0F;
        double speed = str / 2.5;
        Vec3 eyes = player.m_20182_().m_82520_(0.0, player.m_20192_(), 0.0);
        this.m_6034_(eyes.f_82479_, eyes.f_82480_, eyes.f_82481_);
        this.f_19790_ = eyes.f_82479_;
        this.f_19791_ = eyes.f_82480_;
        this.f_19792_ = eyes.f_82481_;
        this.m_20334_(-Mth.m_14031_(yaw) * Mth.m_14089_(pitch) * speed, -Mth.m_14031_(pitch) * speed, Mth.m_14089_(yaw) * Mth.m_14089_(pitch) * speed);
    }

    /**
     * Launched from where it stands toward the target at str / 2.5 blocks per tick.
     */
    @Override
    public void throwAt(@Nonnull Vec3 target, double str, @Nonnull ItemStack stack, float velocity, float divergence) {
        this.weaponStack = stack;
        this.m_20256_(target.m_82546_(this.m_20182_()).m_82541_().m_82490_(str / 2.5));
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_7380_(@Nonnull CompoundTag tag) {
        tag.m_128359_("type", this.type.name());
        tag.m_128379_("disabled", this.disabled);
    }

    @Override
    public void m_7378_(@Nonnull CompoundTag tag) {
        this.type = DeployableType.valueOf(tag.m_128461_("type"));
        this.disabled = tag.m_128471_("disabled");
    }

    @Override
    @Nonnull
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
