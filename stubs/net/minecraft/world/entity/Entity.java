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

    /** One game tick: the base tick; an entity moves only where its own tick moves it. */
    public void m_8119_() {
        m_6075_();
    }

    /** rideTick: a passenger's tick, after its vehicle's; then the vehicle puts it in its seat. */
    public void m_6083_() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (vehicle != null) {
            vehicle.m_7332_(this);
        }
    }

    /** positionRider: the passenger sits the riding offset above the vehicle's feet. */
    public void m_7332_(Entity passenger) {
        if (m_20363_(passenger)) {
            passenger.m_6034_(x, y + m_6048_(), z);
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
        return noGravity;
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

    /** moveTo(x, y, z, yRot, xRot): also where it was and how it was turned a tick ago. */
    public void m_7678_(double px, double py, double pz, float yRot, float xRot) {
        m_6034_(px, py, pz);
        m_146922_(yRot);
        m_146926_(xRot);
        f_19790_ = px;
        f_19791_ = py;
        f_19792_ = pz;
        f_19859_ = yRot;
        f_19860_ = xRot;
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

    private boolean shiftKeyDown;

    /** baseTick: the per-tick upkeep every entity does (nothing here beyond what subclasses add). */
    public void m_6075_() {
    }

    /** handleEntityEvent */
    public void m_7822_(byte id) {
    }

    /** playSound: at the entity, heard by everyone near. */
    public void m_5496_(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) {
        if (!silent && f_19853_ != null) {
            f_19853_.m_5594_(null, m_20183_(), sound, m_5720_(), volume, pitch);
        }
    }

    /** isShiftKeyDown */
    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /** setShiftKeyDown */
    public void m_20260_(boolean value) {
        this.shiftKeyDown = value;
    }

    /** distanceToSqr to a point */
    public double m_20275_(double px, double py, double pz) {
        double dx = m_20185_() - px, dy = m_20186_() - py, dz = m_20189_() - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getEyePosition */
    public Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    /** getRelativePortalPosition */
    protected Vec3 m_7643_(net.minecraft.core.Direction.Axis axis, net.minecraft.BlockUtil.FoundRectangle rectangle) {
        return new Vec3(0.5, 0.0, 0.0);
    }

    /** What movement of the entity sets off (sounds, game events). */
    public enum MovementEmission {
        NONE, SOUNDS, EVENTS, ALL
    }

    /** getMovementEmission */
    protected MovementEmission m_142319_() {
        return MovementEmission.ALL;
    }

    /** yRotO, xRotO: the rotation of the last tick. */
    public float f_19859_;
    public float f_19860_;
    /** blocksBuilding */
    public boolean f_19850_;
    /** moveDist: how far the entity has walked. */
    public float f_19788_;
    private final java.util.List<Entity> passengers = new java.util.ArrayList<>();
    private Entity vehicle;
    private boolean glowingTag;
    private float yHeadRot;

    /** getPassengers */
    public java.util.List<Entity> m_20197_() {
        return java.util.Collections.unmodifiableList(passengers);
    }

    /** hasPassenger */
    public boolean m_20363_(Entity entity) {
        return passengers.contains(entity);
    }

    /** getVehicle */
    public Entity m_20202_() {
        return vehicle;
    }

    /** startRiding: gets on the entity (leaving any other vehicle first). */
    public boolean m_20329_(Entity entity) {
        return m_7998_(entity, false);
    }

    /** startRiding(entity, force): forced, the vehicle is not asked whether it takes the passenger. */
    public boolean m_7998_(Entity entity, boolean force) {
        if (entity == vehicle || entity == this || entity == null || entity.m_20365_(this) && entity.vehicle == this) return false;
        if (!force && !entity.m_7310_(this)) return false;
        if (vehicle != null) m_8127_();
        this.vehicle = entity;
        entity.m_20348_(this);
        return true;
    }

    /** stopRiding */
    public void m_8127_() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.m_20351_(this);
        }
    }

    /** ejectPassengers */
    public void m_20153_() {
        for (Entity passenger : new java.util.ArrayList<>(passengers)) passenger.m_8127_();
    }

    /** addPassenger */
    protected void m_20348_(Entity passenger) {
        passengers.add(passenger);
    }

    /** removePassenger */
    protected void m_20351_(Entity passenger) {
        passengers.remove(passenger);
    }

    /** isPassengerOfSameVehicle */
    public boolean m_20365_(Entity other) {
        return vehicle != null && vehicle == other.vehicle;
    }

    /** getControllingPassenger: the first passenger. */
    public Entity m_6688_() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    /** isControlledByLocalInstance: a player steers it on that player's own client, otherwise the server does. */
    public boolean m_6109_() {
        Entity controller = m_6688_();
        if (controller instanceof net.minecraft.world.entity.player.Player player) {
            return player.m_7578_();
        }
        return f_19853_ != null && !f_19853_.m_5776_();
    }

    /** isPushable */
    public boolean m_6094_() {
        return false;
    }

    /** canBeCollidedWith */
    public boolean m_5829_() {
        return false;
    }

    /** setYBodyRot */
    public void m_5618_(float rot) {
    }

    /** getYHeadRot */
    public float m_6080_() {
        return yHeadRot;
    }

    /** setYHeadRot */
    public void m_5616_(float rot) {
        this.yHeadRot = rot;
    }

    /** setPos(Vec3) */
    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** absMoveTo */
    public void m_19890_(double px, double py, double pz, float yRot, float xRot) {
        m_6034_(px, py, pz);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    /** lerpTo: the host moves straight to the target. */
    public void m_6453_(double px, double py, double pz, float yRot, float xRot, int steps, boolean teleport) {
        m_19890_(px, py, pz, yRot, xRot);
    }

    /** syncPacketPositionCodec: the position the network last agreed on. */
    public void m_217006_(double px, double py, double pz) {
        this.syncedPosition = new Vec3(px, py, pz);
    }

    private Vec3 syncedPosition = Vec3.f_82478_;

    /** checkInsideBlocks: nothing inside blocks acts on entities in the host. */
    protected void m_20101_() {
    }

    /** getDirection: the horizontal facing of the yaw. */
    public net.minecraft.core.Direction m_6350_() {
        int quarter = net.minecraft.util.Mth.m_14107_(m_146908_() / 90.0F + 0.5D) & 3;
        return new net.minecraft.core.Direction[]{net.minecraft.core.Direction.SOUTH, net.minecraft.core.Direction.WEST,
                net.minecraft.core.Direction.NORTH, net.minecraft.core.Direction.EAST}[quarter];
    }

    /** getEyePosition(partialTicks) */
    public Vec3 m_20299_(float partialTicks) {
        Vec3 at = m_20318_(partialTicks);
        return new Vec3(at.f_82479_, at.f_82480_ + m_20192_(), at.f_82481_);
    }

    /** getLookAngle */
    public Vec3 m_20154_() {
        float pitch = m_146909_() * 0.017453292F;
        float yaw = -m_146908_() * 0.017453292F;
        float cosYaw = (float) Math.cos(yaw), sinYaw = (float) Math.sin(yaw);
        float cosPitch = (float) Math.cos(pitch), sinPitch = (float) Math.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    /** setGlowingTag */
    public void m_146915_(boolean glowing) {
        this.glowingTag = glowing;
    }

    private Component customName;

    /** setCustomName */
    public void m_6593_(Component name) {
        this.customName = name;
    }

    /** getPassengersRidingOffset: how high above the entity's feet its passengers sit. */
    public double m_6048_() {
        return 0.75;
    }

    private boolean noGravity;

    /** setNoGravity */
    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** Forge's isEyeInFluidType: whether the block at the eyes holds that fluid (water only in the host). */
    public boolean isEyeInFluidType(net.minecraftforge.fluids.FluidType type) {
        if (f_19853_ == null || type != net.minecraftforge.common.ForgeMod.WATER_TYPE.get()) return false;
        return !f_19853_.m_6425_(new BlockPos(m_146892_())).m_76178_();
    }

    /** fallDistance */
    public float f_19789_;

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

    /** lookAt: turns the entity so its eyes (or feet) face the point. */
    public void m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor == net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES ? m_146892_() : m_20182_();
        double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        m_146926_(net.minecraft.util.Mth.m_14177_((float) -(Math.atan2(dy, horizontal) * 57.2957763671875)));
        m_146922_(net.minecraft.util.Mth.m_14177_((float) (Math.atan2(dz, dx) * 57.2957763671875) - 90.0F));
        m_5616_(m_146908_());
    }

    /** isInvisibleTo */
    public boolean m_20177_(net.minecraft.world.entity.player.Player player) {
        return false;
    }

    /** getTeam: the scoreboard team (the host keeps no scoreboard). */
    public net.minecraft.world.scores.Team m_5647_() {
        return null;
    }

    /** walkDist: the distance walked, and its value a tick ago (walkDistO) */
    public float f_19787_;
    public float f_19867_;
    /** invulnerableTime: ticks the entity takes no damage after a hit */
    public int f_19802_;
    private int remainingFireTicks;

    /** setSecondsOnFire */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    /** isUnderWater: the block at the eyes is water. */
    public boolean m_5842_() {
        return f_19853_.m_8055_(new net.minecraft.core.BlockPos(m_20185_(), m_20188_(), m_20189_())).m_60734_() == net.minecraft.world.level.block.Blocks.f_49990_;
    }

    /** clearFire: puts the entity out. */
    public void m_20095_() {
        remainingFireTicks = 0;
    }

    private boolean invisible;

    /** setInvisible */
    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    /** getRotationVector: (pitch, yaw). */
    public net.minecraft.world.phys.Vec2 m_20155_() {
        return new net.minecraft.world.phys.Vec2(m_146909_(), m_146908_());
    }

    /** getViewXRot: the pitch between the last tick and this one */
    public float m_5686_(float partialTick) {
        return partialTick == 1.0F ? m_146909_() : f_19860_ + (m_146909_() - f_19860_) * partialTick;
    }

    /** canAddPassenger: by default an entity carries one rider. */
    protected boolean m_7310_(Entity passenger) {
        return this.passengers.isEmpty();
    }

    /** interact: what a player's right-click on the entity does; by default nothing. */
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    /** isPickable: whether the crosshair can pick the entity. */
    public boolean m_6087_() {
        return false;
    }

    /** isSpectator: only a player can be one. */
    public boolean m_5833_() {
        return false;
    }

    /** onPassengerTurned: a passenger turned its view. */
    public void m_7340_(Entity passenger) {
    }
}
