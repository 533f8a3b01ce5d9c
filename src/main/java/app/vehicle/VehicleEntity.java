/*
 * Models a multi-seat vehicle entity whose health, engine flag, driver team name, key flags and
 * speed live in synced entity data. Each tick, m_8119_ moves the body toward targets stored by
 * m_6453_ and records position history. It then sets engine state from the driver seat, runs
 * per-side module and upgrade work, and hands control to spec.entityType. Seating in m_7310_ and
 * the driver id both work with team names, and damage flows from applyDamage into destroy and
 * later tickExplosion. The spec is built lazily by getSpec and must exist before the input and
 * speed getters run, which m_8097_ ensures.
 */
package app.vehicle;

import bf.blockentity.BlockEntityLabel;
import soldafen.bot.BotEntity;
import bf.effect.Effect;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.game.Team2;
import app.util.Interpolation;
import bf.network.AmountMessage;
import bf.network.NetworkHandler;
import bf.network.SpawnPointMessage;
import bf.modules.EntityPart;
import app.projectile.ExplosionType;
import app.projectile.MapMarker;
import app.projectile.MatchEntity;
import bf.stat.StatKeys;
import soldafen.vehicle.sound.BaseVehicleSoundSet;
import bf.vehicle.stats.RenderSettings;
import bf.vehicle.stats.TankSettings;

import com.cyvovia.soldafen.SoldaFen;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.BlockUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * As a MapMarker it supplies an icon only while the passenger list is empty, at a fixed marker
 * vector.
 */
public abstract class VehicleEntity extends MatchEntity implements MapMarker {
    /**
     * Marker icon returned by getIcon while nobody rides.
     */
    private static final ResourceLocation ICON_TEXTURE =
            SoldaFen.resourceLocation("textures/misc/worldpoint/vehicle.png");

