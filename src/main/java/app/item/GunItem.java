package app.item;

import app.clienthooks.CameraEffects;
import app.clienthooks.ClientTickHandler;
import app.clienthooks.HandTransform;
import app.clienttick.GunAnimationTicker;
import app.projectile.ExplosiveProjectile;
import app.projectile.Launchable;
import bf.aim.GunAimOffset;
import bf.aim.GunRenderScale;
import bf.entities.HeadEntity;
import bf.network.InteractPacket;
import bf.network.NetworkHandler;
import bf.network.TracerRelayPacket;
import bf.network.UseHeldItemPacket;
import bf.weapon.FireMode;
import bf.weapon.RegisteredItem;
import bf.weapon.WeaponItem;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import tracer.BulletTracer;

import java.awt.Color;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * The in-game gun. ModItems builds each one from its constructor values and a chain of setters
 * (handling, damage, sounds, sights, fire modes); the setters return the gun so they chain.
 */
public class GunItem extends RegisteredItem implements WeaponItem, IAnimatable {
    public final String name;
    /**
     * Ticks between two shots.
     */
    public final int fireRate;
    public final float bulletSpeed;
    /**
     * The speed of an aimed shot; the same as bulletSpeed unless the constructor names it.
     */
    public final float aimedBulletSpeed;
    public final float zoom;
    /**
     * What the gun costs at a vendor, and what its ammunition costs.
     */
    public final int price;
    public final int ammoPrice;
    public HandTransform handTransform;
    public int magazineSize;
    public int magazines;
    public float baseDamage;
    public int headshotDamage;
    public float headshotMultiplier;
    public float minSpread;
    public float maxSpread;
    public float movingSpread;
    public float minRecoil;
    public float maxRecoil;
    public float minRange;
    public float maxRange;
    public double weight;
    public Vec3 muzzleOffset;
    public String category;
    public String modelName;
    public GunAimOffset aimOffset;
    public GunRenderScale renderScale;
    public float movementSpeed;
    public float movementSpeedScale;
    public float drawTime;
    public float equipSpeed;
    public float swayIntensity;
    public float swaySpeed;
    public float adsSpeed;
    public float adsTime;
    public float aimTime;
    public double baseSpread;
    public float aimSpread;
    public float spreadModifier;
    public float accuracyMin;
    public float accuracyMax;
    public double zoomAmount;
    public double muzzleFlashSize;
    public float recoilKick;
    public float kickBack;
    public float kickMin;
    public float kickMax;
    public float kickTime;
    public Vec3 kickOffset;
    public float cameraShake;
    public float velocityScale;
    public float projectileSpeed;
    public float deployedRecoilScale;
    public float deployedSpread;
    public float casingScale;
    public int pellets;
    public int burnTicks;
    public String damageType;
    public boolean ejectsCasings;
    public boolean muzzleFlash;
    public boolean smoke;
    public boolean tracers;
    public boolean bulletHoles;
    public FireMode[] fireModes;
    public Class<? extends Entity> bulletClass;
    public Class<? extends Entity> projectileEntityClass;
    public Class<?> modelClass;
    public Supplier<EntityType<? extends Launchable>> projectile;
    public RegistryObject<SoundEvent> fireSound;
    public RegistryObject<SoundEvent> fireDistantSound;
    public RegistryObject<SoundEvent> reloadSound;
    public RegistryObject<SoundEvent> echoSound;
    public RegistryObject<SoundEvent> foleySound;
    public RegistryObject<SoundEvent> bassCloseSound;
    public RegistryObject<SoundEvent> bassDistantSound;
    public RegistryObject<SoundEvent> zoomInSound;
    public RegistryObject<SoundEvent> zoomOutSound;
    public RegistryObject<SoundEvent> bulletSound;
    public RegistryObject<SoundEvent> lfeSound;
    public RegistryObject<SoundEvent> towardsSound;
    public RegistryObject<SoundEvent> lastRoundSound;
    public RegistryObject<SoundEvent> boltSound;
    public RegistryObject<SoundEvent> postFireSound;
    public boolean automatic;
    public boolean reloadable;
    public boolean sidearm;
    public boolean oneHanded;
    public boolean launcher;
    public boolean explosive;
    public boolean bipod;
    public boolean deployable;
    public boolean disposable;
    public boolean revolver;
    public boolean shotgun;
    public boolean scoped;
    public boolean silenced;
    public boolean silencedFire;
    public boolean lightMachineGun;
    public boolean lightRecoil;
    public boolean boltAction;
    public boolean manualAction;
    public boolean singleShot;
    public boolean spreadShot;
    public boolean shoulderFired;
    public boolean hideCrosshair;
    public RegistryObject<SoundEvent> reloadEmptySound;
    public RegistryObject<SoundEvent> preFireSound;
    public boolean preFireSoundLooped;
    public int preFireSoundDelay;
    public Vec3 deployOffset;
    public boolean deployOffsetRelative;
    public final Map<ScopeMode, SightSettings> sights = new EnumMap<>(ScopeMode.class);

