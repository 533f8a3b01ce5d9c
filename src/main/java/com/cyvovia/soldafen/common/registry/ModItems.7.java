package com.cyvovia.soldafen.common.registry;

import app.clienthooks.HandTransform;
import bf.entity.BulletEntity;
import bf.entity.FlameEntity;
import app.item.GunItem;
import app.item.ScopeMode;
import app.item.SightSettings;
import bf.model.GunAimOffset;
import bf.model.GunRenderScale;
import bf.projectile.ProjectileEntity;
import bf.weapon.FireMode;
import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Gun registrations, built with the fluent gun builder: their sounds, sights,
 * offsets and fire modes.
 */
public class ModItems {
    /**
     * All guns register under the "bf" namespace, so this one becomes "bf:gun_model_38". Each
     * GunItem is built inside a supplier, so construction waits for Forge's registry event instead
     * of class load. Every entry repeats its registry path as the first GunItem argument, so
     * renaming one side means updating the other. The last constructor argument, 1500 / 5, is
     * integer division giving 300 for every gun.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bf");
    /**
     * The long muzzle offset decimals are float values widened to double. For example, (double)
     * -0.1525F gives -0.1525000035762787. Typing a plain decimal in its place shifts the value by
     * a tiny amount.
     */
    public static final RegistryObject<GunItem> gun_model_38 = ITEMS.register("gun_model_38", () -> new GunItem("gun_model_38", 4, 60F, 1.5F, 2250, 1500 / 5).transform(new HandTransform(-0.125, 0.0d, 0.1, 0.0F, 0.0F, -10.0F)).ammo(30, 4).reloadTicks(8, 18).fireDelay(1.7F).spread(0.4F, 0.8F, 2.0F).recoil(1.4F, 2.2F).damageRange(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_MODEL_38_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_MODEL_38_FIRE_DISTANT).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG).foleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG).reloadSound(ModSounds.SOUND_ITEM_GUN_MODEL_38_RELOAD).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).weight(0.13).muzzleOffset(new Vec3(-0.1525000035762787, 0.04600000008940697, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).casingType("smg").modelName("gun_model_38").aimOffset(new GunAimOffset(3.7F)).fireModes(new FireMode[]{FireMode.AUTO}));
    /**
     * This gun offers both AUTO and SEMI and is the only one marked deployable(). Empty and
     * non-empty reloads use separate sound events through reloadSounds.
     */
    public static final RegistryObject<GunItem> gun_model_1930 = ITEMS.register("gun_model_1930", () -> new GunItem("gun_model_1930", 5, 80F, 2F, 5200, 1500 / 5).transform(new HandTransform(0.0d, 0.0d, 0.0d, 0.0F, 0.0F, 0.0F)).ammo(20, 6).reloadTicks(8, 16).fireDelay(2.0F).spread(2F, 3F, 8.0F).recoil(1F, 1.5F).damageRange(8.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_MODEL_1930_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_MODEL_1930_FIRE_DISTANT).reloadSounds(ModSounds.SOUND_ITEM_GUN_MODEL_1930_RELOAD, ModSounds.SOUND_ITEM_GUN_MODEL_1930_RELOAD_EMPTY).coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_MG).coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).kickMin(0.2F).kickMax(0.8F).weight(0.18).muzzleOffset(new Vec3(-0.24500000476837158, 0.0949999988079071, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).aimOffset(new GunAimOffset(4.7F, 6.2F)).aimSpread(0.4F).modelName("gun_model_1930").deployable().fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));
    /**
     * The reload and pre-fire sounds are borrowed from the BROWNING_30 and MG34 events. Edits to
     * those events in ModSounds also change this gun.
     */
    public static final RegistryObject<GunItem> gun_fiat_revelli = ITEMS.register("gun_fiat_revelli", () -> new GunItem("gun_fiat_revelli", 4, 120F, 1F, 5200, 1500 / 5).transform(new HandTransform(0.0d, 0.0d, 0.28d, -10.0F, 0.0F, 0.0F)).ammo(250, 2).reloadTicks(10, 15).fireDelay(1.5F).spread(2.2F, 4F, 12.0F).recoil(1F, 1.5F).damageRange(6.0F, 80.0F).fireSound(ModSounds.SOUND_ITEM_GUN_FIAT_REVELLI_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_FIAT_REVELLI_FIRE_DISTANT).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).reloadSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_RELOAD).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).preFireSound(ModSounds.SOUND_ITEM_GUN_MG34_PRE, true).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).kickMin(0.2F).kickMax(0.8F).weight(0.35).muzzleOffset(new Vec3(-0.32499998807907104, 0.09000000357627869, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).casingType("smg").fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));
    /**
     * This rifle shares its constructor numbers, spread, recoil and damage range with
     * gun_lebel_1886. The two are separate literal chains, so tuning one does not carry over to
     * the other. Its reload sound is the KAR98K event, so changing that event affects both guns.
     */
    public static final RegistryObject<GunItem> gun_tromboncino = ITEMS.register("gun_tromboncino", () -> new GunItem("gun_tromboncino", 40, 60F, 4F, 1700, 1500 / 5).transform(new HandTransform(0.0d, 0.05d, 0.0d, 0.0F, 0.0F, 0.0F)).ammo(6, 8).reloadTicks(20, 30).fireDelay(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).damageRange(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_TROMBONCINO_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TROMBONCINO_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_KAR98K_RELOAD).boltSound(ModSounds.SOUND_ITEM_GUN_SHARED_RELOAD_BOLT).coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).bulletEntityClass(BulletEntity.class).weight(0.11).muzzleOffset(new Vec3(-0.4000000059604645, 0.10999999940395355, -0.05)).manualAction().sight(ScopeMode.DEFAULT, new SightSettings()).fireModes(new FireMode[]{FireMode.SEMI}));
    /**
     * sight is set twice in this chain: first with default SightSettings, then again with
     * SightSettings(true, 0.3F, 0.025F, false) further down. The cast on
     * ModEntities.ROCKET_ENTITY::get fixes the supplier's wildcard type so the method reference
     * fits. The supplier defers reading the rocket entity type until the gun asks for it.
     */
    public static final RegistryObject<GunItem> gun_tromboncino_launcher = ITEMS.register("gun_tromboncino_launcher", () -> new GunItem("gun_tromboncino_launcher", 40, 80F, 5F, 2250, 1500 / 5).transform(new HandTransform(0.2d, 0.0d, 0.0d, 0.0F, 45.0F, 0.0F)).ammo(1, 8).reloadTicks(1, 1).fireDelay(1.7F).spread(0.2F, 0.55F, 2.0F).recoil(1.4F, 1.6F).damageRange(4.0F, 25.0F).fireSound(ModSounds.SOUND_ITEM_GUN_BAZOOKA_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_BAZOOKA_FIRE_DISTANT).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_ROCKET).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RPG).ejectsCasings(false).weight(0.16).singleShot().sight(ScopeMode.DEFAULT, new SightSettings()).explosive().projectileEntity((Supplier<EntityType<? extends ProjectileEntity>>) ModEntities.ROCKET_ENTITY::get).velocityScale(3.0F).sight(ScopeMode.DEFAULT, new SightSettings(true, 0.3F, 0.025F, false)).muzzleOffset(new Vec3(-0.15000000596046448, 0.10999999940395355, -0.05)).fireModes(new FireMode[]{FireMode.SEMI}));
    /**
     * The reload sound is the LUGER event, shared with that gun. The damage range is 2.0F to 3.5F,
     * much shorter than the other guns here. velocityScale(0.75F) lowers projectile speed where
     * the trenchgun and launcher raise it to 3.
     */
    public static final RegistryObject<GunItem> gun_model_1910 = ITEMS.register("gun_model_1910", () -> new GunItem("gun_model_1910", 8, 40F, 2F, 200, 1500 / 5).transform(new HandTransform(0.7d, 0.62d, 1.36d, -90.0F, 200.0F, 25.0F)).ammo(7, 8).reloadTicks(6, 9).fireDelay(2.0F).spread(0.2F, 0.6F, 2.0F).recoil(1.2F, 2F).damageRange(2.0F, 3.5F).fireSound(ModSounds.SOUND_ITEM_GUN_MODEL_1910_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_MODEL_1910_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_LUGER_RELOAD).coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL).coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL).foleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL).kickMin(0.8F).kickMax(2F).weight(0.02).muzzleOffset(new Vec3(-0.3100000023841858, 0.019999999552965164, -0.05)).manualAction().sidearm().sight(ScopeMode.DEFAULT, new SightSettings()).casingType("pistol").velocityScale(0.75F).fireModes(new FireMode[]{FireMode.SEMI}));
    /**
     * pellets(8) is paired with spreadShot(), and the spread values match the bolt rifles (2.6F,
     * 4.6F, 8.0F). The pre-fire sound is delayed by 3, where gun_lebel_1886 uses 1. This is the
     * only gun here given a renderScale.
     */
    public static final RegistryObject<GunItem> gun_trenchgun = ITEMS.register("gun_trenchgun", () -> new GunItem("gun_trenchgun", 35, 65F, 4F, 1700, 1500 / 5).transform(new HandTransform(-0.125d, 0.3d, 0.125d, -35.0F, 15.0F, -15.0F)).ammo(5, 8).reloadTicks(3, 6).fireDelay(2.0F).pellets(8).spreadShot().spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).damageRange(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_TRENCHGUN_FIRE).preFireSoundDelayed(ModSounds.SOUND_ITEM_GUN_TRENCHGUN_PRE, true, 3).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TRENCHGUN_FIRE_DISTANT).coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_SHOTGUN).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SHOTGUN).kickMin(0.2F).kickMax(0.8F).weight(0.11).muzzleOffset(new Vec3(-0.28999999165534973, 0.12999999523162842, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).casingType("shell").velocityScale(3F).modelName("gun_trenchgun").renderScale(new GunRenderScale(0.83F, 0.75F, 1.25F)).fireModes(new FireMode[]{FireMode.SEMI}));
    /**
     * Flame projectiles come from FLAME_THROWER_FIRE through the same deferred supplier pattern as
     * the rocket launcher. With ammo(15000, 1) and reloadTicks(0, 0), this gun carries one large
     * reserve entry and no reload duration. Muzzle flash, tracers, bullet holes and casing
     * ejection are all switched off.
     */
    public static final RegistryObject<GunItem> gun_m2flamethrower = ITEMS.register("gun_m2flamethrower", () -> new GunItem("gun_m2flamethrower", 2, 130F, 0.75F, 5200, 1500 / 5).transform(new HandTransform(0.05d, 0.3d, 0.83d, -65.0F, 0.0F, 0.0F)).ammo(15000, 1).burnTicks(190).reloadTicks(0, 0).fireDelay(1F).spread(2.2F, 4F, 12.0F).recoil(1F, 1.5F).damageRange(6.0F, 80.0F).fireSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_FIRE_DISTANT).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).reloadSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_RELOAD).preFireSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_PRE, true).postFireSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_POST).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).projectileEntityClass(FlameEntity.class).ejectsCasings(false).damageType("fire").weight(0.3).muzzleOffset(new Vec3(-0.33000001311302185, 0.019999999552965164, -0.2)).sight(ScopeMode.DEFAULT, new SightSettings()).spreadShot().muzzleFlash(false).tracers(false).bulletHoles(false).projectileEntity((Supplier<EntityType<? extends ProjectileEntity>>) ModEntities.FLAME_THROWER_FIRE::get).fireModes(new FireMode[]{FireMode.AUTO}));
    /**
     * This entry reuses the M2 flamethrower's sound events and projectile entity. Editing those
     * sounds in ModSounds changes both flamethrowers. Its values differ from the M2 in ammo (15200
     * vs 15000), burnTicks (118 vs 190), fireDelay (2 vs 1) and transform. No muzzleOffset is set
     * here, unlike the M2.
     */
    public static final RegistryObject<GunItem> gun_flammenwerfer34 = ITEMS.register("gun_flammenwerfer34", () -> new GunItem("gun_flammenwerfer34", 2, 130F, 0.75F, 5200, 1500 / 5).transform(new HandTransform(0.05d, 0.35d, 1.03d, -65.0F, 0.0F, 0.0F)).ammo(15200, 1).burnTicks(118).reloadTicks(0, 0).fireDelay(2F).spread(2.2F, 4F, 12.0F).recoil(1F, 1.5F).damageRange(6.0F, 80.0F).fireSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_FIRE_DISTANT).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).reloadSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_RELOAD).preFireSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_PRE, true).postFireSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_POST).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).projectileEntityClass(FlameEntity.class).ejectsCasings(false).damageType("fire").weight(0.3).sight(ScopeMode.DEFAULT, new SightSettings()).spreadShot().muzzleFlash(false).tracers(false).bulletHoles(false).projectileEntity((Supplier<EntityType<? extends ProjectileEntity>>) ModEntities.FLAME_THROWER_FIRE::get).fireModes(new FireMode[]{FireMode.AUTO}));
    /**
     * The pre-fire sound is delayed by 1, against 3 on the trenchgun. Muzzle offset z is -0.2,
     * where most guns use -0.05.
     */
    public static final RegistryObject<GunItem> gun_lebel_1886 = ITEMS.register("gun_lebel_1886", () -> new GunItem("gun_lebel_1886", 40, 60F, 4F, 1700, 1500 / 5).transform(new HandTransform(0.0d, 0.05d, 0.0d, 0.0F, 0.0F, 0.0F)).ammo(8, 7).reloadTicks(20, 30).fireDelay(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).damageRange(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_LEBEL_1886_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_LEBEL_1886_FIRE_DISTANT).preFireSoundDelayed(ModSounds.SOUND_ITEM_GUN_LEBEL_1886_PRE, true, 1).reloadSound(ModSounds.SOUND_ITEM_GUN_LEBEL_1886_RELOAD).boltSound(ModSounds.SOUND_ITEM_GUN_SHARED_RELOAD_BOLT).coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).bulletEntityClass(BulletEntity.class).weight(0.11).muzzleOffset(new Vec3(-0.3050000071525574, 0.05999999865889549, -0.2)).sight(ScopeMode.DEFAULT, new SightSettings()).fireModes(new FireMode[]{FireMode.SEMI}));
}
