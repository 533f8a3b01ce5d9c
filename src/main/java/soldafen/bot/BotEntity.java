/*
 * Defines a combat bot mob that fights inside a match. Team name, bot name, weapons, stance,
 * reload and timer values live in synced entity data so clients can read them, while the team
 * object, cooldowns and the respawn flag stay in plain fields. Each server tick counts down the
 * voice, chatter, reload and delay timers and copies the team object's name into the synced team
 * string. Each client tick runs the random strafe and lean animation and the blinking instead. The
 * goals added in m_8099_ drive movement and aiming, m_6779_ filters targets by team, voice lines
 * go to the whole match through NetworkHandler, and textures are built from the team's faction or
 * the skin index and then cached.
 */
package soldafen.bot;

import app.projectile.MatchMob;
import app.modifier.VehicleListener;
import app.maps.MapEnvironment;
import app.weapon.BfDamageSource;
import app.weapon.BulletDamageSource;
import bf.goal.BotAimGoal;
import bf.goal.BotAttackMoveGoal;
import bf.goal.BotLookGoal;
import bf.goal.BotMoveGoal;
import bf.goal.BotStateGoal;
import bf.entities.HeadEntity;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.Team2;
import bf.network.EntitySoundPacket;
import bf.network.NetworkHandler;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.common.registry.ModSounds;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class BotEntity extends MatchMob {
    /**
     * Synced team name. It starts as the empty string, and while it is empty playVoiceLine returns
     * without sound and skin lookups find no team.
     */
    private static final EntityDataAccessor<String> team = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Boolean> crouched = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> stance = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Counted down by one per server tick in m_6075_ until it reaches 0.
     */
    private static final EntityDataAccessor<Integer> reloadTicks = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set through setRespawnTimer, which also starts delayTicks. It drops back to 0 when
     * delayTicks runs out, and the client blinks while it is above 0.
     */
    private static final EntityDataAccessor<Integer> respawnTimer = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> inCombat = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<String> botName = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<ItemStack> primaryWeapon = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> secondaryWeapon = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<Boolean> switched = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<String> botClass = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Boolean> leader = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<BlockPos> targetPos = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Integer> skinIndex = SynchedEntityData.m_135353_(BotEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Picks one of four model variants, 0 to 3. It is neither synced nor saved, so every
     * constructed instance rolls its own value.
     */
    private final int variant = ThreadLocalRandom.current().nextInt(4);
    /**
     * Voice pitch lies between 0.9 and 1.0; for example a random value of 0.5 gives 0.95.
     */
    private final float voicePitch = 1.0f - ((float) (Math.random() * 0.10000000149011612d));
    /**
     * Caches skin textures by skin string for the whole life of the entity, so a later team change
     * still returns the texture first resolved for that skin.
     */
    private final Map<String, ResourceLocation> skinCache = new Object2ObjectOpenHashMap();
    public boolean strafingLeft;
    public boolean strafing;
    /**
     * Client-side lean in the range -1 to 1, eased toward its target in updateStrafing; prevLean
     * holds the value from the previous tick.
     */
    public float lean;
    public float prevLean;
    /**
     * Server-side countdown that mirrors the synced respawn timer and clears it when it reaches
     * zero.
     */
    private int delayTicks;
    private ResourceLocation modelTexture;
    private Team2 botTeam;
    /**
     * Kept only in this field and in NBT; it is never synced.
     */
    private boolean respawn;
    /**
     * Ticks left before any voice line may play again.
     */
    private int voiceCooldown;
    /**
     * Ticks left before the "bot_go" line may play again.
     */
    private int chatterCooldown;
    /**
     * Client-side flash length in ticks, set to 4 by triggerFlash and counted down in
     * updateStrafing.
     */
    private int flashTicks;
    private int blinkCounter;
    private boolean blinking;

    public BotEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.strafingLeft = false;
        this.strafing = false;
        this.prevLean = 0.0f;
        this.delayTicks = 0;
        this.respawn = false;
        // Spreads the first voice line between 40 and 340 ticks after creation.
        this.voiceCooldown = (int) (40.0d + (300.0d * Math.random()));
        this.chatterCooldown = 120;
        this.flashTicks = 0;
        this.blinkCounter = 0;
        this.blinking = false;
    }

    /**
     * Follow range 32, attack damage 0.5, movement speed 0.6 and max health 16.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22277_, 32.0d).m_22268_(Attributes.f_22281_, 0.5d).m_22268_(Attributes.f_22279_, 0.6d).m_22268_(Attributes.f_22276_, 16.0d);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(@Nonnull ServerLevelAccessor levelAccessor, @Nonnull DifficultyInstance difficultyInstance, @Nonnull MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        SpawnGroupData spawnGroupData = super.m_6518_(levelAccessor, difficultyInstance, mobSpawnType, spawnData, dataTag);
        ((GroundPathNavigation) this.m_21573_()).m_26477_(true);
        return spawnGroupData;
    }

    public int getVariant() {
        return this.variant;
    }

    @Override
    public void m_7822_(byte b) {
        // Entity event 60 is swallowed for bots
        if (b != 60) {
            super.m_7822_(b);
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        HeadEntity.spawnFor(this);
        // Runs on both sides, so the main-hand item follows the synced weapon and switched values
        // on clients too.
        updateHeldItem();
        // The client only animates. Everything below this point is server logic.
        if (this.f_19853_.m_5776_()) {
            updateStrafing();
            return;
        }
        // Stance goes back to 0 on every server tick, after the superclass tick has run.
        setStance(0);
        if (this.voiceCooldown > 0) {
            this.voiceCooldown--;
        }
        if (this.chatterCooldown > 0) {
            this.chatterCooldown--;
        }
        int reload = getReloadTicks();
        if (reload > 0) {
            setReloadTicks(reload - 1);
        }
        // Example: playVoiceLine sets the timer to 30. The synced value stays 30 while delayTicks
        // counts down, and on the thirtieth tick setRespawnTimer(0) clears both.
        if (this.delayTicks > 0) {
            this.delayTicks--;
            if (this.delayTicks == 0) {
                setRespawnTimer(0);
            }
        }
        // botTeam is the source of truth and the synced name follows it. While botTeam is null the
        // synced name is left as it is, for example as loaded from NBT.
        if (this.botTeam != null && !getTeamName().equals(this.botTeam.getName())) {
            setTeamName(this.botTeam.getName());
        }
    }

    private void updateStrafing() {
        if (this.flashTicks > 0) {
            this.flashTicks--;
        }
        // While the synced timer is above 0, the counter grows by one each tick. The threshold of
        // 2 or 3 is rolled again on every tick, so the blink state flips on the third tick with a
        // 50% chance and otherwise on the fourth.
        if (getRespawnTimer() > 0) {
            int i = this.blinkCounter;
            this.blinkCounter = i + 1;
            if (i >= (Math.random() < 0.5d ? 2 : 3)) {
                this.blinkCounter = 0;
                this.blinking = !this.blinking;
            }
        }
        // The chance per tick is 5% while strafing and 2% otherwise. When it fires from idle, the
        // strafe side always flips but strafing starts only half the time; when it fires while
        // strafing, strafing stops.
        float chance = this.strafing ? 0.05f : 0.02f;
        if (Math.random() < ((double) chance)) {
            triggerFlash();
            if (!this.strafing) {
                this.strafingLeft = !this.strafingLeft;
                if (Math.random() < 0.5d) {
                    this.strafing = true;
                }
            } else {
                this.strafing = false;
            }
        }
        this.prevLean = this.lean;
        // Moves lean 20% of the way to its target each tick; heading for -1 from 0 it goes -0.2,
        // then -0.36, then -0.488.
        this.lean = Mth.m_14179_(0.2f, this.lean, this.strafing ? this.strafingLeft ? -1.0f : 1.0f : 0.0f);
    }

    private void updateHeldItem() {
        // The secondary weapon is held while switched is true and the primary otherwise. The hand
        // is written only when it does not already hold an equal stack.
        ItemStack targetStack = isSwitched() ? getSecondaryWeapon() : getPrimaryWeapon();
        if (m_21120_(InteractionHand.MAIN_HAND).equals(targetStack)) {
            return;
        }
        m_21008_(InteractionHand.MAIN_HAND, targetStack);
    }

    @Override
    public boolean m_6144_() {
        // Always true while in combat. A crouched bot returns true only when its entity id is
        // divisible by 3 (id 9 does, id 10 falls through to the superclass).
        if (isInCombat()) {
            return true;
        }
        if (isCrouched() && m_19879_() % 3 == 0) {
            return true;
        }
        return super.m_6144_();
    }

    @Nonnull
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(team, "");
        this.f_19804_.m_135372_(botName, "Bot");
        this.f_19804_.m_135372_(crouched, false);
        this.f_19804_.m_135372_(inCombat, false);
        this.f_19804_.m_135372_(stance, 0);
        this.f_19804_.m_135372_(reloadTicks, 0);
        this.f_19804_.m_135372_(respawnTimer, 0);
        this.f_19804_.m_135372_(primaryWeapon, ItemStack.f_41583_);
        this.f_19804_.m_135372_(secondaryWeapon, ItemStack.f_41583_);
        // Random defaults: 10% of bots start on the secondary weapon and 50% are leaders. No
        // setter exists for the leader flag, and it is not saved.
        this.f_19804_.m_135372_(switched, Math.random() < 0.1d);
        this.f_19804_.m_135372_(botClass, "rifleman");
        this.f_19804_.m_135372_(leader, Math.random() < 0.5d);
        // The skin index defaults to the ordinal of CAUCASIAN, 0, which getModelTexture uses to
        // index Ethnicity.getValues().
        this.f_19804_.m_135372_(skinIndex, Ethnicity.CAUCASIAN.ordinal());
        this.f_19804_.m_135372_(targetPos, new BlockPos(0, 0, 0));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // State, float, look and aim goals share priority 0; moving is 1 and attack-moving is 2.
        this.f_21345_.m_25352_(0, new BotStateGoal(this));
        this.f_21345_.m_25352_(1, new BotMoveGoal(this, 0.4d, 64.0d));
        this.f_21345_.m_25352_(2, new BotAttackMoveGoal(this, 0.6d, 64.0f));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new BotLookGoal(this, 6.0f));
        this.f_21345_.m_25352_(0, new BotAimGoal(this, 6.0f));
        // Hurt-by retaliation has priority 1, ahead of the nearest-target searches for players and
        // other bots at priority 5. Both searches pass true for the must-see flag.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, BotEntity.class, true));
    }

    @Override
    public boolean m_6779_(LivingEntity livingEntity) {
        Team2 opponentTeam;
        // Targets must be alive and must have existed for more than 40 ticks.
        if (livingEntity.m_6084_() && livingEntity.f_19797_ > 40) {
            if (livingEntity instanceof BotEntity) {
                BotEntity enemy = (BotEntity) livingEntity;
                opponentTeam = enemy.getTeam();
                // A bot is attacked only when it has a team that differs from ours, so a teamless
                // bot is never targeted. While our own team is null, any bot that has a team
                // counts as an enemy.
                if (opponentTeam != null && !opponentTeam.equals(getTeam())) {
                    return true;
                }
                return false;
            } else if (livingEntity instanceof Player) {
                Player player = (Player) livingEntity;
                GameSession<?, ?, ?, ?> gameSession = GameManager.getInstance().getGameForPlayer(player);
                // Players outside this bot's game are always valid targets
                if (gameSession == null || gameSession != this.match) {
                    return true;
                }
                // A player in this same match is attacked when the game mode gives them no team or
                // a team other than ours.
                opponentTeam = gameSession.getGameMode().getTeam(player);
                if (opponentTeam == null || !opponentTeam.equals(getTeam())) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void m_6667_(@Nonnull DamageSource damageSource) {
        super.m_6667_(damageSource);
        // Plays a scream 75% of the time, at volume 1.5 and this bot's pitch. The explosion scream
        // is used when the source is a BfDamageSource flagged as an explosion.
        if (Math.random() < 0.75d) {
            m_5496_((damageSource instanceof BfDamageSource bfDamageSource && bfDamageSource.m_19372_()) ? ModSounds.SOUND_TEAM_SHARED_SCREAM_EXPLOSION.get() : ModSounds.SOUND_TEAM_SHARED_SCREAM.get(), 1.5f, this.voicePitch);
        }
    }

    @Override
    public boolean m_6469_(@Nonnull DamageSource damageSource, float n) {
        // Runs before the superclass hurt, so the hurt line and the shooter bot's taunt are
        // attempted even if the damage is then rejected. Both still pass through playVoiceLine's
        // cooldowns.
        if (damageSource instanceof BulletDamageSource) {
            playVoiceLine("bot_hurt");
            Entity srcEntity = damageSource.m_7639_();
            if (srcEntity instanceof BotEntity) {
                BotEntity botEntity = (BotEntity) srcEntity;
                botEntity.playVoiceLine("bot_taunt");
            }
        }
        return super.m_6469_(damageSource, n);
    }

    @Override
    @Nonnull
    public String m_6302_() {
        return getBotName();
    }

    /**
     * "bot_go" is blocked while chatterCooldown is running and holds the timer for 15 ticks, where
     * other lines hold it for 30. Any call that passes that check rolls chatterCooldown again to
     * 40 to 340 ticks. It also spends the 40-tick voice cooldown before the team check, so a call
     * with no team or match still blocks the next line. The sound comes from the team's faction by
     * line name. When one is found, the match receives it with this bot's id and pitch, and the
     * timer is set, which makes clients blink for 15 or 30 ticks.
     */
    public void playVoiceLine(String voiceLine) {
        Team2 team2;
        int cooldown = 30;
        if (voiceLine.equalsIgnoreCase("bot_go")) {
            if (this.chatterCooldown > 0) {
                return;
            }
            cooldown = 15;
        }
        this.chatterCooldown = (int) (40.0d + (300.0d * Math.random()));
        if (this.voiceCooldown > 0) {
            return;
        }
        this.voiceCooldown = 40;
        String tName = getTeamName();
        if (tName == null || tName.isEmpty() || this.match == null || (team2 = this.match.getGameMode().getTeamByName(getTeamName())) == null) {
            return;
        }
        SoundEvent sound = team2.getEnvironment(this.match).faction.getSound(voiceLine);
        if (sound != null) {
            NetworkHandler.sendToMatch(new EntitySoundPacket(m_19879_(), sound, this.voicePitch), this.match);
            setRespawnTimer(cooldown);
        }
    }

    public void triggerFlash() {
        this.flashTicks = 4;
    }

    public int getFlashTicks() {
        return this.flashTicks;
    }

    @Override
    public void onDeath() {
        super.onDeath();
        // Death is also reported to the match when the match implements VehicleListener.
        if (this.match instanceof VehicleListener listener) {
            listener.onDeath(this);
        }
    }

    @Override
    public void m_7380_(@Nonnull CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Only name, weapons, switched, class, respawn and team name are written. Skin index,
        // leader, stance and the team object are not.
        compoundTag.m_128359_("name", getBotName());
        compoundTag.m_128365_("primary", getPrimaryWeapon().serializeNBT());
        compoundTag.m_128365_("secondary", getSecondaryWeapon().serializeNBT());
        compoundTag.m_128379_("switched", isSwitched());
        compoundTag.m_128359_("class", getBotClass());
        compoundTag.m_128379_("respawn", this.respawn);
        compoundTag.m_128359_("team", getTeamName());
    }

    @Override
    public void m_7378_(@Nonnull CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        setBotName(compoundTag.m_128461_("name"));
        setPrimaryWeapon(ItemStack.m_41712_(compoundTag.m_128469_("primary")));
        setSecondaryWeapon(ItemStack.m_41712_(compoundTag.m_128469_("secondary")));
        setSwitched(compoundTag.m_128471_("switched"));
        setBotClass(compoundTag.m_128461_("class"));
        this.respawn = compoundTag.m_128471_("respawn");
        setTeamName(compoundTag.m_128461_("team"));
        // The team object can only be rebuilt when a match is attached. Without one botTeam stays
        // null, and the loaded team name is kept until a team is set.
        if (this.match != null) {
            setTeam(this.match.getGameMode().getTeamByName(getTeamName()));
        }
    }

    /**
     * Resolves each skin string once and reuses the result. The path is
     * textures/skins/game/nations/<faction id>/<unit>/<skin>.png, using the Allies or Axis
     * environment picked by the team's name.
     */
    public ResourceLocation getSkinTexture(@Nonnull GameSession<?, ?, ?, ?> gameSession, String skin) {
        return this.skinCache.computeIfAbsent(skin, s -> {
            return resolveSkinTexture(gameSession, s);
        });
    }

    private ResourceLocation resolveSkinTexture(@Nonnull GameSession<?, ?, ?, ?> gameSession, String skin) {
        ResourceLocation resourceLocation;
        Team2 team2 = gameSession.getGameMode().getTeamByName(getTeamName());
        if (team2 == null) {
            return null;
        }
        MapEnvironment alliesEnvironment = gameSession.getAlliesEnvironment();
        MapEnvironment axisEnvironment = gameSession.getAxisEnvironment();
        switch (team2.getName()) {
            case "Allies":
                resourceLocation = SoldaFen.resourceLocation("textures/skins/game/nations/" + alliesEnvironment.faction.getId() + "/" + alliesEnvironment.unit + "/" + skin + ".png");
                return resourceLocation;
            case "Axis":
                resourceLocation = SoldaFen.resourceLocation("textures/skins/game/nations/" + axisEnvironment.faction.getId() + "/" + axisEnvironment.unit + "/" + skin + ".png");
                return resourceLocation;
            // Team names other than "Allies" and "Axis" resolve to no texture.
            default:
                return null;
        }
    }

    public ResourceLocation getModelTexture() {
        // Built once and then reused, so later changes to the skin index do not show. Example:
        // index 1 and variant 2 give textures/models/entities/bot/black/2.png. An index outside
        // the Ethnicity range would throw.
        if (this.modelTexture == null) {
            this.modelTexture = SoldaFen.resourceLocation("textures/models/entities/bot/" + Ethnicity.getValues()[getSkinIndex()].getName() + "/" + getVariant() + ".png");
        }
        return this.modelTexture;
    }

    public boolean isBlinking() {
        return this.blinking;
    }

    public String getDefaultState() {
        return "default";
    }

    public Team2 getTeam() {
        return this.botTeam;
    }

    public void setTeam(Team2 team2) {
        this.botTeam = team2;
    }

    public boolean isSwitched() {
        return this.f_19804_.m_135370_(switched).booleanValue();
    }

    public void setSwitched(boolean value) {
        this.f_19804_.m_135381_(switched, Boolean.valueOf(value));
    }

    public void toggleSwitched() {
        this.f_19804_.m_135381_(switched, Boolean.valueOf(!isSwitched()));
    }

    public ItemStack getPrimaryWeapon() {
        return this.f_19804_.m_135370_(primaryWeapon);
    }

    public void setPrimaryWeapon(ItemStack value) {
        this.f_19804_.m_135381_(primaryWeapon, value);
    }

    public ItemStack getSecondaryWeapon() {
        return this.f_19804_.m_135370_(secondaryWeapon);
    }

    public void setSecondaryWeapon(ItemStack value) {
        this.f_19804_.m_135381_(secondaryWeapon, value);
    }

    public String getTeamName() {
        return this.f_19804_.m_135370_(team);
    }

    public void setTeamName(String value) {
        this.f_19804_.m_135381_(team, value);
    }

    public String getBotName() {
        return this.f_19804_.m_135370_(botName);
    }

    public void setBotName(String value) {
        this.f_19804_.m_135381_(botName, value);
    }

    public int getStance() {
        return this.f_19804_.m_135370_(stance).intValue();
    }

    public void setStance(int value) {
        this.f_19804_.m_135381_(stance, Integer.valueOf(value));
    }

    public int getSkinIndex() {
        return this.f_19804_.m_135370_(skinIndex).intValue();
    }

    public void setSkinIndex(int value) {
        this.f_19804_.m_135381_(skinIndex, Integer.valueOf(value));
    }

    public int getReloadTicks() {
        return this.f_19804_.m_135370_(reloadTicks).intValue();
    }

    public void setReloadTicks(int value) {
        this.f_19804_.m_135381_(reloadTicks, Integer.valueOf(value));
    }

    public int getRespawnTimer() {
        return this.f_19804_.m_135370_(respawnTimer).intValue();
    }

    /**
     * Sets the synced timer and starts the server countdown that clears it again in m_6075_.
     */
    public void setRespawnTimer(int value) {
        this.delayTicks = value;
        this.f_19804_.m_135381_(respawnTimer, Integer.valueOf(value));
    }

    public boolean isCrouched() {
        return this.f_19804_.m_135370_(crouched).booleanValue();
    }

    public void setCrouched(boolean value) {
        this.f_19804_.m_135381_(crouched, Boolean.valueOf(value));
    }

    public boolean isInCombat() {
        return this.f_19804_.m_135370_(inCombat).booleanValue();
    }

    public void setInCombat(boolean value) {
        this.f_19804_.m_135381_(inCombat, Boolean.valueOf(value));
    }

    public void setRespawn(boolean value) {
        this.respawn = value;
    }

    public boolean isRespawn() {
        return this.respawn;
    }

    public String getBotClass() {
        return this.f_19804_.m_135370_(botClass);
    }

    public void setBotClass(String value) {
        this.f_19804_.m_135381_(botClass, value);
    }

    public boolean isLeader() {
        return this.f_19804_.m_135370_(leader).booleanValue();
    }

    public void setTargetPos(BlockPos value) {
        // Writes only when the new position differs from the stored one.
        if (!this.f_19804_.m_135370_(targetPos).equals(value)) {
            this.f_19804_.m_135381_(targetPos, value);
        }
    }

    public BlockPos getTargetPos() {
        return this.f_19804_.m_135370_(targetPos);
    }
}