    public GunItem(String name, int fireRate, float bulletSpeed, float zoom, int price, int ammoPrice) {
        this(name, fireRate, bulletSpeed, bulletSpeed, zoom, price, ammoPrice);
    }

    public GunItem(String name, int fireRate, float bulletSpeed, float aimedBulletSpeed, float zoom, int price, int ammoPrice) {
        super(name);
        this.name = name;
        this.fireRate = fireRate;
        this.bulletSpeed = bulletSpeed;
        this.aimedBulletSpeed = aimedBulletSpeed;
        this.zoom = zoom;
        this.price = price;
        this.ammoPrice = ammoPrice;
        defaultItem.add(this);
    }

    /**
     * The first-person hand placement.
     */
    public GunItem handTransform(HandTransform handTransform) {
        this.handTransform = handTransform;
        return this;
    }

    /**
     * Rounds per magazine and the number of magazines carried.
     */
    public GunItem magazine(int magazineSize, int magazines) {
        this.magazineSize = magazineSize;
        this.magazines = magazines;
        return this;
    }

    /**
     * Damage of a body hit and of a head hit.
     */
    public GunItem damage(int baseDamage, int headshotDamage) {
        this.baseDamage = baseDamage;
        this.headshotDamage = headshotDamage;
        return this;
    }

    public GunItem headshotMultiplier(float headshotMultiplier) {
        this.headshotMultiplier = headshotMultiplier;
        return this;
    }

    /**
     * Hip-fire spread: resting, after sustained fire and while moving.
     */
    public GunItem spread(float minSpread, float maxSpread, float movingSpread) {
        this.minSpread = minSpread;
        this.maxSpread = maxSpread;
        this.movingSpread = movingSpread;
        return this;
    }

    /**
     * Vertical recoil per shot, picked between the two.
     */
    public GunItem recoil(float minRecoil, float maxRecoil) {
        this.minRecoil = minRecoil;
        this.maxRecoil = maxRecoil;
        return this;
    }

    /**
     * Distances over which damage falls off.
     */
    public GunItem range(float minRange, float maxRange) {
        this.minRange = minRange;
        this.maxRange = maxRange;
        return this;
    }

    public GunItem weight(double weight) {
        this.weight = weight;
        return this;
    }

    /**
     * Where the muzzle sits relative to the aiming eye.
     */
    public GunItem muzzleOffset(Vec3 muzzleOffset) {
        this.muzzleOffset = muzzleOffset;
        return this;
    }

    /**
     * The gun family ("pistol", "smg", "mg", "rifle"...), which also picks the casing.
     */
    public GunItem category(String category) {
        this.category = category;
        this.isPrimary &= !"pistol".equals(category);
        return this;
    }

    /**
     * The model, texture and animation set the gun is drawn with.
     */
    public GunItem modelName(String modelName) {
        this.modelName = modelName;
        return this;
    }

    /**
     * The name of the gun's model files, or null for the default model.
     */
    public String getModelName() {
        return this.modelName;
    }

    public GunItem aimOffset(GunAimOffset aimOffset) {
        this.aimOffset = aimOffset;
        return this;
    }

    public GunItem renderScale(GunRenderScale renderScale) {
        this.renderScale = renderScale;
        return this;
    }

    /**
     * Scale of the carrier's walking speed.
     */
    public GunItem movementSpeed(float movementSpeed) {
        this.movementSpeed = movementSpeed;
        return this;
    }

