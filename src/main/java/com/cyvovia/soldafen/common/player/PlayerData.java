package com.cyvovia.soldafen.common.player;

import bf.entities.HeadEntity;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.loadout.LoadoutItem;
import bf.network.NetworkHandler;
import bf.network.PlayerDataSyncPacket;
import bf.network.ProneStatePacket;
import bf.network.TeleportMessage;
import bf.point.KillEvent;
import bf.point.SpawnPoint;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.common.registry.ModParticles;

import it.unimi.dsi.fastutil.ints.Int2IntMap;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Represents the player data for an in-game player.
 *
 * <p>The {@link PlayerData} class encapsulates all relevant data about a player's state,
 * including their UUID, position anchor, status, and more. This data can be synchronized
 * between the server and client, ensuring that all game components have access to up-to-date
 * information about the player.</p>
 */
public final class PlayerData {
    /**
     * MIN_ZOOM and MAX_ZOOM bound the clamps in addZoom and setZoom; subtractZoom enforces only
     * MIN_ZOOM.
     */
    public static final float MIN_ZOOM = 0.1F;
    public static final float DEFAULT_SENSITIVITY = 0.1F;
    public static final float MAX_ZOOM = 12.0F;
    /**
     * Warmth at or above this value counts as warm; below it, tick adds 1 per call until the
     * threshold is reached again.
     */
    public static final int WARM_THRESHOLD = 2400;
    public static boolean forceSync = false;

    // Player identification
    private final UUID playerId;
    /**
     * Damage accumulates per attacker UUID until clearDamage is called.
     */
    private final Map<UUID, Float> damageByAttacker = new Object2FloatOpenHashMap<>();

    // Equipment and inventory
    private final Int2IntMap slots = new Int2IntOpenHashMap();
    // Core player state
    private boolean active = false;
    /**
     * While non-null on the server, the player's x and z are pinned to this point every tick.
     */
    private SpawnPoint anchor;
    private boolean frozen = false;
    private int stamina = 0;
    private LoadoutItem primaryEquipment = null;
    private LoadoutItem secondaryEquipment = null;
    private int primaryIndex = -1;
    private int secondaryIndex = -1;

    // Player identity
    private String callsign = "";
    private long lastActivity = 0L;
    private boolean needsSync = true;
    private int syncTicks = 0;

    // Game-related state
    private int score = 0;
    private boolean prone = false;
    private ResourceLocation waypointTexture = KillEvent.MEDIC.getTexture();

    // State tracking
    public int cooldown = 0;
    public float aimProgress;
    public float prevAimProgress = 0.0F;
    public float crouchProgress;
    public float prevCrouchProgress = 0.0F;
    public int ticksAlive = 0;
    public int refreshTimer = 0;
    public int breathCooldown;
    public int breathCount;
    public int idleTicks = 0;
    public float recoil;
    public float prevRecoil = 0.0F;
    public int hitMarkerTicks = 0;
    public int waypointTicks = 0;
    public float facingBlend;
    public float prevFacingBlend = 0.0F;
    private boolean crouching = false;
    private int freezeTicks = 0;
    private float zoom;
    private float sensitivity = DEFAULT_SENSITIVITY;
    private boolean sprinting = false;
    private int facingCheckTicks = 0;
    private float targetFacingBlend = 0.0F;

    // Synchronization data
    private long syncTime = 0L;

    /**
     * Starts at the threshold so new data counts as warm before any tick runs.
     */
    private int warmth = WARM_THRESHOLD;

    public PlayerData(UUID playerId) {
        this.playerId = playerId;
    }