    /**
     * Synced health, which starts at spec.health in m_8097_; isDestroyed treats zero or below as
     * destroyed.
     */
    private static final EntityDataAccessor<Float> DATA_HEALTH =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> DATA_ENGINE_ON =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Team name of the first player passenger that has a team, or an empty string; rewritten every
     * server tick by updateDriverId and compared by isDriver and m_7310_.
     */
    private static final EntityDataAccessor<String> DATA_DRIVER_ID =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135030_);
    /**
     * The six key flags below and DATA_SPEED hold input written through the setters; the getters
     * skip them on the driver's own client and read spec.entityType instead.
     */
    private static final EntityDataAccessor<Boolean> DATA_FORWARD_HELD =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_BACK_HELD =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_LEFT_HELD =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_RIGHT_HELD =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SPRINT_HELD =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_JUMP_HELD =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Float> DATA_SPEED =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Shared by two timers: the empty ticks before abandonment damage starts, and the delay
     * between destruction and the final step of tickExplosion.
     */
    private final int TIMEOUT_TICKS = 1200;
    /**
     * Abandonment damage lands when the check counter reaches this value, so the counter runs 0 to
     * 60 and one hit falls every 61 empty ticks.
     */
    private final int CHECK_INTERVAL_TICKS = 60;
    /**
     * Block entities created in the constructor and linked back to this vehicle through
     * setVehicle.
     */
    private final BlockEntityLabel primaryBlock;
    private final BlockEntityLabel secondaryBlock;
    /**
     * Sway state, updated every tick in m_8119_ and read by m_7332_ to tilt seat offsets.
     */
    public TankSwayController motionState = new TankSwayController();
    /**
     * Set to 10 by m_6453_ and lowered once per updateInterpolation step; zero means nothing is
     * pending.
     */
    private int interpSteps; // Counter for smooth interpolation
    private double interpX, interpY, interpZ; // Interpolation target
    private double interpYaw, interpPitch;    // Interpolation rotation target
    /**
     * Stays false until someone has ridden, so a vehicle that never had a passenger takes no
     * abandonment damage even though emptyTicks starts at the timeout.
     */
    private boolean hadPassengers = false;
    private int emptyTicks = TIMEOUT_TICKS;
    private int emptyCheckTicks = 0;
    /**
     * Counts down only while destroyed: tickExplosion returns for 1200 calls and finishes on the
     * next.
     */
    private int explodeTicks = TIMEOUT_TICKS;
    /**
     * Built on the first getSpec call and reused; several getters read this field directly and so
     * require it to be set already.
     */
    private TankSettings<VehicleEntity> spec;
    /**
     * Position history for getInterpolatedPosition; both start at the origin and are shifted once
     * per tick, previous first.
     */
    private Vec3 currentPos = new Vec3(0, 0, 0);
    private Vec3 previousPos = new Vec3(0, 0, 0);

    public VehicleEntity(
            EntityType<?> entityType, Level level,
            BlockEntityType<? extends BlockEntityLabel> bt, BlockState blockState1,
            BlockEntityType<? extends BlockEntityLabel> bt2, BlockState blockState2) {
        super(entityType, level);

        // Each block entity is made at BlockPos.f_121853_ from its type and state, then given this
        // vehicle as owner.
        BlockEntityLabel mbe1 = bt.m_155264_(BlockPos.f_121853_, blockState1);
        BlockEntityLabel mbe2 = bt2.m_155264_(BlockPos.f_121853_, blockState2);
        this.primaryBlock = mbe1;
        this.secondaryBlock = mbe2;
        mbe1.setVehicle(this);

        mbe2.setVehicle(this);

        this.f_19850_ = true;
    }

    /**
     * Collision test used by m_7337_: the other entity must answer true to m_5829_ or m_6094_, and
     * entity1.m_20365_(entity2) must be false.
     */
    public static boolean isCollidable(Entity entity1, Entity entity2) {
        return (entity2.m_5829_() || entity2.m_6094_()) && !entity1.m_20365_(entity2);
    }

    public BlockEntityLabel getPrimaryBlock() {
        return this.primaryBlock;
    }

    public BlockEntityLabel getSecondaryBlock() {
        return this.secondaryBlock;
    }

    protected abstract TankSettings<VehicleEntity> buildSpec();

    public abstract BaseVehicleSoundSet<?> getModel();

    public abstract Packet<?> createSpawnPacket();

    public abstract float getDriveFactor();

    /**
     * buildSpec runs only while spec is null, so after a non-null build every call returns the
     * same object.
     */
    public TankSettings<VehicleEntity> getSpec() {
        if (spec == null) {
            spec = buildSpec();
        }
        return spec;
    }

    public TankSwayController getMotionState() {
        return motionState;
    }

    /**
     * Abandonment timer, run each server tick from m_8119_. Any passenger resets emptyTicks to 0.
     * Once a vehicle that has carried someone stays empty for 1200 ticks, it calls
     * applyDamage(null, 1) every 61 ticks. This continues until health reaches zero, after which
     * the isDestroyed check stops the timer. With no match nothing happens.
     */
    public void tickAbandonment() {
        if (this.isDestroyed() || this.match == null) {
            return;
        }

        // If the vehicle is not empty, reset timer
        if (!m_20197_().isEmpty()) {
            this.emptyTicks = 0;
            this.hadPassengers = true;
            // If vehicle has been empty for a while and timeout reached
        } else if (this.hadPassengers && this.emptyTicks++ >= TIMEOUT_TICKS) {
            // Apply damage every CHECK_INTERVAL_TICKS
            if (this.emptyCheckTicks++ >= CHECK_INTERVAL_TICKS) {
                this.emptyCheckTicks = 0;
                this.applyDamage(null, 1.0F);
            }
        }
    }

    /**
     * Passengers are checked in list order; players without a game session or without a team are
     * skipped, and null means nobody qualified.
     */
    private String findDriverId() {
        GameManager gameManager = GameManager.getInstance();

        // Find first player passenger and use their team
        for (Entity passenger : this.m_20197_()) {
            if (passenger instanceof Player player) {
                GameSession game = gameManager.getGameForPlayer(player);
                if (game == null) continue;

                Team2 team = game.getGameMode().getTeam(player);
                if (team != null) {
                    return team.getName();
                }
            }
        }

        return null;
    }

    /**
     * Runs each server tick while destroyed. The first 1200 calls only count down. On the next
     * call it runs m_146870_ and sends each ServerPlayer from f_19853_.m_6907_() a vehicle
     * explosion message at the current coordinates, with camera shake values 0.2 and 1.5.
     */
    public void tickExplosion() {
        if (this.explodeTicks-- > 0) {
            return;
        }
        this.m_146870_();

        for (Player player : this.f_19853_.m_6907_()) {
            if (player instanceof ServerPlayer serverPlayer) {
                final Vec2 cameraShake = new Vec2(0.2F, 1.5F);
                NetworkHandler.sendToPlayer(
                        new SpawnPointMessage(
                                ExplosionType.VEHICLE_EXPLOSION,
                                new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_()),
                                true, 1, cameraShake.f_82470_, cameraShake.f_82471_
                        ), serverPlayer
                );
            }
        }
    }

    public boolean isDestroyed() {
        return this.getHealth() <= 0;
    }

    /**
     * Reads this.spec directly, so m_8097_ must have run. With no input object it reports 0. On
     * the driver's own client it returns the input object's steering value; everywhere else it
     * returns the synced DATA_SPEED.
     */
    public float getSpeed() {
        if (this.spec.entityType == null) return 0.0f;
        return this.f_19853_.f_46443_ && this.isClientDriver() ?
                this.spec.entityType.steering : this.f_19804_.m_135370_(DATA_SPEED);
    }

    public void setSpeed(float speed) {
        this.f_19804_.m_135381_(DATA_SPEED, speed);
    }

    public float getHealth() {
        return this.f_19804_.m_135370_(DATA_HEALTH);
    }

    public void setHealth(float health) {
        this.f_19804_.m_135381_(DATA_HEALTH, health);
    }

    public boolean isEngineOn() {
        return this.f_19804_.m_135370_(DATA_ENGINE_ON);
    }

    public void setEngineOn(boolean engineOn) {
        this.f_19804_.m_135381_(DATA_ENGINE_ON, engineOn);
    }

    /**
     * Matches by team, not by seat: true when the player's team name equals the stored driver id,
     * so any teammate of the driving player counts. Players without a session or team get false.
     */
    public boolean isDriver(Player player) {
        GameManager gameManager = GameManager.getInstance();
        GameSession game = gameManager.getGameForPlayer(player);
        if (game == null) return false;
        Team2 team = game.getGameMode().getTeam(player);
        return team != null && team.getName().equals(this.getDriverId());
    }

    /**
     * Both flags come from the rider's seat settings; an entity that is not a passenger has none
     * and gets false.
     */
    public boolean isRiderProtected(Entity entity) {
        RenderSettings seatData = this.getSeatData(entity);
        return seatData != null && seatData.protectsRider;
    }

    public boolean isRiderHidden(Entity entity) {
        RenderSettings seatData = this.getSeatData(entity);
        return seatData != null && seatData.hidesRider;
    }

    /**
     * The driver is whichever passenger sits at the spec's driver seat index. For example, driver
     * seat 1 with only one passenger gives null, as does an index of -1.
     */
    public Entity getDriver() {
        TankSettings spec = this.getSpec();
        List<Entity> passengers = this.m_20197_();
        int seat = spec.indexOfDriverSeat();
        if (seat > -1 && seat < passengers.size()) {
            return passengers.get(seat);
        }
        return null;
    }

    /**
     * Turns the seat entity's body to the vehicle yaw plus the yaw offsets of modules bound to its
     * seat. It then pulls head yaw and pitch back inside the seat limits. Called from both m_7332_
     * and m_7340_.
     */
    protected void clampSeatRotation(Entity seatEntity, RenderSettings seatData) {
        float moduleYawOffset = 0.0F;
        // Modules match by seatIndex or by membership in seatIndices, and every match adds to the
        // total, so two modules on one seat combine their offsets.
        if (this.m_20363_(seatEntity)) {
            int seatIndex = this.m_20197_().indexOf(seatEntity);
            for (EntityPart seat : this.getSpec().modules) {
                if (seat.seatIndex == seatIndex || seat.seatIndices.contains(seatIndex)) {
                    moduleYawOffset += seat.getYawOffset();
                }
            }
        }
        float bodyYawWithOffset = this.m_146908_() + moduleYawOffset;
        seatEntity.m_5618_(bodyYawWithOffset);

        // Limits are symmetric and measured against the offset body yaw: yaw stays within
        // ±yawLimit and pitch within ±pitchLimit.
        float relativeYaw = Mth.m_14177_(seatEntity.m_146908_() - bodyYawWithOffset + seatData.rotationOffset);
        float clampedYaw = Mth.m_14036_(relativeYaw, -seatData.yawLimit, seatData.yawLimit);
        float relativePitch = Mth.m_14177_(seatEntity.m_146909_());
        float clampedPitch = Mth.m_14036_(relativePitch, -seatData.pitchLimit, seatData.pitchLimit);

        // Only the overshoot is removed, so inside the limits the correction is 0. Example:
        // yawLimit 45 and a relative yaw of 60 clamp to 45, so yaw moves by -15. The same
        // correction is added to f_19859_ and f_19860_.
        seatEntity.f_19859_ += clampedYaw - relativeYaw;
        seatEntity.m_146922_(seatEntity.m_146908_() + clampedYaw - relativeYaw);
        seatEntity.m_5616_(seatEntity.m_146908_());
        seatEntity.f_19860_ += clampedPitch - relativePitch;
        seatEntity.m_146926_(seatEntity.m_146909_() + clampedPitch - relativePitch);
    }

    /**
     * Both sounds play on every call, even after destruction. Health only drops while alive, so
     * destroy runs once, on the hit that takes health to zero or below; for example, health 5 and
     * amount 7 leave -2 and trigger destroy. player may be null, as tickAbandonment passes. Every
     * player passenger then receives an AmountMessage of 0.25.
     */
    public void applyDamage(Player player, float amount) {
        final BaseVehicleSoundSet<?> sounds = this.getModel();
        this.m_5496_(sounds.damageSound, 2.0F, 1.0F);
        this.m_5496_(sounds.damageDistantSound, 15.0F, 1.0F);

        if (!this.isDestroyed()) {
            this.setHealth(this.getHealth() - amount);
            if (this.getHealth() <= 0) {
                this.destroy(player);
            }
        }

        NetworkHandler.sendToPlayers(new AmountMessage(0.25F), this.getPlayerPassengers());
    }

    /**
     * Sends the explosion message to each ServerPlayer in the level and deals Float.MAX_VALUE
     * damage to each living passenger. It counts a destroyed vehicle for player when that player
     * is in a game, then ends with m_20153_. The final m_146870_ step is left to tickExplosion.
     */
    public void destroy(Player player) {
        for (Player world : this.f_19853_.m_6907_()) {
            if (world instanceof ServerPlayer serverPlayer) {
                final Vec2 cameraShake = new Vec2(0.2F, 1.5F);
                NetworkHandler.sendToPlayer(
                        new SpawnPointMessage(
                                ExplosionType.VEHICLE_EXPLOSION,
                                this.m_20182_(),
                                true, 1, cameraShake.f_82470_, cameraShake.f_82471_
                        ), serverPlayer
                );
            }
        }

        for (Entity passenger : this.m_20197_()) {
            if (passenger instanceof LivingEntity living) {
                // Without a player the damage source is DamageSource.f_19318_ instead of one
                // credited to a player.
                living.m_6469_((player != null) ? DamageSource.m_19373_(player) : DamageSource.f_19318_, Float.MAX_VALUE);
            }
        }

        GameSession game = GameManager.getInstance().getGameForPlayer(player);
        if (game != null) {
            PlayerUtil.incrementStat(game, player, StatKeys.VEHICLES_DESTROYED);
        }

        this.m_20153_();
    }

    public String getDriverId() {
        return this.f_19804_.m_135370_(DATA_DRIVER_ID);
    }

    /**
     * Stores an empty string in place of null, since m_7310_ calls isEmpty and equalsIgnoreCase on
     * the value.
     */
    public void updateDriverId() {
        String driver = findDriverId();
        this.f_19804_.m_135381_(DATA_DRIVER_ID, driver == null ? "" : driver);
    }

    /**
     * Every key-flag getter follows this pattern: with no input object it returns false. On the
     * client whose local player drives, the local flag on spec.entityType wins. Otherwise it
     * returns the synced value written by the matching setter. Like getSpeed, it needs this.spec
     * already set.
     */
    public boolean isForwardHeld() {
        if (this.spec.entityType == null) return false;
        return this.f_19853_.f_46443_ && this.isClientDriver() ?
                this.spec.entityType.up : this.f_19804_.m_135370_(DATA_FORWARD_HELD);
    }

    public void setForwardHeld(boolean forwardHeld) {
        this.f_19804_.m_135381_(DATA_FORWARD_HELD, forwardHeld);
    }

    public boolean isBackHeld() {
        if (this.spec.entityType == null) return false;
        return this.f_19853_.f_46443_ && this.isClientDriver() ?
                this.spec.entityType.down : this.f_19804_.m_135370_(DATA_BACK_HELD);
    }

    public void setBackHeld(boolean backHeld) {
        this.f_19804_.m_135381_(DATA_BACK_HELD, backHeld);
    }

    public boolean isLeftHeld() {
        if (this.spec.entityType == null) return false;
        return this.f_19853_.f_46443_ && this.isClientDriver() ?
                this.spec.entityType.left : this.f_19804_.m_135370_(DATA_LEFT_HELD);
    }

    public void setLeftHeld(boolean leftHeld) {
        this.f_19804_.m_135381_(DATA_LEFT_HELD, leftHeld);
    }

    public boolean isRightHeld() {
        if (this.spec.entityType == null) return false;
        return this.f_19853_.f_46443_ && this.isClientDriver() ?
                this.spec.entityType.right : this.f_19804_.m_135370_(DATA_RIGHT_HELD);
    }

    public void setRightHeld(boolean rightHeld) {
        this.f_19804_.m_135381_(DATA_RIGHT_HELD, rightHeld);
    }

    public boolean isSprintHeld() {
        if (this.spec.entityType == null) return false;
        return this.f_19853_.f_46443_ && this.isClientDriver() ?
                this.spec.entityType.sprinting : this.f_19804_.m_135370_(DATA_SPRINT_HELD);
    }

    public void setSprintHeld(boolean sprintHeld) {
        this.f_19804_.m_135381_(DATA_SPRINT_HELD, sprintHeld);
    }

    public boolean isJumpHeld() {
        if (this.spec.entityType == null) return false;
        return this.f_19853_.f_46443_ && this.isClientDriver() ?
                this.spec.entityType.jumping : this.f_19804_.m_135370_(DATA_JUMP_HELD);
    }

    public void setJumpHeld(boolean jumpHeld) {
        this.f_19804_.m_135381_(DATA_JUMP_HELD, jumpHeld);
    }

    /**
     * Fixed at 1.0 for this class unless a subclass overrides it.
     */
    public float getStepHeight() {
        return 1.0F;
    }

    /**
     * True only on a client whose local player equals the entity in the driver seat; with no local
     * player it returns false.
     */
    @OnlyIn(Dist.CLIENT)
    public boolean isClientDriver() {
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91074_ != null && mc.f_91074_.equals(this.getDriver());
    }

    /**
     * Registers each synced value with its start state: full spec health, engine off, empty driver
     * id, every key flag false and speed 0.
     */
    @Override
    protected void m_8097_() {
        // Calls getSpec(), so this.spec is set once this has run.
        TankSettings spec = this.getSpec();
        this.f_19804_.m_135372_(DATA_HEALTH, spec.health);
        this.f_19804_.m_135372_(DATA_ENGINE_ON, false);
        this.f_19804_.m_135372_(DATA_DRIVER_ID, "");
        this.f_19804_.m_135372_(DATA_FORWARD_HELD, false);
        this.f_19804_.m_135372_(DATA_BACK_HELD, false);
        this.f_19804_.m_135372_(DATA_LEFT_HELD, false);
        this.f_19804_.m_135372_(DATA_RIGHT_HELD, false);
        this.f_19804_.m_135372_(DATA_SPRINT_HELD, false);
        this.f_19804_.m_135372_(DATA_JUMP_HELD, false);
        this.f_19804_.m_135372_(DATA_SPEED, 0.0F);
    }

    /**
     * Order matters here. Interpolation runs before the position history, so currentPos records
     * the moved body. Engine and key flags are set before motionState.update and the module ticks
     * run. m_20153_ for a destroyed vehicle comes after the explosion countdown has ticked.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Smooth interpolation towards the position received in m_6453_
        this.updateInterpolation();

        // Get spec and store previous position
        final TankSettings<VehicleEntity> spec = this.getSpec();
        // Copied before currentPos is replaced, so the pair spans the last tick.
        this.previousPos = new Vec3(this.currentPos.f_82479_, this.currentPos.f_82480_, this.currentPos.f_82481_);
        this.currentPos = m_20318_(1f);

        // Get passengers, destroyed state, and driver
        final List<Entity> passengers = this.m_20197_();
        final boolean isDestroyed = this.isDestroyed();
        final Entity driver = this.getDriver();
        // Engine state follows driver seat occupancy; with no driver the forward, back, left,
        // right and sprint flags are cleared.
        this.setEngineOn(driver != null);
        if (driver == null) {
            this.setForwardHeld(false);
            this.setBackHeld(false);
            this.setLeftHeld(false);
            this.setRightHeld(false);
            this.setSprintHeld(false);
        }
        this.motionState.update(this);

        // Client/server-specific ticking
        if (this.f_19853_.f_46443_) {
            this.getModel().playEngineSounds(Minecraft.m_91087_());
            for (EntityPart c : spec.modules) {
                c.clientTick(this);
            }
            for (Effect u : spec.upgrades) {
                u.clientTick(this);
            }
        } else {
            // Server order: refresh the driver team name, run the abandonment timer, then the
            // module and upgrade ticks. The explosion countdown uses isDestroyed as read at the
            // top of this tick, so a kill during these ticks starts it on the next tick.
            this.updateDriverId();
            this.tickAbandonment();
            for (EntityPart c : spec.modules) {
                c.serverTick(this);
            }
            for (Effect u : spec.upgrades) {
                u.serverTick(this);
            }
            if (isDestroyed) {
                this.tickExplosion();
            }
        }

        // Vehicle movement
        if (this.m_6109_()) {
            if (this.f_19853_.f_46443_) {
                this.updateView(spec, driver);
            }
        } else {
            this.m_20256_(Vec3.f_82478_);
        }

        // Update the input controller
        if (spec.entityType != null) {
            spec.entityType.updateVehicle(this);
        }

        // Update the abilities of player passengers and dismount frozen ones
        for (Entity passenger : passengers) {
            if (passenger instanceof ServerPlayer serverPlayer) {
                final com.cyvovia.soldafen.common.player.PlayerData data =
                        com.cyvovia.soldafen.common.player.PlayerDataCache.getPlayerData(serverPlayer);

                // Set again on every tick, not once at boarding.
                serverPlayer.m_150110_().f_35936_ = true;

                if (data.isFrozen()) {
                    passenger.m_8127_();
                }
            }
        }

        // Handle vehicle death
        if (isDestroyed || this.m_213877_()) {
            this.m_20153_();
        }

        this.m_20101_();
    }

    /**
     * Blends the positions of the last two ticks on each axis by partialTick through
     * Interpolation.lerp, and returns them as float precision.
     */
    @OnlyIn(Dist.CLIENT)
    public Vec3 getInterpolatedPosition(float partialTick) {
        // Linear interpolation between previous and current position based on partialTick time
        final float x = Interpolation.lerp(
                this.currentPos.f_82479_,
                this.previousPos.f_82479_,
                partialTick
        );
        final float y = Interpolation.lerp(
                this.currentPos.f_82480_,
                this.previousPos.f_82480_,
                partialTick
        );
        final float z = Interpolation.lerp(
                this.currentPos.f_82481_,
                this.previousPos.f_82481_,
                partialTick
        );

        return new Vec3(x, y, z);
    }

    /**
     * Passes the input object the local player, this vehicle and whether that player drives;
     * nothing happens without a local player or an input object.
     */
    @OnlyIn(Dist.CLIENT)
    public void updateView(TankSettings<VehicleEntity> spec, Entity driver) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null && spec.entityType != null) {
            spec.entityType.tickInput(mc.f_91074_, this, mc.f_91074_.equals(driver));
        }
    }

    /**
     * The seat is the passenger's position in the passenger list, so list order decides which
     * render settings apply. Reads this.spec directly, and non-passengers get null.
     */
    public RenderSettings getSeatData(Entity entity) {
        if (this.m_20363_(entity)) {
            int seat = this.m_20197_().indexOf(entity);
            return this.spec.getRenderSettings(seat);
        }
        return null;
    }

    @Nullable
    public Entity m_6688_() {
        return this.getDriver();
    }

    /**
     * Keeps the target from the incoming position update and schedules 10 steps, which
     * updateInterpolation spreads over the next ticks.
     */
    @Override
    public void m_6453_(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
        super.m_6453_(x, y, z, yaw, pitch, posRotationIncrements, teleport);
        interpX = x;
        interpY = y;
        interpZ = z;
        interpYaw = yaw;
        interpPitch = pitch;
        interpSteps = 10; // Number of steps to interpolate over
    }

    /**
     * Applies the interpolation if needed.
     */
    private void updateInterpolation() {
        Vec3 pos = this.m_20182_();

        // The controlling side keeps its own position
        if (this.m_6109_()) {
            interpSteps = 0;
            this.m_217006_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        }

        if (interpSteps > 0) {
            double x = pos.f_82479_ + (interpX - pos.f_82479_) / interpSteps;
            double y = pos.f_82480_ + (interpY - pos.f_82480_) / interpSteps;
            double z = pos.f_82481_ + (interpZ - pos.f_82481_) / interpSteps;
            double yaw = Mth.m_14175_(interpYaw - this.m_146908_());
            this.m_146922_(this.m_146908_() + (float) yaw / interpSteps);
            this.m_146926_(this.m_146909_() + (float) (interpPitch - this.m_146909_()) / interpSteps);
            interpSteps--;

            this.m_6034_(x, y, z);
            this.m_19915_(this.m_146908_(), this.m_146909_()); // Update vehicle rotation
        }
    }

    /**
     * Builds a new list on each call holding only ServerPlayer passengers, so it is empty when no
     * passenger is a ServerPlayer.
     */
    public ObjectList<ServerPlayer> getPlayerPassengers() {
        final ObjectArrayList<ServerPlayer> players = new ObjectArrayList<>();
        for (Entity entity : this.m_20197_()) {
            if (entity instanceof ServerPlayer player) {
                players.add(player);
            }
        }
        return players;
    }

    /**
     * Also plays the hatch sound at volume 1 with a pitch from 0.8 + 0.2 * Math.random(), in [0.8,
     * 1.0).
     */
    @Override
    protected void m_20348_(@Nonnull Entity passenger) {
        super.m_20348_(passenger);

        BaseVehicleSoundSet<?> sounds = this.getModel();

        // Finish any pending interpolation when a passenger leaves
        if (this.m_6109_() && this.interpSteps > 0) {
            this.interpSteps = 0;
            this.m_19890_(this.interpX, this.interpY, this.interpZ, (float) this.interpYaw, (float) this.interpPitch);
        }

        this.m_5496_(sounds.hatchSound, 1.0F, (float) (0.8F + 0.2F * Math.random()));
    }

    /**
     * Players get a cooldown of 60, and m_7310_ refuses any player whose cooldown is above zero.
     */
    @Override
    protected void m_20351_(@Nonnull Entity passenger) {
        super.m_20351_(passenger);

        // Start the player's seat cooldown
        if (passenger instanceof Player player) {
            com.cyvovia.soldafen.common.player.PlayerDataCache.getPlayerData(player).cooldown = 60;
        }
    }

    /**
     * Returns PASS when m_36341_ is true. With f_46443_ false it tries m_20329_ on this vehicle
     * and reports CONSUME on success or PASS on failure. The other side answers SUCCESS without
     * trying.
     */
    @Nonnull
    public InteractionResult m_6096_(Player player, @Nonnull InteractionHand hand) {
        if (player.m_36341_()) return InteractionResult.PASS;
        if (!this.f_19853_.f_46443_) {
            final boolean success = player.m_20329_(this);
            return success ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else {
            return InteractionResult.SUCCESS;
        }
    }

    /**
     * Places the passenger at the vehicle position plus two vectors. The first is the seat's
     * modelRotation turned by sway and the body yaw. The second is its modelOffset turned by sway
     * and the body yaw plus module yaw offsets. 0.017453292 converts degrees to radians.
     * Passengers without seat settings are left unchanged.
     */
    public void m_7332_(@Nonnull Entity passenger) {
        List<Entity> passengers = this.m_20197_();
        RenderSettings seatData = this.getSeatData(passenger);
        if (seatData == null) {
            return;
        }

        // Apply module transformations to the passenger seating offset in world space
        int index = passengers.indexOf(passenger);
        float yawOffset = 0;
        for (EntityPart mod : this.getSpec().modules) {
            if (mod.seatIndex == index || mod.seatIndices.contains(index)) {
                yawOffset += mod.getYawOffset();
            }
        }
        // Sway angles are scaled to a fifth and the x one negated: a sway of (10, 5) gives -2 and
        // 1.
        float swayDegX = -this.motionState.swayAngles.f_82470_ / 5;
        float swayDegY = this.motionState.swayAngles.f_82471_ / 5;
        Vec3 position = this.m_20182_();
        Vec3 modelRot = new Vec3(seatData.modelRotation).m_82496_(swayDegX).m_82535_(swayDegY).m_82524_(-this.m_146908_() * 0.017453292F);
        Vec3 modelOffset = new Vec3(seatData.modelOffset).m_82496_(swayDegX).m_82535_(swayDegY).m_82524_(-(yawOffset + this.m_146908_()) * 0.017453292F);

        passenger.m_146884_(
                position
                        .m_82549_(modelRot)
                        .m_82549_(modelOffset)
        );
        this.clampSeatRotation(passenger, seatData);

        // With more than one rider, an Animal faces sideways: an even m_19879_ adds 90 to its yaw
        // and an odd one adds 270, so 7 gives 270.
        if (passenger instanceof Animal animal && passengers.size() > 1) {
            int angle = passenger.m_19879_() % 2 == 0 ? 90 : 270;
            passenger.m_5618_(animal.f_20883_ + angle);
            passenger.m_5616_(passenger.m_6080_() + angle);
        }
    }

    /**
     * Reapplies the seat yaw and pitch limits when the passenger has seat settings.
     */
    public void m_7340_(@Nonnull Entity passenger) {
        RenderSettings seatData = this.getSeatData(passenger);
        if (seatData != null) {
            this.clampSeatRotation(passenger, seatData);
        }
    }

    /**
     * Refuses when destroyed, and refuses players whose cooldown is above zero. Once a driver id
     * exists, it also refuses frozen players and players of another team, compared
     * case-insensitively. Bots whose team name is null or different are refused too, while a
     * player with no session or team passes. A free seat is still needed: with 3 render settings a
     * third passenger can board but a fourth cannot.
     */
    protected boolean m_7310_(@Nonnull Entity entity) {
        if (this.isDestroyed()) return false;

        GameManager gameManager = GameManager.getInstance();
        String driverId = this.getDriverId();

        if (entity instanceof Player player &&
                com.cyvovia.soldafen.common.player.PlayerDataCache.getPlayerData(player).cooldown > 0) {
            return false;
        } else if (!driverId.isEmpty()) {
            if (entity instanceof Player player) {
                final com.cyvovia.soldafen.common.player.PlayerData playerData =
                        com.cyvovia.soldafen.common.player.PlayerDataCache.getPlayerData(player);
                if (playerData.isFrozen()) return false;

                GameSession game = gameManager.getGameForPlayer(player);
                Team2 team = game != null ? game.getGameMode().getTeam(player) : null;
                if (team != null && !team.getName().equalsIgnoreCase(driverId)) {
                    return false;
                }
            }

            if (entity instanceof BotEntity botEntity) {
                String botName = botEntity.getTeamName();
                if (botName == null || !botName.equalsIgnoreCase(driverId)) {
                    return false;
                }
            }
        }

        TankSettings spec = this.getSpec();
        return this.m_20197_().size() < spec.renderSettings.size();
    }

    @Nonnull
    public Direction m_6374_() {
        return this.m_6350_().m_122427_();
    }

    public boolean m_6087_() {
        return !this.m_213877_();
    }

    /**
     * Returns f_20378_ of the given dimensions for every pose.
     */
    protected float m_6380_(@Nonnull Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_;
    }

    @Override
    @Nonnull
    protected Vec3 m_7643_(@Nonnull Direction.Axis axis, @Nonnull BlockUtil.FoundRectangle result) {
        return LivingEntity.m_21289_(super.m_7643_(axis, result));
    }

    @Nonnull
    protected Entity.MovementEmission m_142319_() {
        return Entity.MovementEmission.EVENTS;
    }

    public boolean m_7337_(@Nonnull Entity entity) {
        return isCollidable(this, entity);
    }

    @Override
    public boolean m_5829_() {
        return true;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    public boolean m_6128_() {
        return false;
    }

    /**
     * Both tag hooks are empty, so this class reads nothing from the tag and writes nothing to it.
     */
    protected void m_7378_(@Nonnull CompoundTag tag) {
    }

    protected void m_7380_(@Nonnull CompoundTag tag) {
    }

    /**
     * Delegates to the subclass's createSpawnPacket.
     */
    @Nonnull
    public Packet<?> m_5654_() {
        return this.createSpawnPacket();
    }

    @Override
    public double m_6048_() {
        return 3.0D;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public ResourceLocation getIcon() {
        // Shows the icon only while nobody rides; with passengers it returns null.
        return this.m_20197_().isEmpty() ? ICON_TEXTURE : null;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public Vec3 getPosition() {
        // A fixed (0, 2, 0), whatever the vehicle's location.
        return new Vec3(0, 2, 0);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean isVisible() {
        return true;
    }
}