    public GunItem movementSpeedScale(float movementSpeedScale) {
        this.movementSpeedScale = movementSpeedScale;
        return this;
    }

    /**
     * Seconds to take the gun out.
     */
    public GunItem drawTime(float drawTime) {
        this.drawTime = drawTime;
        return this;
    }

    public GunItem equipSpeed(float equipSpeed) {
        this.equipSpeed = equipSpeed;
        return this;
    }

    public GunItem swayIntensity(float swayIntensity) {
        this.swayIntensity = swayIntensity;
        return this;
    }

    public GunItem swaySpeed(float swaySpeed) {
        this.swaySpeed = swaySpeed;
        return this;
    }

    public GunItem adsSpeed(float adsSpeed) {
        this.adsSpeed = adsSpeed;
        return this;
    }

    public GunItem adsTime(float adsTime) {
        this.adsTime = adsTime;
        return this;
    }

    public GunItem aimTime(float aimTime) {
        this.aimTime = aimTime;
        return this;
    }

    /**
     * Spread of an aimed shot.
     */
    public GunItem baseSpread(double baseSpread) {
        this.baseSpread = baseSpread;
        return this;
    }

    public GunItem aimSpread(float aimSpread) {
        this.aimSpread = aimSpread;
        return this;
    }

    public GunItem spreadModifier(float spreadModifier) {
        this.spreadModifier = spreadModifier;
        return this;
    }

    public GunItem accuracyMin(float accuracyMin) {
        this.accuracyMin = accuracyMin;
        return this;
    }

    public GunItem accuracyMax(float accuracyMax) {
        this.accuracyMax = accuracyMax;
        return this;
    }

    public GunItem zoomAmount(double zoomAmount) {
        this.zoomAmount = zoomAmount;
        return this;
    }

    public GunItem muzzleFlashSize(double muzzleFlashSize) {
        this.muzzleFlashSize = muzzleFlashSize;
        return this;
    }

    public GunItem recoilKick(float recoilKick) {
        this.recoilKick = recoilKick;
        return this;
    }

    public GunItem kickBack(float kickBack) {
        this.kickBack = kickBack;
        return this;
    }

    public GunItem kickMin(float kickMin) {
        this.kickMin = kickMin;
        return this;
    }

    public GunItem kickMax(float kickMax) {
        this.kickMax = kickMax;
        return this;
    }

    public GunItem kickTime(float kickTime) {
        this.kickTime = kickTime;
        return this;
    }

    public GunItem kickOffset(Vec3 kickOffset) {
        this.kickOffset = kickOffset;
        return this;
    }

    public GunItem cameraShake(float cameraShake) {
        this.cameraShake = cameraShake;
        return this;
    }

    public GunItem velocityScale(float velocityScale) {
        this.velocityScale = velocityScale;
        return this;
    }

    public GunItem projectileSpeed(float projectileSpeed) {
        this.projectileSpeed = projectileSpeed;
        return this;
    }

    public GunItem deployedRecoilScale(float deployedRecoilScale) {
        this.deployedRecoilScale = deployedRecoilScale;
        return this;
    }

    public GunItem deployedSpread(float deployedSpread) {
        this.deployedSpread = deployedSpread;
        return this;
    }

    public GunItem casingScale(float casingScale) {
        this.casingScale = casingScale;
        return this;
    }

    /**
     * Pellets per shot of a shotgun.
     */
    public GunItem pellets(int pellets) {
        this.pellets = pellets;
        return this;
    }

    public GunItem burnTicks(int burnTicks) {
        this.burnTicks = burnTicks;
        return this;
    }

    public GunItem damageType(String damageType) {
        this.damageType = damageType;
        return this;
    }

    public GunItem ejectsCasings(boolean ejectsCasings) {
        this.ejectsCasings = ejectsCasings;
        return this;
    }

    public GunItem muzzleFlash(boolean muzzleFlash) {
        this.muzzleFlash = muzzleFlash;
        return this;
    }

    public GunItem smoke(boolean smoke) {
        this.smoke = smoke;
        return this;
    }

    public GunItem tracers(boolean tracers) {
        this.tracers = tracers;
        return this;
    }

