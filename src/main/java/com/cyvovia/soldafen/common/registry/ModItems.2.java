package com.cyvovia.soldafen.common.registry;

import app.projectile.Launchable;
import bf.gun.GunAimOffset;
import bf.gun.GunRenderScale;
import app.item.GunItem;
import app.item.ScopeMode;
import app.item.SightSettings;
import bf.render.transform.ItemTransform;
import bf.weapon.FireMode;
import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Item registry for the guns. Each field is built lazily, and each builder chain runs only when
 * Forge fires the item registry event.
 */
public class ModItems {

    /**
     * Entries are created only once this register is attached to the mod event bus. The "bf"
     * namespace gives ids such as "bf:gun_thompson". Calling get() on any RegistryObject below
     * before registration has run throws, so other code must not read these fields during class
     * loading.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bf");

    /**
     * This uses the seven-argument GunItem constructor. It and gun_bar are the only entries with
     * an extra float after the first, which is why there are two constructor shapes in this file.
     * setReloadSounds takes the normal reload and the _EMPTY variant together. The greasegun and
     * the pistols use the single-sound setReloadSound instead. The id string is repeated as the
     * constructor name and the texture, so a rename must change all three, or the registry id and
     * the item's own name will differ.
     */
    public static final RegistryObject<GunItem> gun_thompson = ITEMS.register("gun_thompson",
            () -> new GunItem("gun_thompson", 3, 50.0F, 70.0F, 1.5F, 2250, 300)
                    .setTransform(new ItemTransform(0.0, 0.1, 0.0, 0.0F, 0.0F, 0.0F))
                    .setMagazine(30, 4)
                    .setDamage(5, 13)
                    .setCameraShake(1.7F)
                    .setSpread(0.4F, 0.8F, 2.0F)
                    .setRecoil(1.4F, 2.2F)
                    .setDamageFalloff(5.0F, 100.0F)
                    .setFireSound(ModSounds.SOUND_ITEM_GUN_THOMPSON_FIRE)
                    .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_THOMPSON_FIRE_DISTANT)
                    .setPreFireSound(ModSounds.SOUND_ITEM_GUN_THOMPSON_PRE, true)
                    .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG)
                    .setFoleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG)
                    .setReloadSounds(ModSounds.SOUND_ITEM_GUN_THOMPSON_RELOAD, ModSounds.SOUND_ITEM_GUN_THOMPSON_RELOAD_EMPTY)
                    .setBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_LMG)
                    .setBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
                    .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN)
                    .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT)
                    .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
                    .setWeight(0.13)
                    .setAimPosition(new Vec3(-0.29, 0.05F, 0.0))
                    .putScope(ScopeMode.DEFAULT, new SightSettings())
                    .setIcon("smg")
                    .setTexture("gun_thompson")
                    .setAimOffset(new GunAimOffset(2.5F, 3.75F))
                    .setFireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Uses the six-argument constructor. This entry has no pre-fire sound, and
     * setMovementSpeedModifier(0.75F) is the only difference in handling from gun_thompson.
     * Magazine, spread, recoil and falloff values are copied from that entry rather than shared,
     * so a balance change to one does not reach the other.
     */
    public static final RegistryObject<GunItem> gun_greasegun = ITEMS.register("gun_greasegun",
            () -> new GunItem("gun_greasegun", 5, 60.0F, 1.5F, 2250, 300)
                    .setTransform(new ItemTransform(0.0, 0.1, 0.0, 0.0F, 0.0F, 0.0F))
                    .setMagazine(30, 4)
                    .setDamage(8, 18)
                    .setCameraShake(1.7F)
                    .setSpread(0.4F, 0.8F, 2.0F)
                    .setRecoil(1.4F, 2.2F)
                    .setDamageFalloff(5.0F, 100.0F)
                    .setFireSound(ModSounds.SOUND_ITEM_GUN_GREASEGUN_FIRE)
                    .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_GREASEGUN_FIRE_DISTANT)
                    .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG)
                    .setFoleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG)
                    .setReloadSound(ModSounds.SOUND_ITEM_GUN_GREASEGUN_RELOAD)
                    .setBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_LMG)
                    .setBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
                    .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN)
                    .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT)
                    .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
                    .setWeight(0.13)
                    .setAimPosition(new Vec3(-0.31, 0.1F, 0.0))
                    .putScope(ScopeMode.DEFAULT, new SightSettings())
                    .setIcon("smg")
                    .setTexture("gun_greasegun")
                    .setAimOffset(new GunAimOffset(3.0F))
                    .setMovementSpeedModifier(0.75F)
                    .setFireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Uses the seven-argument constructor, like gun_thompson. enableBipod, sway intensity 0.2 and
     * sway speed 0.8 are also set on gun_browning30. Keep the two in step if bipod handling is
     * tuned as a pair. This entry sets no foley sound.
     */
    public static final RegistryObject<GunItem> gun_bar = ITEMS.register("gun_bar",
            () -> new GunItem("gun_bar", 5, 70.0F, 90.0F, 1.5F, 5200, 300)
                    .setTransform(new ItemTransform(0.0, 0.0, 0.0, 0.0F, 0.0F, 0.0F))
                    .setMagazine(20, 4)
                    .setDamage(10, 18)
                    .setCameraShake(3.0F)
                    .setSpread(2.2F, 4.0F, 12.0F)
                    .setRecoil(1.0F, 1.5F)
                    .setDamageFalloff(8.0F, 100.0F)
                    .setFireSound(ModSounds.SOUND_ITEM_GUN_BAR_FIRE)
                    .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_BAR_FIRE_DISTANT)
                    .setPreFireSound(ModSounds.SOUND_ITEM_GUN_BAR_PRE, true)
                    .setReloadSounds(ModSounds.SOUND_ITEM_GUN_BAR_RELOAD, ModSounds.SOUND_ITEM_GUN_BAR_RELOAD_EMPTY)
                    .setBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_LMG)
                    .setBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
                    .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG)
                    .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN)
                    .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                    .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_LMG)
                    .setSwayIntensity(0.2F)
                    .setSwaySpeed(0.8F)
                    .setWeight(0.18)
                    .setAimPosition(new Vec3(-0.323, 0.15F, 0.0))
                    .putScope(ScopeMode.DEFAULT, new SightSettings())
                    .setIcon("mg")
                    .setTexture("gun_bar")
                    .setAimOffset(new GunAimOffset(3.5F, 4.5F))
                    .enableBipod()
                    .setFireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * This is the only entry with two sight modes. DEFAULT uses a no-argument SightSettings, and
     * SCOPE passes "scope_springfield" as its scope name. It also sets a render scale and has no
     * icon, unlike the other long guns. With FireMode.SEMI as the only entry, there is no mode to
     * switch to.
     */
    public static final RegistryObject<GunItem> gun_springfield = ITEMS.register("gun_springfield",
            () -> new GunItem("gun_springfield", 40, 65.0F, 4.0F, 1700, 300)
                    .setTransform(new ItemTransform(-0.03, 0.05, 0.0, 0.0F, 0.0F, 0.0F))
                    .setMagazine(5, 8)
                    .setDamage(20, 30)
                    .setCameraShake(25.0F)
                    .setSpread(2.6F, 4.6F, 8.0F)
                    .setRecoil(0.8F, 1.2F)
                    .setDamageFalloff(25.0F, 100.0F)
                    .setFireSound(ModSounds.SOUND_ITEM_GUN_SPRINGFIELD_FIRE)
                    .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_SPRINGFIELD_FIRE_DISTANT)
                    .setBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
                    .setBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
                    .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE)
                    .setFoleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE)
                    .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                    .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
                    .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE)
                    .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE)
                    .setWeight(0.11)
                    .setAimPosition(new Vec3(-0.17, 0.07F, 0.0))
                    .putScope(ScopeMode.DEFAULT, new SightSettings())
                    .putScope(ScopeMode.SCOPE, new SightSettings(true, 0.8F, "scope_springfield", false))
                    .setTexture("gun_springfield")
                    .setRenderScale(new GunRenderScale(1.875F, 0.3F, 1.1F))
                    .setFireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * This entry reuses SOUND_ITEM_GUN_MG34_PRE as its pre-fire sound, so changing that sound also
     * changes this gun. It has the largest magazine here (250) and the lowest movement modifier
     * (0.5F). It is also the only entry with setMount, which is given Vec3.f_82478_ and true. Its
     * transform is the only one with both a z offset (0.28) and a non-zero first rotation (-10).
     */
    public static final RegistryObject<GunItem> gun_browning30 = ITEMS.register("gun_browning30",
            () -> new GunItem("gun_browning30", 3, 110.8F, 1.5F, 5200, 300)
                    .setTransform(new ItemTransform(0.0, 0.0, 0.28, -10.0F, 0.0F, 0.0F))
                    .setMagazine(250, 2)
                    .setDamage(10, 15)
                    .setCameraShake(1.5F)
                    .setSpread(2.2F, 4.0F, 12.0F)
                    .setRecoil(1.0F, 1.5F)
                    .setDamageFalloff(6.0F, 80.0F)
                    .setFireSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_FIRE)
                    .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_FIRE_DISTANT)
                    .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG)
                    .setReloadSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_RELOAD)
                    .setBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_MG)
                    .setBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
                    .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN)
                    .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                    .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .setPreFireSound(ModSounds.SOUND_ITEM_GUN_MG34_PRE, true)
                    .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG)
                    .setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG)
                    .setSwayIntensity(0.2F)
                    .setSwaySpeed(0.8F)
                    .setWeight(0.35)
                    .setAimPosition(new Vec3(-0.17F, 0.025F, 0.0))
                    .putScope(ScopeMode.DEFAULT, new SightSettings())
                    .setIcon("mg")
                    .setTexture("gun_browning30")
                    .setAimOffset(new GunAimOffset(6.0F))
                    .setMovementSpeedModifier(0.5F)
                    .setMount(Vec3.f_82478_, true)
                    .enableBipod()
                    .setFireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * setLightRecoil is used here and on the three pistols, but not on the other long guns. The
     * spread, recoil and falloff values match gun_bazooka's exactly, because that entry copies
     * them from here.
     */
    public static final RegistryObject<GunItem> gun_m1_carbine = ITEMS.register("gun_m1_carbine",
            () -> new GunItem("gun_m1_carbine", 10, 66.0F, 1.5F, 2250, 300)
                    .setTransform(new ItemTransform(0.075, 0.1, 0.0, 0.0F, 0.0F, 0.0F))
                    .setMagazine(20, 4)
                    .setDamage(9, 12)
                    .setCameraShake(1.7F)
                    .setSpread(0.2F, 0.55F, 2.0F)
                    .setRecoil(1.4F, 1.6F)
                    .setDamageFalloff(4.0F, 25.0F)
                    .setFireSound(ModSounds.SOUND_ITEM_GUN_M1_CARBINE_FIRE)
                    .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_M1_CARBINE_FIRE_DISTANT)
                    .setReloadSound(ModSounds.SOUND_ITEM_GUN_M1_CARBINE_RELOAD)
                    .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                    .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
                    .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE)
                    .setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
                    .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE_SEMI)
                    .setFoleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE)
                    .setWeight(0.11)
                    .setAimPosition(new Vec3(-0.1538F, 0.055F, 0.0))
                    .setLightRecoil()
                    .putScope(ScopeMode.DEFAULT, new SightSettings())
                    .setTexture("gun_m1_carbine")
                    .setAimOffset(new GunAimOffset(3.3F))
                    .setFireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * The method reference defers reading ROCKET_ENTITY until the supplier is called, so building
     * this item does not need the entity type to be resolved yet. The cast pins the wildcard
     * target type so the method reference compiles. setLauncher, setExplosive and
     * setEjectsCasings(false) appear only on this entry. setAimPosition is called twice, with the
     * later call after setProjectile. This is the only SightSettings built from a boolean, two
     * floats and a boolean, rather than the string form used by gun_springfield. Magazine (1, 8)
     * and damage (1, 1) are passed as plain integers like the other entries.
     */
    public static final RegistryObject<GunItem> gun_bazooka = ITEMS.register("gun_bazooka",
            () -> new GunItem("gun_bazooka", 40, 70.0F, 5.0F, 2250, 300)
                    .setTransform(new ItemTransform(0.2, 0.0, 0.0, 0.0F, 45.0F, 0.0F))
                    .setMagazine(1, 8)
                    .setDamage(1, 1)
                    .setCameraShake(1.7F)
                    .setSpread(0.2F, 0.55F, 2.0F)
                    .setRecoil(1.4F, 1.6F)
                    .setDamageFalloff(4.0F, 25.0F)
                    .setFireSound(ModSounds.SOUND_ITEM_GUN_BAZOOKA_FIRE)
                    .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_BAZOOKA_FIRE_DISTANT)
                    .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_ROCKET)
                    .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                    .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
                    .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RPG)
                    .setEjectsCasings(false)
                    .setWeight(0.16)
                    .setAimPosition(new Vec3(-0.1, 0.2F, 0.0))
                    .setLauncher()
                    .setExplosive()
                    .setProjectile((Supplier<EntityType<? extends Launchable>>) ModEntities.ROCKET_ENTITY::get)
                    .setSwitchSpeed(3.0F)
                    .putScope(ScopeMode.DEFAULT, new SightSettings(true, 0.3F, 0.025F, false))
                    .setAimPosition(new Vec3(-0.05F, 0.1F, 0.2F))
                    .setFireModes(new FireMode[]{FireMode.SEMI})
                    .setTexture("gun_bazooka")
                    .setAimOffset(new GunAimOffset(3.5F)));

    /**
     * The three pistols share the constructor arguments, transform, spread, recoil, falloff, sway
     * and switch speed 0.75F, but each entry states its own copy. Tuning one pistol leaves the
     * others unchanged. setSidearm and the "pistol" icon are set only on these three. None of them
     * calls setTexture.
     */
    public static final RegistryObject<GunItem> gun_p38 = ITEMS.register("gun_p38",
            () -> new GunItem("gun_p38", 8, 30.0F, 1.5F, 200, 300)
                    .setTransform(new ItemTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
                    .setMagazine(8, 8)
                    .setDamage(5, 8)
                    .setCameraShake(2.0F)
                    .setSpread(0.2F, 0.6F, 2.0F)
                    .setRecoil(1.2F, 2.0F)
                    .setDamageFalloff(2.0F, 3.5F)
                    .setFireSound(ModSounds.SOUND_ITEM_GUN_P38_FIRE)
                    .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_P38_FIRE_DISTANT)
                    .setReloadSound(ModSounds.SOUND_ITEM_GUN_P38_RELOAD)
                    .setBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
                    .setBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
                    .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
                    .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
                    .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                    .setFoleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
                    .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                    .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
                    .setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                    .setSwayIntensity(0.8F)
                    .setSwaySpeed(2.0F)
                    .setWeight(0.02)
                    .setAimPosition(new Vec3(-0.325F, 0.04F, 0.0))
                    .setLightRecoil()
                    .setSidearm()
                    .putScope(ScopeMode.DEFAULT, new SightSettings())
                    .setIcon("pistol")
                    .setSwitchSpeed(0.75F)
                    .setFireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * Every numeric value here matches gun_p38 except the aim position (-0.31, 0.07). Only the
     * sound set and that vector tell the two pistols apart.
     */
    public static final RegistryObject<GunItem> gun_luger = ITEMS.register("gun_luger",
            () -> new GunItem("gun_luger", 8, 30.0F, 1.5F, 200, 300)
                    .setTransform(new ItemTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
                    .setMagazine(8, 8)
                    .setDamage(5, 8)
                    .setCameraShake(2.0F)
                    .setSpread(0.2F, 0.6F, 2.0F)
                    .setRecoil(1.2F, 2.0F)
                    .setDamageFalloff(2.0F, 3.5F)
                    .setFireSound(ModSounds.SOUND_ITEM_GUN_LUGER_FIRE)
                    .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_LUGER_FIRE_DISTANT)
                    .setReloadSound(ModSounds.SOUND_ITEM_GUN_LUGER_RELOAD)
                    .setBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
                    .setBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
                    .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
                    .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
                    .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                    .setFoleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
                    .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                    .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
                    .setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                    .setSwayIntensity(0.8F)
                    .setSwaySpeed(2.0F)
                    .setWeight(0.02)
                    .setAimPosition(new Vec3(-0.31F, 0.07F, 0.0))
                    .setLightRecoil()
                    .setSidearm()
                    .putScope(ScopeMode.DEFAULT, new SightSettings())
                    .setIcon("pistol")
                    .setSwitchSpeed(0.75F)
                    .setFireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * Differs from the other two pistols in magazine (10, 5), damage (6, 10), camera shake 1.8,
     * weight 0.04 and aim position. All other handling values are the shared pistol ones.
     */
    public static final RegistryObject<GunItem> gun_c96 = ITEMS.register("gun_c96",
            () -> new GunItem("gun_c96", 8, 30.0F, 1.5F, 200, 300)
                    .setTransform(new ItemTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
                    .setMagazine(10, 5)
                    .setDamage(6, 10)
                    .setCameraShake(1.8F)
                    .setSpread(0.2F, 0.6F, 2.0F)
                    .setRecoil(1.2F, 2.0F)
                    .setDamageFalloff(2.0F, 3.5F)
                    .setFireSound(ModSounds.SOUND_ITEM_GUN_C96_FIRE)
                    .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_C96_FIRE_DISTANT)
                    .setReloadSound(ModSounds.SOUND_ITEM_GUN_C96_RELOAD)
                    .setBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
                    .setBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
                    .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
                    .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
                    .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                    .setFoleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
                    .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                    .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
                    .setLastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                    .setSwayIntensity(0.8F)
                    .setSwaySpeed(2.0F)
                    .setWeight(0.04)
                    .setAimPosition(new Vec3(-0.355F, 0.06F, 0.0))
                    .setLightRecoil()
                    .setSidearm()
                    .putScope(ScopeMode.DEFAULT, new SightSettings())
                    .setIcon("pistol")
                    .setSwitchSpeed(0.75F)
                    .setFireModes(new FireMode[]{FireMode.SEMI}));
}
