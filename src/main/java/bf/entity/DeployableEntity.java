package bf.entity;

import app.projectile.ExplosiveProjectile;
import app.projectile.Launchable;
import bf.grenade.DeployableType;
import bf.network.FlashMessage;
import bf.network.NetworkHandler;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown grenade, one of the explosive projectiles (ExplosiveProjectile keys its synced data to
 * this class and chains the deployables near its blast). It bounces off blocks and goes off once
 * when its fuse has burnt down or when something detonates it; only a frag grenade blasts, a flash
 * grenade blinds, and a disabled one (burnt by a molotov) goes off without effect.
 */
public class DeployableEntity extends ExplosiveProjectile implements Launchable {

    /**
     * Ticks from the throw until the grenade goes off.
     */
    public static final int FUSE_TICKS = 60;
    /**
     * The frag blast's power, as ExplosiveProjectile's explosion radius.
     */
    public static final float EXPLOSION_RADIUS = 5.5F;
    /**
     * How far a flash grenade blinds, in blocks: full at the grenade, nothing at this distance.
     */
    public static final double FLASH_RANGE = 16.0;

    protected DeployableType type = DeployableType.FRAG;
    private boolean disabled;

    public DeployableEntity(EntityType<? extends DeployableEntity> entityType, Level level) {
        super(entityType, level);
        this.weaponStack = ItemStack.f_41583_;
    }

    public void setType(DeployableType type) {
        this.type = type;
    }

    public DeployableType getDeployableType() {
        return this.type;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public void disable() {
        this.disabled = true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.m_5776_() && this.f_19797_ >= FUSE_TICKS) {
            this.detonate();
        }
    }

    /**
     * Goes off once through ExplosiveProjectile's detonation; a disabled grenade and the grenades
     * other than frag do not blast. On the server a flash grenade blinds the players who see it;
     * fire, smoke and decoy grenades are only removed.
     */
    @Override
    public void detonate() {
        if (!this.exploded && !this.disabled && !this.f_19853_.m_5776_() && this.type == DeployableType.FLASH) {
            this.flash();
        }
        if (this.disabled || this.type != DeployableType.FRAG) {
            this.disableExplode();
        }
        super.detonate();
    }

    /**
     * Each player within FLASH_RANGE gets the flash (FlashMessage), the brighter the nearer and the
     * more of the player the grenade sees; a player it cannot see at all is not blinded.
     */
    private void flash() {
        Vec3 pos = this.m_20182_();
        for (Player player : this.f_19853_.m_6907_()) {
            float intensity = (float) (1.0 - player.m_20182_().m_82554_(pos) / FLASH_RANGE) * Explosion.m_46064_(pos, player);
            if (intensity > 0.0F && player instanceof ServerPlayer serverPlayer) {
                NetworkHandler.sendToPlayer(new FlashMessage(intensity), serverPlayer);
            }
        }
    }

    @Override
    public boolean isIncendiary() {
        return false;
    }

    /**
     * Only incendiary blasts use the damage and spread (falling blocks); a frag grenade has none.
     */
    @Override
    public int getDamage() {
        return 0;
    }

    @Override
    public Vec2 getSpread() {
        return Vec2.f_82462_;
    }

    /**
     * What vehicles in reach of the blast take.
     */
    @Override
    public float getPower() {
        return EXPLOSION_RADIUS;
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
     * divergence, in fifths of a degree) at str / 2.5 blocks per tick; it keeps a copy of the
     * stack thrown, which the thrower's hand then loses.
     */
    @Override
    public void throwBy(@Nonnull Player player, double str, @Nonnull ItemStack stack, float velocity, float divergence) {
        this.thrower = player;
        this.weaponStack = stack.m_41777_();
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
    public void m_7380_(@Nonnull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("type", this.type.name());
        tag.m_128379_("disabled", this.disabled);
    }

    @Override
    public void m_7378_(@Nonnull CompoundTag tag) {
        super.m_7378_(tag);
        this.type = DeployableType.valueOf(tag.m_128461_("type"));
        this.disabled = tag.m_128471_("disabled");
    }
}