    public GunItem bulletHoles(boolean bulletHoles) {
        this.bulletHoles = bulletHoles;
        return this;
    }

    /**
     * The fire modes the gun cycles through, the first one selected.
     */
    public GunItem fireModes(FireMode[] fireModes) {
        this.fireModes = fireModes;
        return this;
    }

    /**
     * The entity class its bullets are.
     */
    public GunItem bulletClass(Class<? extends Entity> bulletClass) {
        this.bulletClass = bulletClass;
        return this;
    }

    public GunItem projectileEntityClass(Class<? extends Entity> projectileEntityClass) {
        this.projectileEntityClass = projectileEntityClass;
        return this;
    }

    public GunItem modelClass(Class<?> modelClass) {
        this.modelClass = modelClass;
        return this;
    }

    /**
     * The projectile a launcher fires instead of bullets.
     */
    public GunItem projectile(Supplier<EntityType<? extends Launchable>> projectile) {
        this.projectile = projectile;
        return this;
    }

    public GunItem fireSound(RegistryObject<SoundEvent> sound) {
        this.fireSound = sound;
        return this;
    }

    public GunItem fireDistantSound(RegistryObject<SoundEvent> sound) {
        this.fireDistantSound = sound;
        return this;
    }

    public GunItem reloadSound(RegistryObject<SoundEvent> sound) {
        this.reloadSound = sound;
        return this;
    }

    public GunItem echoSound(RegistryObject<SoundEvent> sound) {
        this.echoSound = sound;
        return this;
    }

    public GunItem foleySound(RegistryObject<SoundEvent> sound) {
        this.foleySound = sound;
        return this;
    }

    public GunItem bassCloseSound(RegistryObject<SoundEvent> sound) {
        this.bassCloseSound = sound;
        return this;
    }

    public GunItem bassDistantSound(RegistryObject<SoundEvent> sound) {
        this.bassDistantSound = sound;
        return this;
    }

    public GunItem zoomInSound(RegistryObject<SoundEvent> sound) {
        this.zoomInSound = sound;
        return this;
    }

    public GunItem zoomOutSound(RegistryObject<SoundEvent> sound) {
        this.zoomOutSound = sound;
        return this;
    }

    public GunItem bulletSound(RegistryObject<SoundEvent> sound) {
        this.bulletSound = sound;
        return this;
    }

    public GunItem lfeSound(RegistryObject<SoundEvent> sound) {
        this.lfeSound = sound;
        return this;
    }

    public GunItem towardsSound(RegistryObject<SoundEvent> sound) {
        this.towardsSound = sound;
        return this;
    }

    public GunItem lastRoundSound(RegistryObject<SoundEvent> sound) {
        this.lastRoundSound = sound;
        return this;
    }

    public GunItem boltSound(RegistryObject<SoundEvent> sound) {
        this.boltSound = sound;
        return this;
    }

    public GunItem postFireSound(RegistryObject<SoundEvent> sound) {
        this.postFireSound = sound;
        return this;
    }

    public GunItem automatic() {
        this.automatic = true;
        return this;
    }

    public GunItem reloadable() {
        this.reloadable = true;
        return this;
    }

    public GunItem sidearm() {
        this.sidearm = true;
        this.isPrimary = false;
        return this;
    }

    public GunItem oneHanded() {
        this.oneHanded = true;
        return this;
    }

    public GunItem launcher() {
        this.launcher = true;
        return this;
    }

    public GunItem explosive() {
        this.explosive = true;
        return this;
    }

    public GunItem bipod() {
        this.bipod = true;
        this.canDeploy = true;
        return this;
    }

    public GunItem deployable() {
        this.deployable = true;
        this.canDeploy = true;
        return this;
    }

    public GunItem disposable() {
        this.disposable = true;
        return this;
    }

    public GunItem revolver() {
        this.revolver = true;
        return this;
    }

    public GunItem shotgun() {
        this.shotgun = true;
        return this;
    }

    public GunItem scoped() {
        this.scoped = true;
        return this;
    }

    public GunItem silenced() {
        this.silenced = true;
        return this;
    }

    public GunItem silencedFire() {
        this.silencedFire = true;
        return this;
    }