    /**
     * Updates the {@link PlayerData} object's internal data with the values from the supplied {@link Player}.
     *
     * @param player The player whose data is to be updated.
     */
    public void tick(Player player) {
        // Runs on every tick before any state changes below, so changes made here are sent on a
        // later tick.
        this.syncToClients(player.f_19853_, false);
        // Only when f_46443_ is false: a player who may not lie prone loses the prone state, and
        // that marks the data dirty.
        if (!player.f_19853_.f_46443_ && !this.canProne(player)) {
            this.setProne(false);
        }

        if (!this.isWarm()) {
            this.addWarmth(1);
        }

        if (this.cooldown > 0) {
            --this.cooldown;
        }

        // While frozen, the player is put back at f_19790_, f_19791_, f_19792_ on every tick.
        if (this.frozen) {
            player.m_6858_(false);
            player.m_6034_(player.f_19790_, player.f_19791_, player.f_19792_);
        }

        if (this.freezeTicks > 0) {
            this.reduceFreezeTicks(1);
        }

        if (player.m_20142_() && player.m_6047_()) {
            player.m_6858_(false);
        }

        // Anchor handling and score refresh run only for ServerPlayer instances.
        if (player instanceof ServerPlayer) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            this.tickServer(serverPlayer);
        }
    }

    public void tickServer(ServerPlayer player) {
        // Only x and z are compared and restored; y keeps its current value and velocity is zeroed
        // so the player does not drift off again.
        if (this.anchor != null && (player.m_20185_() != this.anchor.f_82479_ || player.m_20189_() != this.anchor.f_82481_)) {
            player.m_6021_(this.anchor.f_82479_, player.m_20186_(), this.anchor.f_82481_);
            player.m_20334_(0.0, 0.0, 0.0);
        }

        // The check reads the value before the increment, so it passes on the 41st call after a
        // reset; the increment is then overwritten with 0.
        if (this.refreshTimer++ >= 40) {
            this.refreshTimer = 0;
            this.setScore(player.f_8943_);
        }

        // An active player with health above zero gets an anchor at the current position once. Any
        // other state clears the anchor, and the client is told in both cases.
        if (this.active && player.m_21223_() > 0.0F) {
            if (this.anchor == null) {
                this.setAnchor(new SpawnPoint(player));
                NetworkHandler.sendToPlayer(new TeleportMessage(this.anchor), player);
            }
        } else if (this.anchor != null) {
            // The anchor is cleared first so the TeleportMessage carries the null anchor.
            this.setAnchor(null);
            NetworkHandler.sendToPlayer(new TeleportMessage(this.anchor), player);
        }
    }

    /**
     * Updates the {@link PlayerData} object's internal data with the values from the supplied {@link Player}.
     *
     * <p>Client-side tick for the player data.</p>
     *
     * @param player The player whose data is to be updated.
     */
    @OnlyIn(Dist.CLIENT)
    public void tickClient(Player player) {
        Minecraft minecraft = Minecraft.m_91087_();

        HeadEntity.spawnForPlayer(player, this);

        // Only the local player's own data sends this, so other players' entries never cause a
        // packet.
        if (minecraft.f_91074_ != null && minecraft.f_91074_.equals(player) && this.isProne() && !this.canProne(player)) {
            NetworkHandler.sendToServer(new ProneStatePacket(false));
        }

        if (this.active) {
            player.f_20902_ = 0.0F;
            player.f_20900_ = 0.0F;
        }

        // The previous value is saved before updating, so the previous and current values bracket
        // this tick's change.
        this.prevRecoil = this.recoil;
        this.recoil = Mth.m_14179_(0.5F, this.recoil, 0.0F);

        if (this.waypointTicks > 0) {
            --this.waypointTicks;
        }

        // Aiming and crouching animation steps per tick
        final float aimRiseStep = 0.15F;
        // Aim rises 0.15 per tick, reaching 1.0 after 7 ticks (7 × 0.15 = 1.05, clamped). It falls
        // 0.05 per tick, taking 20 ticks to reach 0. Crouch moves 0.35 per tick, covering the full
        // range in 3 ticks.
        final float aimFallStep = 0.05F;
        final float crouchStep = 0.35F;

        this.prevAimProgress = this.aimProgress;
        if (this.prone) {
            if (this.aimProgress < 1.0F) {
                this.aimProgress += aimRiseStep;
                if (this.aimProgress > 1.0F) {
                    this.aimProgress = 1.0F;
                }
            }
        } else if (this.aimProgress > 0.0F) {
            this.aimProgress -= aimFallStep;
            if (this.aimProgress < 0.0F) {
                this.aimProgress = 0.0F;
            }
        }

        if (this.hitMarkerTicks > 0) {
            --this.hitMarkerTicks;
        }

        this.prevCrouchProgress = this.crouchProgress;
        if (this.crouching) {
            if (this.crouchProgress < 1.0F) {
                this.crouchProgress += crouchStep;
                if (this.crouchProgress > 1.0F) {
                    this.crouchProgress = 1.0F;
                }
            }
        } else if (this.crouchProgress > 0.0F) {
            this.crouchProgress -= crouchStep;
            if (this.crouchProgress < 0.0F) {
                this.crouchProgress = 0.0F;
            }
        }

        this.prevFacingBlend = this.facingBlend;
        this.facingBlend = Mth.m_14179_(0.5F, this.facingBlend, this.targetFacingBlend);
        if (this.facingCheckTicks++ >= 10) {
            // The target is 0 unless the local player exists and m_142582_(player) holds.
            if (minecraft.f_91074_ != null && minecraft.f_91074_.m_142582_(player)) {
                float yawLocal = player.m_146908_();
                double deltaX = minecraft.f_91074_.m_20185_() - player.m_20185_();
                double deltaZ = minecraft.f_91074_.m_20189_() - player.m_20189_();
                float yaw;
                // When the two positions coincide within 1e-5 on x and z there is no direction, so
                // the yaw is fixed at 0.
                if (Math.abs(deltaZ) <= 9.999999747378752E-6 && Math.abs(deltaX) <= 9.999999747378752E-6) {
                    yaw = 0.0F;
                } else {
                    // 57.2957… converts radians to degrees; 90 is then subtracted.
                    yaw = (float)(Mth.m_14136_(deltaZ, deltaX) * 57.2957763671875) - 90.0F;
                }
                while (yawLocal < 0.0F) yawLocal += 360.0F;
                while (yaw < 0.0F) yaw += 360.0F;
                // Both angles are moved into [0, 360), and the difference is folded into [0, 180].
                // Example: yaw 350 and yawLocal 10 give 340, which folds to 20.
                float diff = yaw - yawLocal;
                while (diff < 0.0F) diff += 360.0F;
                if (diff > 180.0F) diff = 360.0F - diff;
                // A difference of 0 gives 1.0, 90 gives 0.5 and 180 gives 0. The value 20 from
                // above gives about 0.889.
                this.targetFacingBlend = 1.0F - diff / 180.0F;
            } else {
                this.targetFacingBlend = 0.0F;
            }
        }
    }

    /**
     * Emits cold-breath particles in bursts, with a pause between bursts.
     */
    private void spawnBreath(Player player, Minecraft minecraft) {
        // The post-decrement counts the cooldown down on every call, including the call that ends
        // it.
        if (this.breathCooldown-- > 0) {
            return;
        }
        // When a burst is used up, the next pause is 120–129 calls and the next burst is 10–24
        // particles.
        if (this.breathCount-- <= 0) {
            this.breathCooldown = (int) (120.0 + 10.0 * Math.random());
            this.breathCount = (int) (10.0 + 15.0 * Math.random());
        } else {
            ThreadLocalRandom random = ThreadLocalRandom.current();
            float yOffset = minecraft.f_91074_ != null && minecraft.f_91074_.equals(player) && minecraft.f_91066_.m_92176_().m_90612_() ? -0.2F : -0.1F;
            // 0.017453292 converts degrees to radians, and 1.5707964 is a quarter turn.
            Vec3 offset = new Vec3(0.2199999988079071, yOffset, 0.0).m_82535_((player.m_146909_() + 90.0F) * 0.017453292F - 1.5707964F).m_82524_(-player.m_6080_() * 0.017453292F - 1.5707964F);
            Vec3 look = player.m_20154_();
            float randomYaw = random.nextFloat();
            float randomPitch = random.nextFloat();
            Vec3 randomVector = look.m_82524_(random.nextFloat() < 0.5F ? randomYaw : -randomYaw).m_82496_(random.nextFloat() < 0.5F ? randomPitch : -randomPitch).m_82541_();
            Vec3 origin = player.m_20299_(minecraft.m_91296_()).m_82549_(offset);
            double velocity = 0.005;
            double velocityX = randomVector.f_82479_ * velocity;
            double velocityZ = randomVector.f_82481_ * velocity;
            double velocityY = randomVector.f_82480_ * velocity;
            player.f_19853_.m_7106_(ModParticles.COLD_BREATH_PARTICLE.get(), origin.f_82479_, origin.f_82480_, origin.f_82481_, velocityX, velocityY, velocityZ);
        }
    }

    /**
     * Syncs the player data to clients when forced, when marked dirty, or every 40 ticks.
     */
    public void syncToClients(Level level, boolean force) {
        if (!level.m_5776_()) {
            this.syncTicks++;
            // Sends happen when forced, when dirty, or when 40 calls have passed since the last
            // send. With no changes, one packet goes out every 40 calls.
            if (!force && !this.needsSync && this.syncTicks < 40) {
                return;
            }

            // The flag and counter are reset before sending, so a markDirty during the send
            // triggers another sync.
            this.needsSync = false;
            this.syncTicks = 0;

            GameManager gameManager = GameManager.getInstance();
            // A player in a game session is synced to that match only; otherwise every
            // ServerPlayer in the level receives the packet.
            GameSession session = gameManager.getGameByPlayer(this.playerId);
            if (session != null) {
                NetworkHandler.sendToMatch(new PlayerDataSyncPacket(this), session);
            } else {
                for (Player player : level.m_6907_()) {
                    if (player instanceof ServerPlayer) {
                        NetworkHandler.sendToPlayer(new PlayerDataSyncPacket(this), (ServerPlayer) player);
                        // m_6210_ is called only on the player this data belongs to.
                        if (player.m_20148_().equals(this.playerId)) {
                            player.m_6210_();
                        }
                    }
                }
            }
        }
    }

    /**
     * Encodes the data in this object into a format that can be sent over the network.
     *
     * @param buf The buffer to write the data to.
     */
    public void encode(FriendlyByteBuf buf) {
        // The write order must match decode field for field; a mismatch shifts every later read.
        buf.writeBoolean(this.active);
        buf.writeBoolean(this.frozen);
        buf.writeInt(this.stamina);
        buf.writeBoolean(this.prone);
        buf.writeBoolean(this.crouching);
        // Equipment is sent as indices, and decode resolves them back into LoadoutItem objects.
        buf.writeInt(this.primaryIndex);
        buf.writeInt(this.secondaryIndex);

        // Write slots
        buf.writeInt(this.slots.size());
        // A count is followed by key/value int pairs. Two slots take 4 + 2 × 8 = 20 bytes.
        for (Int2IntMap.Entry entry : this.slots.int2IntEntrySet()) {
            buf.writeInt(entry.getIntKey());
            buf.writeInt(entry.getIntValue());
        }

        buf.writeInt(this.score);
        buf.writeInt(this.freezeTicks);
        buf.writeInt(this.warmth);
        buf.writeInt(this.respawnTicks);
    }

    /**
     * Decodes the data from a buffer and updates this object with the decoded data.
     *
     * @param buf The buffer to read the data from.
     */
    public void decode(FriendlyByteBuf buf) {
        // The read order mirrors encode exactly.
        this.active = buf.readBoolean();
        this.frozen = buf.readBoolean();
        this.stamina = buf.readInt();
        this.prone = buf.readBoolean();
        this.crouching = buf.readBoolean();
        // An index with no entry in itemsById yields null equipment.
        this.primaryEquipment = LoadoutItem.itemsById.getOrDefault(buf.readInt(), null);
        this.secondaryEquipment = LoadoutItem.itemsById.getOrDefault(buf.readInt(), null);

        // Read slots
        this.slots.clear();
        // Slots were cleared above, so keys missing from the packet do not survive from earlier
        // syncs.
        int size = buf.readInt();
        for (int i = 0; i < size; i++) {
            int key = buf.readInt();
            int value = buf.readInt();
            this.slots.put(key, value);
        }

        this.score = buf.readInt();
        this.freezeTicks = buf.readInt();
        this.warmth = buf.readInt();
        this.respawnTicks = buf.readInt();
    }

    /**
     * @see #syncToClients(Level, boolean)
     */
    public void markDirty() {
        // The actual send happens on the next server-side syncToClients call.
        this.needsSync = true;
    }

    /**
     * Increases the zoom level of the player's view.
     *
     * @param amount Amount of zoom to increase
     */
    @OnlyIn(Dist.CLIENT)
    public void addZoom(float amount) {
        // Frozen players keep their current zoom.
        if (this.frozen) return;
        this.zoom = Mth.m_14036_(this.zoom + amount, MIN_ZOOM, MAX_ZOOM);
    }

    /**
     * Decreases the zoom level of the player's view.
     *
     * @param amount Amount of zoom to decrease
     */
    @OnlyIn(Dist.CLIENT)
    public void subtractZoom(float amount) {
        if (this.frozen) return;

        // Only the lower bound is applied here.
        this.zoom -= amount;
        if (this.zoom < MIN_ZOOM)
            this.zoom = MIN_ZOOM;
    }

    /**
     * Retrieves whether the entity is sprinting.
     *
     * @return True if sprinting, false otherwise.
     */
    public boolean isSprinting() {
        return this.sprinting;
    }

    /**
     * Sets whether the entity is sprinting.
     *
     * @param sprinting True to set the entity as sprinting, false to disable.
     */
    public void setSprinting(boolean sprinting) {
        // Setters mark the data dirty only on a real change, so repeating the same value sends
        // nothing.
        if (this.sprinting != sprinting) {
            this.sprinting = sprinting;
            this.markDirty();
        }
    }

    /**
     * Retrieves the current zoom level of the player's view.
     *
     * @return Current zoom level
     */
    @OnlyIn(Dist.CLIENT)
    public float getZoom() {
        return this.zoom;
    }

    /**
     * Sets the zoom level of the player's view.
     *
     * @param zoom New zoom level
     */
    @OnlyIn(Dist.CLIENT)
    public void setZoom(float zoom) {
        if (this.frozen) return;
        this.zoom = Mth.m_14036_(zoom, MIN_ZOOM, MAX_ZOOM);
    }

    /**
     * Retrieves the mouse sensitivity.
     *
     * @return Mouse sensitivity
     */
    @OnlyIn(Dist.CLIENT)
    public float getSensitivity() {
        return this.sensitivity;
    }

    /**
     * Sets the mouse sensitivity.
     *
     * @param sensitivity New mouse sensitivity
     */
    @OnlyIn(Dist.CLIENT)
    public void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    /**
     * Retrieves the time of the last synchronization.
     *
     * @return Time of the last synchronization
     */
    public long getSyncTime() {
        return this.syncTime;
    }

    /**
     * Sets the time of the last synchronization.
     *
     * @param syncTime New synchronization time
     */
    public void setSyncTime(long syncTime) {
        if (this.syncTime != syncTime) {
            this.syncTime = syncTime;
            this.markDirty();
        }
    }

    /**
     * Retrieves whether the player is frozen.
     *
     * @return True if the player is frozen, false otherwise
     */
    public boolean isFrozen() {
        return this.frozen;
    }

    /**
     * Sets whether the player is frozen.
     *
     * @param frozen True to freeze the player, false to unfreeze
     */
    public void setFrozen(boolean frozen) {
        if (this.frozen != frozen) {
            this.frozen = frozen;
            this.markDirty();
        }
    }

    /**
     * Retrieves the spawn point anchor for the player.
     *
     * @return Spawn point anchor
     */
    public SpawnPoint getAnchor() {
        return this.anchor;
    }

    /**
     * Sets the spawn point anchor for the player.
     *
     * @param anchor New spawn point anchor
     */
    public void setAnchor(SpawnPoint anchor) {
        // The identity check covers both being null. Otherwise the anchor is replaced unless it is
        // equal to the current one.
        if (this.anchor == anchor) {
            return;
        }
        if (this.anchor == null || !this.anchor.equals(anchor)) {
            this.anchor = anchor;
            this.markDirty();
        }
    }

    /**
     * Checks if the player is currently active.
     *
     * @return True if active, false otherwise
     */
    public boolean isActive() {
        return this.active;
    }

    /**
     * Whether the player watches rather than plays: dead in a game, waiting to come back.
     */
    public boolean isSpectating() {
        return this.active;
    }

    /**
     * Frozen players (the countdown before a match, the results after it) and players waiting to
     * come back after a death in a game take no damage.
     */
    public boolean isInvulnerable() {
        return this.frozen || this.isSpectating();
    }

    /**
     * Sets the player's activity status.
     *
     * @param active True to mark the player as active, false for inactive
     */
    public void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            this.markDirty();
        }
    }

    /**
     * Retrieves the player's stamina level.
     *
     * @return Current stamina level
     */
    public int getStamina() {
        return this.stamina;
    }

    /**
     * Sets the player's stamina level.
     *
     * @param stamina New stamina level
     */
    public void setStamina(int stamina) {
        if (this.stamina != stamina) {
            this.stamina = stamina;
            this.markDirty();
        }
    }

    /**
     * Decrease the player's stamina by the given amount.
     *
     * @param amount The amount of stamina to subtract from the player's stamina.
     */
    public void drainStamina(int amount) {
        // Draining stops once stamina is zero or less, but one call can still take it below zero.
        if (this.stamina <= 0) {
            return;
        }
        this.stamina -= amount;
        // Only values divisible by 5 mark the data dirty, which limits how often stamina drain
        // causes a sync.
        if (this.stamina % 5 == 0) {
            this.markDirty();
        }
    }

    /**
     * Retrieves the player's primary equipment.
     *
     * @return Primary equipment
     */
    public LoadoutItem getPrimaryEquipment() {
        return this.primaryEquipment;
    }

    /**
     * Sets the index of the primary equipment.
     *
     * @param index The index of the primary equipment.
     */
    public void setPrimaryIndex(int index) {
        // This does not mark the data dirty; the index is sent with the next sync for another
        // reason.
        this.primaryIndex = index;
    }

    /**
     * Retrieves the value stored for the given slot.
     *
     * @param slot The slot to look up.
     * @return The stored value, or -1 if the slot has none.
     */
    public int getSlot(int slot) {
        return this.slots.getOrDefault(slot, -1);
    }

    /**
     * Retrieves the secondary equipment.
     *
     * @return Secondary equipment
     */
    public LoadoutItem getSecondaryEquipment() {
        return this.secondaryEquipment;
    }

    /**
     * Sets the index of the secondary equipment.
     *
     * @param index The index of the secondary equipment.
     */
    public void setSecondaryIndex(int index) {
        this.secondaryIndex = index;
    }

    /**
     * Retrieves the player's callsign.
     *
     * @return Callsign of the player
     */
    public String getCallsign() {
        return this.callsign;
    }

    /**
     * Sets the callsign of the player.
     *
     * @param callsign The new callsign
     */
    public void setCallsign(String callsign) {
        // A null current callsign always counts as a change, and null may be stored.
        if ((this.callsign == null || !this.callsign.equals(callsign))) {
            this.callsign = callsign;
            this.markDirty();
        }
    }

    /**
     * Retrieves the last activity time of the player.
     *
     * @return Last activity time
     */
    public long getLastActivity() {
        return this.lastActivity;
    }

    /**
     * Sets the last activity time of the player.
     *
     * @param lastActivity The new last activity time
     */
    public void setLastActivity(long lastActivity) {
        // This does not mark the data dirty; the value is not part of encode.
        this.lastActivity = lastActivity;
    }

    /**
     * Retrieves the player's score.
     *
     * @return Player's score
     */
    public int getScore() {
        return this.score;
    }

    /**
     * Sets the player's score.
     *
     * @param score The new score
     */
    public void setScore(int score) {
        if (this.score != score) {
            this.score = score;
            this.markDirty();
        }
    }

    public boolean isCrouching() {
        return this.crouching;
    }

    public void setCrouching(boolean crouching) {
        if (this.crouching != crouching) {
            this.crouching = crouching;
            this.markDirty();
        }
    }

    public boolean isFreezing() {
        return this.freezeTicks > 0;
    }

    public void setFreezeTicks(int freezeTicks) {
        if (this.freezeTicks != freezeTicks) {
            this.freezeTicks = freezeTicks;
            this.markDirty();
        }
    }

    /**
     * The data is marked dirty only when the count lands exactly on 0, which the 1-per-tick
     * decrement does.
     */
    public void reduceFreezeTicks(int amount) {
        this.freezeTicks -= amount;
        if (this.freezeTicks == 0) {
            this.markDirty();
        }
    }

    public int getWarmth() {
        return this.warmth;
    }

    public void setWarmth(int warmth) {
        if (this.warmth != warmth) {
            this.warmth = warmth;
            this.markDirty();
        }
    }

    public boolean isWarm() {
        return this.warmth >= WARM_THRESHOLD;
    }

    /**
     * This does not mark the data dirty; the new warmth is sent with the next sync.
     */
    public void addWarmth(int amount) {
        this.warmth += amount;
    }

    public boolean isProne() {
        return this.prone;
    }

    public void setProne(boolean prone) {
        if (this.prone != prone) {
            this.prone = prone;
            this.markDirty();
        }
    }

    /**
     * Clears the damage by attacker.
     */
    public void clearDamage() {
        this.damageByAttacker.clear();
    }

    public ResourceLocation getWaypointTexture() {
        return this.waypointTexture;
    }

    public void setWaypoint(KillEvent event) {
        this.waypointTicks = 300;
        // The texture path is textures/gui/callout/waypoint/<event name>.png, and the waypoint
        // shows for 300 client ticks.
        this.waypointTexture = SoldaFen.resourceLocation("textures/gui/callout/waypoint/" + event.getName() + ".png");
    }

    public Map<UUID, Float> getDamageByAttacker() {
        return this.damageByAttacker;
    }

    /**
     * Adds damage from an attacker.
     *
     * @param attacker The UUID of the attacker.
     * @param damage The amount of damage dealt.
     */
    public void addDamage(UUID attacker, float damage) {
        // Repeated hits from one attacker add up; for example, 3.0 then 4.5 gives 7.5.
        if (!this.damageByAttacker.containsKey(attacker)) {
            this.damageByAttacker.put(attacker, damage);
        } else {
            float f = this.damageByAttacker.get(attacker);
            this.damageByAttacker.put(attacker, f + damage);
        }
    }

    public boolean canProne(Player player) {
        // False when frozen, when m_20202_ is non-null, when y velocity is above zero, or when
        // m_6069_ or m_5833_ is true.
        return !this.frozen && player.m_20202_() == null && !(player.m_20184_().f_82480_ > 0.0) && !player.m_6069_() && !player.m_5833_();
    }

    public UUID getPlayerId() {
        return this.playerId;
    }

    public void setSlots(Int2IntMap slots) {
        // This copies the entries, so later changes to the passed map do not affect this data.
        this.slots.clear();
        this.slots.putAll(slots);
    }

    private int respawnTicks = 0;
    private boolean streakDisabled = false;

    /**
     * Ticks until a dead player comes back.
     */
    public int getRespawnTicks() {
        return this.respawnTicks;
    }

    public void setRespawnTicks(int respawnTicks) {
        if (this.respawnTicks != respawnTicks) {
            this.respawnTicks = respawnTicks;
            this.markDirty();
        }
    }

    /**
     * Whether the player's kills do not count towards a kill streak.
     */
    public boolean isStreakDisabled() {
        return this.streakDisabled;
    }

    public void setStreakDisabled(boolean streakDisabled) {
        this.streakDisabled = streakDisabled;
    }

    /**
     * The player's ping in milliseconds as the client's player list has it (0 when the list does
     * not hold the player).
     */
    public int getPing() {
        net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.m_91087_();
        if (minecraft == null || minecraft.f_91074_ == null) return 0;
        net.minecraft.client.multiplayer.PlayerInfo info = minecraft.f_91074_.f_108617_.m_104949_(this.playerId);
        return info == null ? 0 : info.m_105330_();
    }

    /** Whether the player is out of the fight (dead in a game, waiting to come back): the radio closes then. */
    public boolean isOutOfGame() {
        return this.isSpectating();
    }
}
