// Stand-in for Minecraft's entity: id, UUID, position, rotation, motion and its level; no physics.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public Level f_19853_;
    public int f_19797_;
    private final EntityType<?> type;
    private int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean removed;
    private boolean silent;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.m_8097_();
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_19879_() {
        return id;
    }

    public void m_20234_(int value) {
        this.id = value;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_20084_(UUID value) {
        this.uuid = value;
    }

    public String m_20149_() {
        return uuid.toString();
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_20192_() {
        return 0.85F;
    }

    public double m_20188_() {
        return y + m_20192_();
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos(x, y, z);
    }

    public BlockPos m_20097_() {
        return new BlockPos(x, y - 0.2, z);
    }

    public void m_6034_(double px, double py, double pz) {
        this.x = px;
        this.y = py;
        this.z = pz;
    }

    public void m_6021_(double px, double py, double pz) {
        m_6034_(px, py, pz);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float value) {
        this.yRot = value;
    }

    public void m_146926_(float value) {
        this.xRot = value;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 value) {
        this.deltaMovement = value;
    }

    public void m_20334_(double dx, double dy, double dz) {
        m_20256_(new Vec3(dx, dy, dz));
    }

    public double m_20238_(Vec3 pos) {
        return m_20182_().m_82557_(pos);
    }

    public double m_20280_(Entity other) {
        return m_20238_(other.m_20182_());
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    /** One game tick: applies the motion unless the entity has no gravity and no motion. */
    public void m_8119_() {
        if (!deltaMovement.equals(Vec3.f_82478_)) {
            m_6034_(x + deltaMovement.f_82479_, y + deltaMovement.f_82480_, z + deltaMovement.f_82481_);
        }
    }

    public void m_146870_() {
        this.removed = true;
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_20067_() {
        return silent;
    }

    public void m_20225_(boolean value) {
        this.silent = value;
    }

    public boolean m_20068_() {
        return false;
    }

    public boolean m_6128_() {
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public Component m_7755_() {
        return type.m_20676_();
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public String m_6302_() {
        return m_20149_();
    }

    public void m_213846_(Component message) {
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public abstract Packet<?> m_5654_();

    /** getSoundSource: the category this entity's sounds play in. */
    public net.minecraft.sounds.SoundSource m_5720_() {
        return net.minecraft.sounds.SoundSource.NEUTRAL;
    }

    /** moveTo(x, y, z, yRot, xRot) */
    public void m_7678_(double px, double py, double pz, float yRot, float xRot) {
        m_6034_(px, py, pz);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
    private float sizeEyeHeight = 1.62F;

    /** refreshDimensions: the size for the standing pose, as Forge's size event leaves it */
    public void m_6210_() {
        net.minecraftforge.event.entity.EntityEvent.Size event = new net.minecraftforge.event.entity.EntityEvent.Size(this, Pose.STANDING, dimensions, sizeEyeHeight);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
        this.dimensions = event.getNewSize();
        this.sizeEyeHeight = event.getNewEyeHeight();
    }

    /** getBbWidth */
    public float m_20205_() {
        return dimensions.f_20377_;
    }

    /** getBbHeight */
    public float m_20206_() {
        return dimensions.f_20378_;
    }

    /** xo, yo, zo: the position at the start of the current tick (the level sets them). */
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;

    /** getPosition(partialTicks): between the position at the start of the tick and now. */
    public Vec3 m_20318_(float partialTicks) {
        return new Vec3(f_19790_ + (x - f_19790_) * partialTicks, f_19791_ + (y - f_19791_) * partialTicks,
                f_19792_ + (z - f_19792_) * partialTicks);
    }

    /** setRot */
    protected void m_19915_(float yRot, float xRot) {
        m_146922_(yRot);
        m_146926_(xRot);
    }

    /** getBoundingBox: the box of the type's width and height standing at the position. */
    public net.minecraft.world.phys.AABB m_20191_() {
        double half = type.getWidth() / 2.0;
        return new net.minecraft.world.phys.AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + type.getHeight(), m_20189_() + half);
    }

    /** isInWater: the block at the position is water. */
    public boolean m_20069_() {
        return f_19853_.m_8055_(m_20183_()).m_60734_() == net.minecraft.world.level.block.Blocks.f_49990_;
    }

    protected final net.minecraft.network.syncher.SynchedEntityData f_19804_ = new net.minecraft.network.syncher.SynchedEntityData(this);

    /** getEntityData */
    public net.minecraft.network.syncher.SynchedEntityData m_20088_() {
        return f_19804_;
    }

    /** onSyncedDataUpdated */
    public void m_7350_(net.minecraft.network.syncher.EntityDataAccessor<?> key) {
    }

    private boolean onGround;

    /** onGround: the last move ended on a block that is not air */
    public boolean m_20096_() {
        return onGround;
    }

    /** move: by the motion given; a fall stops on top of the first block that is not air */
    public void m_6478_(MoverType type, Vec3 motion) {
        double x = m_20185_() + motion.f_82479_, y = m_20186_() + motion.f_82480_, z = m_20189_() + motion.f_82481_;
        net.minecraft.core.BlockPos feet = new net.minecraft.core.BlockPos(x, y, z);
        if (motion.f_82480_ <= 0 && !f_19853_.m_8055_(feet).m_60795_()) y = feet.m_123342_() + 1;
        this.onGround = motion.f_82480_ <= 0 && y == Math.floor(y) && !f_19853_.m_8055_(new net.minecraft.core.BlockPos(x, y - 1, z)).m_60795_();
        m_6034_(x, y, z);
    }
}