    public GunItem lightMachineGun() {
        this.lightMachineGun = true;
        return this;
    }

    public GunItem lightRecoil() {
        this.lightRecoil = true;
        return this;
    }

    public GunItem boltAction() {
        this.boltAction = true;
        return this;
    }

    public GunItem manualAction() {
        this.manualAction = true;
        return this;
    }

    public GunItem singleShot() {
        this.singleShot = true;
        return this;
    }

    public GunItem spreadShot() {
        this.spreadShot = true;
        return this;
    }

    public GunItem shoulderFired() {
        this.shoulderFired = true;
        return this;
    }

    public GunItem hideCrosshair() {
        this.hideCrosshair = true;
        return this;
    }

    /**
     * The plain reload sound and the one played when the magazine was empty.
     */
    public GunItem reloadSounds(RegistryObject<SoundEvent> sound, RegistryObject<SoundEvent> emptySound) {
        this.reloadSound = sound;
        this.reloadEmptySound = emptySound;
        return this;
    }

    public GunItem preFireSound(RegistryObject<SoundEvent> sound, boolean looped) {
        return preFireSound(sound, looped, 0);
    }

    /**
     * A sound played before the shot, the given number of ticks ahead of it.
     */
    public GunItem preFireSound(RegistryObject<SoundEvent> sound, boolean looped, int delay) {
        this.preFireSound = sound;
        this.preFireSoundLooped = looped;
        this.preFireSoundDelay = delay;
        return this;
    }

    /**
     * The sight used in a scope mode; a later call for the same mode replaces the earlier one.
     */
    public GunItem sight(ScopeMode mode, SightSettings settings) {
        this.sights.put(mode, settings);
        return this;
    }

    /**
     * Where a deployed gun rests.
     */
    public GunItem deployOffset(Vec3 offset, boolean relative) {
        this.deployOffset = offset;
        this.deployOffsetRelative = relative;
        return this;
    }
    /**
     * Client-side state of the gun in hand, shared by every gun on this client: a heavy weapon
     * moves and sways less in first person, and its scope is drawn as an overlay.
     */
    /** Every gun made, in the order made: the survival games' chests draw their loot from it. */
    public static final java.util.List<GunItem> defaultItem = new java.util.ArrayList<>();
    public static boolean heavyWeapon;
    /**
     * The compact view: a scoped gun's lens, flash and casings give way to the scope overlay.
     */
    public static boolean compactMode;
    /**
     * Set while the gun is inspected; no reload animation starts and sway is damped meanwhile.
     */
    public static boolean inspectLocked;
    /**
     * Client ticks until the next shot and until a newly drawn gun is ready; the client's
     * heartbeat counts both down once a tick.
     */
    public static int shotCooldown;
    public static int equipCooldown;
    /**
     * Ticks to wait after buying at a vendor and after choosing a loadout (the screens set 20).
     */
    public static int buyCooldown;
    public static int cooldownTicks;

    /**
     * Whether it goes in the first (primary) slot; sidearms and pistols go in the second.
     */
    public boolean isPrimary = true;
    /**
     * Whether it can be deployed while crouching (bipod or deployable guns).
     */
    public boolean canDeploy;
    /**
     * Client-side motion of the held model: sway from moving, the inspect swing and its value of
     * the last frame, and how much of the camera's slide the gun follows.
     */
    public float movementSway;
    public float swing;
    public float prevSwing;
    public float cameraSwayScale = 1.0F;
    private WeaponMode weaponMode = WeaponMode.BULLET;

    public void setWeaponMode(WeaponMode weaponMode) {
        this.weaponMode = weaponMode;
    }

    public WeaponMode getWeaponMode() {
        return this.weaponMode;
    }

    /**
     * Where the gun moves when fully aimed: straight in by its aim offset (none without one).
     */
    public Vec3 getAdsOffset() {
        return new Vec3(0.0, 0.0, this.aimOffset == null ? 0.0 : this.aimOffset.offset);
    }

    /**
     * The model of a scoped gun's scope, drawn with the gun; null for guns without a scope.
     */
    @org.jetbrains.annotations.Nullable
    public net.minecraft.resources.ResourceLocation getScopeModel() {
        return this.scoped ? com.cyvovia.soldafen.SoldaFen.resourceLocation("item/" + this.name + "_scope") : null;
    }

