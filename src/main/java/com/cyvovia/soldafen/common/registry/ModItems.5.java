package com.cyvovia.soldafen.common.registry;

import app.clienthooks.HandTransform;
import bf.entity.BulletEntity;
import bf.gunrender.GunAimOffset;
import bf.gunrender.GunRenderScale;
import app.item.GunItem;
import app.item.ScopeMode;
import app.item.SightSettings;
import bf.weapon.FireMode;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Registration of the firearm items: each gun is built with its handling, recoil, sounds,
// sights and fire modes, then registered for the game.
public class ModItems {
    /**
     * Each final field is assigned exactly once in the static block below, so a new field needs
     * its own register call there or the class will not compile.
     */
    public static final RegistryObject<GunItem> gun_type94;
	public static final RegistryObject<GunItem> gun_type38;
	public static final RegistryObject<GunItem> gun_type14;
	public static final RegistryObject<GunItem> gun_type26;
	public static final RegistryObject<GunItem> gun_type4;
	public static final RegistryObject<GunItem> gun_type92;
	/**
	 * ITEMS must stay above the static block. Java runs static initializers in source order, so
	 * moving it below would be a compile error (a forward reference by simple name), or a null
	 * when register is called through ModItems.ITEMS.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bf");
	public static final RegistryObject<GunItem> gun_type11;
	public static final RegistryObject<GunItem> gun_vis;
	public static final RegistryObject<GunItem> gun_zb26;
    public static final RegistryObject<GunItem> gun_type99;
    
	static {
        // The lambda is only a supplier, so the GunItem is built later, when Forge fires item
        // registration, not when this class loads. Calling get() on a field before that throws.
        // The id becomes "bf:gun_vis", must be unique in the namespace (a duplicate throws on
        // register), and must stay a lowercase resource path. Every entry also repeats its
        // registry path as the item's first argument, so change both together.
        gun_vis = ITEMS.register("gun_vis", () -> new GunItem("gun_vis", 8, 40.0f, 1.5f, 200, 300)
                .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0f, 200.0f, 25.0f)).setRecoil(8, 5)
                .setSpread(5, 8).setHeadshotMultiplier(2.0f).setRecoilKick(0.2f, 0.6f, 2.0f).setEyeShake(1.2f, 2.0f).setRange(2.0f, 3.5f)
                .setFireSound(ModSounds.SOUND_ITEM_GUN_VIS_FIRE).setFireDistantSound(ModSounds.SOUND_ITEM_GUN_VIS_FIRE_DISTANT)
                .setReloadSound(ModSounds.SOUND_ITEM_GUN_VIS_RELOAD).setCoreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
                .setCoreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL).setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
                .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT).setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                .setEchoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                .setFoleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                .setAdsSpeed(0.8f).setAdsTime(2.0f).setBaseSpread(0.02D).setViewOffset(new Vec3(-0.335f, 0.045f, -0.2D))
                .setSilenced().setScoped().setSight(ScopeMode.DEFAULT, new SightSettings()).setModelName("pistol").setRecoilTime(0.75f).setFireModes(new FireMode[] {FireMode.SEMI}));
        
        // This list includes AUTO as well as SEMI, unlike the single-mode guns. The pre sound
        // comes from another gun's ModSounds entry, so editing that entry changes this gun too;
        // gun_type11 uses the same one.
        gun_zb26 = ITEMS.register("gun_zb26", () -> new GunItem("gun_zb26", 5, 80.0f, 1.5f, 5200, 300)
                .handTransform(new HandTransform(0.085, 0.0, 0.0, 0.0f, 0.0f, 0.0f)).setRecoil(20, 4)
                .setSpread(8, 12).setHeadshotMultiplier(3.0f).setRecoilKick(2.2f, 4.0f, 12.0f).setEyeShake(1.0f, 1.5f).setRange(8.0f, 100.0f)
                .setFireSound(ModSounds.SOUND_ITEM_GUN_ZB26_FIRE).setFireDistantSound(ModSounds.SOUND_ITEM_GUN_ZB26_FIRE_DISTANT)
                .setReloadSound(ModSounds.SOUND_ITEM_GUN_ZB26_RELOAD).setCoreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
                .setCoreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).setEchoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG)
                .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).setPreSound(ModSounds.SOUND_ITEM_GUN_BREN_MK1_PRE, true)
                .setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_LMG).setAdsSpeed(0.2f).setAdsTime(0.8f).setBaseSpread(0.18D)
                .setViewOffset(new Vec3(-0.235f, 0.04f, 0.2D)).setSight(ScopeMode.DEFAULT, new SightSettings()).setModelName("mg")
                .setAnimationName("gun_zb26").setAimOffset(new GunAimOffset(5.75f)).setKickTime(0.4f).setLightMachineGun().setFireModes(new FireMode[] {FireMode.AUTO, FireMode.SEMI}));
        
        // The same hand transform, spread, kick, eye shake, range and shared pistol sounds appear
        // in gun_vis, gun_type94 and gun_type26 as separate literals. No constant ties them
        // together, so a change meant for all of them must be made in each entry. Among these
        // entries, this one differs from gun_vis in the fourth constructor value (2.0f vs 1.5f),
        // recoil (8, 4 vs 8, 5) and the view offset.
        gun_type14 = ITEMS.register("gun_type14", () -> new GunItem("gun_type14", 8, 40.0f, 2.0f, 200, 300)
                .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0f, 200.0f, 25.0f)).setRecoil(8, 4)
                .setSpread(5, 8).setHeadshotMultiplier(2.0f).setRecoilKick(0.2f, 0.6f, 2.0f).setEyeShake(1.2f, 2.0f)
                .setRange(2.0f, 3.5f).setFireSound(ModSounds.SOUND_ITEM_GUN_TYPE14_FIRE)
                .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE14_FIRE_DISTANT).setReloadSound(ModSounds.SOUND_ITEM_GUN_TYPE14_RELOAD)
                .setCoreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL).setCoreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
                .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN).setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
                .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).setEchoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                .setFoleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                .setAdsSpeed(0.8f).setAdsTime(2.0f).setBaseSpread(0.02D).setViewOffset(new Vec3(-0.323f, 0.035f, -0.2D))
                .setSilenced().setScoped().setSight(ScopeMode.DEFAULT, new SightSettings()).setModelName("pistol").setRecoilTime(0.75f).setFireModes(new FireMode[] {FireMode.SEMI}));
        
        // This is the same pistol template as gun_type14. Only the recoil pair (6, 6) and the view
        // offset differ, plus its own fire, distant and reload sounds.
        gun_type94 = ITEMS.register("gun_type94", () -> new GunItem("gun_type94", 8, 40.0f, 2.0f, 200, 300)
                .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0f, 200.0f, 25.0f)).setRecoil(6, 6)
                .setSpread(5, 8).setHeadshotMultiplier(2.0f).setRecoilKick(0.2f, 0.6f, 2.0f).setEyeShake(1.2f, 2.0f).setRange(2.0f, 3.5f)
                .setFireSound(ModSounds.SOUND_ITEM_GUN_TYPE94_FIRE).setFireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE94_FIRE_DISTANT)
                .setReloadSound(ModSounds.SOUND_ITEM_GUN_TYPE94_RELOAD).setCoreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
                .setCoreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL).setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
                .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT).setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                .setEchoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                .setFoleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                .setAdsSpeed(0.8f).setAdsTime(2.0f).setBaseSpread(0.02D)
                .setViewOffset(new Vec3(-0.31f, 0.015f, -0.2D)).setSilenced().setScoped().setSight(ScopeMode.DEFAULT, new SightSettings()).setModelName("pistol").setRecoilTime(0.75f).setFireModes(new FireMode[] {FireMode.SEMI}));
        
        // This pistol reuses the pre sound registered for another gun, and it is the only entry
        // here that also calls setSilencedFire. The spread (12, 20) and the 20 in the constructor
        // set it apart from the other pistol entries.
        gun_type26 = ITEMS.register("gun_type26", () -> new GunItem("gun_type26", 20, 40.0f, 2.0f, 200, 300)
                .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0f, 200.0f, 25.0f)).setRecoil(6, 4)
                .setSpread(12, 20).setHeadshotMultiplier(1.5f).setRecoilKick(0.2f, 0.6f, 2.0f).setEyeShake(1.2f, 2.0f).setRange(2.0f, 3.5f)
                .setFireSound(ModSounds.SOUND_ITEM_GUN_TYPE26_FIRE).setFireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE26_FIRE_DISTANT)
                .setPreSound(ModSounds.SOUND_ITEM_GUN_WEBLEY_MK6_PRE, true).setReloadSound(ModSounds.SOUND_ITEM_GUN_TYPE26_RELOAD)
                .setCoreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL).setCoreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
                .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN).setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
                .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).setEchoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                .setFoleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                .setAdsSpeed(0.2f).setAdsSpeed(0.8f).setAdsTime(2.0f).setBaseSpread(0.02D)
                .setViewOffset(new Vec3(-0.355f, -0.025f, -0.2D)).setSilenced().setScoped()
                .setSight(ScopeMode.DEFAULT, new SightSettings()).setSilencedFire().setModelName("pistol").setRecoilTime(0.75f).setFireModes(new FireMode[] {FireMode.SEMI}));
        
        // Two sights are registered under different ScopeMode keys: the plain DEFAULT one and a
        // SCOPE one that names the "scope_type38" asset. The render scale applies only to this
        // entry. Unlike the pistols and machine guns, it sets no model name.
        gun_type38 = ITEMS.register("gun_type38", () -> new GunItem("gun_type38", 40, 60.0f, 4.0f, 1700, 300)
                .handTransform(new HandTransform(-0.02, 0.1, 0.0, 0.0f, 0.0f, 0.0f)).setRecoil(5, 8)
                .setSpread(20, 30).setHeadshotMultiplier(25.0f).setRecoilKick(2.6f, 4.6f, 8.0f).setEyeShake(0.8f, 1.2f).setRange(25.0f, 100.0f)
                .setFireSound(ModSounds.SOUND_ITEM_GUN_TYPE38_FIRE).setFireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE38_FIRE_DISTANT).setPreSound(ModSounds.SOUND_ITEM_GUN_TYPE38_PRE, true)
                .setCoreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
                .setCoreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).setEchoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE)
                .setFoleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE)
                .setBaseSpread(0.11D).setViewOffset(new Vec3(-0.185f, 0.058f, -0.2D)).setSight(ScopeMode.DEFAULT, new SightSettings())
                .setSight(ScopeMode.SCOPE, new SightSettings(true, 0.8f, "scope_type38", false)).setAnimationName("gun_type38")
                .setRenderScale(new GunRenderScale(1.875f, 0.4583f, 1.0f)).setFireModes(new FireMode[] {FireMode.SEMI}));
        
        // The numbers match gun_type38, but the builder calls differ. This entry reuses
        // gun_type38's pre sound with an extra argument of 4, adds a bolt sound, uses the LMG
        // distant echo and the "mg" model, and is the only one that sets BulletEntity as its
        // entity class.
        gun_type99 = ITEMS.register("gun_type99", () -> new GunItem("gun_type99", 40, 60.0f, 4.0f, 1700, 300)
                .handTransform(new HandTransform(-0.02, 0.1, 0.0, 0.0f, 0.0f, 0.0f)).setRecoil(5, 8)
                .setSpread(20, 30).setHeadshotMultiplier(25.0f).setRecoilKick(2.6f, 4.6f, 8.0f).setEyeShake(0.8f, 1.2f).setRange(25.0f, 100.0f)
                .setFireSound(ModSounds.SOUND_ITEM_GUN_TYPE99_FIRE).setFireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE99_FIRE_DISTANT)
                .setPreSound(ModSounds.SOUND_ITEM_GUN_TYPE38_PRE, true, 4).setReloadSound(ModSounds.SOUND_ITEM_GUN_TYPE99_RELOAD)
                .setBoltSound(ModSounds.SOUND_ITEM_GUN_SHARED_RELOAD_BOLT).setCoreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
                .setCoreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).setEchoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG)
                .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE)
                .setEntityClass(BulletEntity.class).setBaseSpread(0.11D).setViewOffset(new Vec3(-0.35f, 0.035f, -0.2D)).setSight(ScopeMode.DEFAULT, new SightSettings())
                .setModelName("mg").setFireModes(new FireMode[] {FireMode.SEMI}));
        
        // Like the pistols, it uses the short range pair (2.0, 3.5) but takes the shared rifle
        // sounds. Its animation name repeats the registry path, as in the other entries that set
        // one.
        gun_type4 = ITEMS.register("gun_type4", () -> new GunItem("gun_type4", 16, 74.0f, 2.5f, 2250, 300)
                .handTransform(new HandTransform(0.0, 0.1, 0.0, 0.0f, 0.0f, 0.0f)).setRecoil(8, 5)
                .setSpread(10, 19).setHeadshotMultiplier(1.8f).setRecoilKick(0.2f, 0.6f, 2.0f).setEyeShake(1.2f, 2.0f)
                .setRange(2.0f, 3.5f).setFireSound(ModSounds.SOUND_ITEM_GUN_TYPE4_FIRE).setFireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE4_FIRE_DISTANT)
                .setReloadSound(ModSounds.SOUND_ITEM_GUN_TYPE4_RELOAD).setCoreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
                .setCoreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).setEchoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE)
                .setFoleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE)
                .setBaseSpread(0.11D).setViewOffset(new Vec3(-0.324D, 0.1f, 0.0D)).setSight(ScopeMode.DEFAULT, new SightSettings())
                .setAnimationName("gun_type4").setAimOffset(new GunAimOffset(3.7f)).setFireModes(new FireMode[] {FireMode.SEMI}));
        
        // Both AUTO and SEMI are listed here. The kick offset is set only on this entry, and its
        // echo and towards sounds use the shared MG variants rather than the LMG ones.
        gun_type92 = ITEMS.register("gun_type92", () -> new GunItem("gun_type92", 7, 90.0f, 1.5f, 5200, 300)
                .handTransform(new HandTransform(0.02, 0.1, 0.6, 0.0f, 45.0f, 0.0f)).setRecoil(16, 12)
                .setSpread(16, 18).setHeadshotMultiplier(2.0f).setRecoilKick(2.2f, 4.0f, 12.0f).setEyeShake(1.0f, 1.5f).setRange(6.0f, 80.0f)
                .setFireSound(ModSounds.SOUND_ITEM_GUN_TYPE92_FIRE).setFireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE92_FIRE_DISTANT)
                .setEchoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).setReloadSound(ModSounds.SOUND_ITEM_GUN_TYPE92_RELOAD)
                .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).setPreSound(ModSounds.SOUND_ITEM_GUN_MG34_PRE, true)
                .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG)
                .setAdsSpeed(0.2f).setAdsTime(0.8f).setBaseSpread(0.35D).setViewOffset(new Vec3(-0.353f, 0.07f, 0.0D))
                .setSight(ScopeMode.DEFAULT, new SightSettings()).setModelName("mg").setAnimationName("gun_type92")
                .setKickOffset(new Vec3(0.4f, 0.0f, 0.0f)).setAimOffset(new GunAimOffset(6.0f)).setFireModes(new FireMode[] {FireMode.AUTO, FireMode.SEMI}));
        
        // This entry shares the handling block of gun_zb26 (hand transform, kick, eye shake, LMG
        // flag and the same pre sound), so a change meant for both must be made in both places. It
        // sets no ADS speed, while gun_zb26 sets 0.2f.
        gun_type11 = ITEMS.register("gun_type11", () -> new GunItem("gun_type11", 4, 90.0f, 1.0f, 5200, 300)
                .handTransform(new HandTransform(0.085, 0.0, 0.0, 0.0f, 0.0f, 0.0f)).setRecoil(30, 6)
                .setSpread(12, 16).setHeadshotMultiplier(3.0f).setRecoilKick(2.2f, 4.0f, 12.0f).setEyeShake(1.0f, 1.5f).setRange(12.0f, 105.0f)
                .setFireSound(ModSounds.SOUND_ITEM_GUN_TYPE11_FIRE).setFireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE11_FIRE_DISTANT)
                .setEchoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG).setReloadSound(ModSounds.SOUND_ITEM_GUN_TYPE11_RELOAD)
                .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_LMG)
                .setPreSound(ModSounds.SOUND_ITEM_GUN_BREN_MK1_PRE, true).setKickTime(0.2f).setAdsTime(0.8f).setBaseSpread(0.35D)
                .setViewOffset(new Vec3(-0.37f, 0.085f, 0.15D)).setSight(ScopeMode.DEFAULT, new SightSettings()).setModelName("mg")
                .setAnimationName("gun_type11").setAimOffset(new GunAimOffset(4.83f)).setLightMachineGun().setFireModes(new FireMode[] {FireMode.AUTO, FireMode.SEMI}));
	}
}