    /**
     * Whether the scope is looked through in the gun's model: a scoped gun outside the compact
     * view (there the scope overlay takes its place).
     */
    public boolean isScopeActive() {
        return this.scoped && !compactMode;
    }

    public HandTransform getHandTransform() {
        return this.handTransform;
    }

    public SoundEvent getFireSound() {
        return this.fireSound.get();
    }

    /**
     * The server uses a held gun on the client's request only when the gun fires a projectile
     * entity (launchers and flamethrowers); bullets are hits the client reports.
     */
    public boolean canUse() {
        return this.projectile != null;
    }

    /**
     * The shot on this client, once per fire rate: the server is asked to use the gun (a projectile
     * gun fires there); a bullet gun reports the entity its look ray meets within its range (a
     * headshot where the ray meets that entity's head too) and its tracer, which the others are
     * sent and this client draws. While the shot lasts the gun is in use and zoomed to its sight,
     * and the view kicks by its recoil.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.m_5776_() || shotCooldown > 0) {
            return InteractionResultHolder.m_19098_(stack);
        }
        shotCooldown = this.fireRate;
        heldCount++;
        stack.m_41784_().m_128379_("inUse", true);
        PlayerDataCache.getPlayerData(player).setZoom(this.getSightSettings(stack).zoomFactor);
        CameraEffects.pitchShake -= this.minRecoil + (float) Math.random() * (this.maxRecoil - this.minRecoil);
        GunAnimationTicker.recoilKick += this.recoilKick;
        NetworkHandler.sendToServer(new UseHeldItemPacket());
        if (!this.canUse()) {
            Vec3 eye = player.m_20299_(1.0F);
            Vec3 view = player.m_20154_();
            Vec3 end = level.m_45547_(new ClipContext(eye, eye.m_82549_(view.m_82490_(this.maxRange)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).m_82450_();
            AABB area = player.m_20191_().m_82363_(view.f_82479_ * this.maxRange, view.f_82480_ * this.maxRange, view.f_82481_ * this.maxRange).m_82400_(1.0);
            EntityHitResult hit = ProjectileUtil.m_37287_(player, eye, end, area, entity -> entity.m_6087_() || entity instanceof ExplosiveProjectile, eye.m_82557_(end));
            if (hit != null) {
                HeadEntity head = HeadEntity.headsByEntityId.get(hit.m_82443_().m_19879_());
                boolean headshot = head != null && head.m_20191_().m_82371_(eye, end).isPresent();
                end = hit.m_82450_();
                NetworkHandler.sendToServer(new InteractPacket(hit.m_82443_().m_19879_(), headshot, 0, end, System.currentTimeMillis(), Direction.m_122366_(-view.f_82479_, -view.f_82480_, -view.f_82481_)));
            }
            int color = new Color(255, 245, 190).getRGB();
            ClientTickHandler.entries.add(new BulletTracer(eye, end, 0.0F).setColor(color));
            NetworkHandler.sendToServer(new TracerRelayPacket(eye, end, 0.0F, color));
        }
        return InteractionResultHolder.m_19092_(stack, true);
    }

    /**
     * Once the shot is over on this client the gun is no longer in use, whether still held or
     * left in another slot: the "inUse" flag and the zoom go back, and the held one's trigger count.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (level.m_5776_() && (selected ? heldCount > 0 : isInUse(stack)) && shotCooldown == 0 && entity instanceof Player player) {
            if (selected) heldCount = 0;
            stack.m_41784_().m_128379_("inUse", false);
            PlayerDataCache.getPlayerData(player).setZoom(PlayerData.MIN_ZOOM);
        }
    }

    /**
     * Fires one projectile from the player's eyes: velocityScale sets its speed in blocks per tick
     * (one when unset), as Launchable.throwBy turns a strength of 2.5 into one block per tick.
     */
    public void use(Level level, ServerPlayer player) {
        Entity entity = this.projectile.get().m_20615_(level);
        float scale = this.velocityScale > 0.0F ? this.velocityScale : 1.0F;
        ((Launchable) entity).throwBy(player, bf.grenade.DeployableItem.THROW_STRENGTH * scale, player.m_21120_(InteractionHand.MAIN_HAND), 0.0F, 0.0F);
        level.m_7967_(entity);
    }

    /** The most charge a charged weapon holds (a flame thrower's fuel, a heating barrel). */
    public int maxCharge = 100;

    /**
     * Whether the gun in the stack is being reloaded (its "reloadTicks" count is running).
     */
    public static boolean isReloading(net.minecraft.world.item.ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128451_("reloadTicks") > 0;
    }

    /**
     * Whether the gun in the stack is being fired or aimed ("inUse").
     */
    public static boolean isInUse(net.minecraft.world.item.ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128471_("inUse");
    }

    /**
     * The charge the stack holds ("charge").
     */
    public static int getCharge(net.minecraft.world.item.ItemStack stack) {
        return stack.m_41783_() == null ? 0 : stack.m_41783_().m_128451_("charge");
    }

    /**
     * How fast the gun settles after a sway: its sway speed.
     */
    public float getRecoveryRate() {
        return this.swaySpeed;
    }

    /**
     * The sight the stack aims through: the one of its scope mode ("scope", the mode's name),
     * else the gun's first sight, else the default sight.
     */
    public SightSettings getSightSettings(net.minecraft.world.item.ItemStack stack) {
        if (stack.m_41783_() != null && stack.m_41783_().m_128441_("scope")) {
            for (Map.Entry<ScopeMode, SightSettings> entry : this.sights.entrySet()) {
                if (entry.getKey().name().equals(stack.m_41783_().m_128461_("scope"))) return entry.getValue();
            }
        }
        return this.sights.isEmpty() ? SightSettings.DEFAULT : this.sights.values().iterator().next();
    }

    /**
     * The sound of looking the gun over: its handling (foley) sound, or null.
     */
    public SoundEvent getInspectSound() {
        return this.foleySound != null ? this.foleySound.get() : null;
    }

    /**
     * The model's magazine state (MagazineFeature): whether the model shows the magazine and its
     * rounds, how far the "mag" bone travels as the magazine empties, and whether the "bulletN"
     * bones empty from the last one (reverse order) instead of the first.
     */
    public boolean hasMagazine = true;
    public Vec3 magazineOffset = Vec3.f_82478_;
    public boolean reverseOrder;
    /**
     * Set while this gun is being reloaded on this client: the magazine is out, so the model shows
     * no rounds.
     */
    public boolean reloading;
    /**
     * Client ticks the trigger has been held with a gun in hand (zero once released): in first
     * person the muzzle flash shows while it is above zero.
     */
    public static int heldCount;
    /**
     * The heat at which a heating barrel is overheated; its glow is full at 40% of it.
     */
    public float maxHeat = 100.0F;
    /**
     * How strongly the model's "wobble" bones (a bipod's legs) swing.
     */
    public float wobbleMultiplier = 1.0F;

    /**
     * Rounds left in the stack's magazine ("ammo").
     */
    public static int getAmmo(net.minecraft.world.item.ItemStack stack) {
        return stack.m_41783_() == null ? 0 : stack.m_41783_().m_128451_("ammo");
    }

    /**
     * The heat of the stack's barrel ("heat").
     */
    public static float getHeat(net.minecraft.world.item.ItemStack stack) {
        return stack.m_41783_() == null ? 0.0F : stack.m_41783_().m_128457_("heat");
    }

    /**
     * Whether the stack's gun is aimed or fired: its "inUse" flag.
     */
    public static boolean isAimed(net.minecraft.world.item.ItemStack stack) {
        return isInUse(stack);
    }

    /**
     * Whether the stack's scope is out of use: it is while the gun is not aimed. Aimed, the view
     * goes through the scope (lens picture, overlay) and the model's own scope bone gives way.
     */
    public static boolean isScopeDisabled(net.minecraft.world.item.ItemStack stack) {
        return !isAimed(stack);
    }

    public float getWobbleMultiplier() {
        return this.wobbleMultiplier;
    }

    /**
     * On the client every gun is drawn by the gun renderer of the render setup.
     */
    @Override
    public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> consumer) {
        consumer.accept(soldafen.client.render.RenderSetup.gunRendering());
    }
}
