package com.cyvovia.soldafen.common.registry;

import bf.aim.GunAimOffset;
import bf.aim.GunRenderScale;
import app.clienthooks.FirstPersonRenderer;
import app.item.GunItem;
import app.item.ScopeMode;
import app.item.SightSettings;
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
 * The static fields hold RegistryObject handles only. The GunItem objects behind them exist once
 * the registry event has run.
 */
public class ModItems {
   /**
    * Every entry below is built by its supplier only when Forge fires the item registry event, and
    * only if ITEMS has been registered on the mod event bus. Until then, get() on any field fails.
    * All ids land in the "bf" namespace; for example, "gun_m712" becomes "bf:gun_m712".
    */
   public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bf");

   /**
    * The name appears twice, as the registry id and as the first GunItem argument.
    * DeferredRegister does not compare the two, so a rename has to change both. Muzzle components
    * such as 0.05999999865889549 are the exact double value of the float 0.06, so writing 0.06
    * instead moves the point by less than 1e-9. This hand transform is repeated unchanged on the
    * tt33.
    */
   public static final RegistryObject<GunItem> gun_m712 = ITEMS
   .register(
      "gun_m712",
      () -> new GunItem("gun_m712", 4, 40.0F, 1.0F, 200, 300)
         .handTransform(new FirstPersonRenderer.HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
         .magazine(20, 3)
         .reloadTimes(5, 8)
         .kick(1.6F)
         .spread(0.2F, 0.6F, 2.0F)
         .sway(1.2F, 2.0F)
         .range(2.0F, 3.5F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_C96_FIRE)
         .distantFireSound(ModSounds.SOUND_ITEM_GUN_C96_FIRE_DISTANT)
         .reloadSound(ModSounds.SOUND_ITEM_GUN_C96_RELOAD)
         .coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
         .coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
         .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
         .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
         .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
         .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
         .foleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
         .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
         .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
         .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
         .equipSpeed(0.8F)
         .movementSpeedScale(2.0F)
         .weight(0.04)
         .muzzleOffset(new Vec3(-0.35499998927116394, 0.05999999865889549, 0.0))
         .oneHanded()
         .sidearm()
         .sight(ScopeMode.DEFAULT, new SightSettings())
         .category("pistol")
         .drawTime(0.75F)
         .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI})
   );
   /**
    * sight is called once per ScopeMode, so this rifle keeps separate DEFAULT and SCOPE settings.
    * It is also the only gun whose zoom takes a GunRenderScale; the others pass a GunAimOffset.
    * Its pre-fire sound is the only one given a delay argument.
    */
   public static final RegistryObject<GunItem> gun_kar98k = ITEMS
   .register(
      "gun_kar98k",
      () -> new GunItem("gun_kar98k", 40, 65.0F, 4.0F, 1700, 300)
         .handTransform(new FirstPersonRenderer.HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F))
         .magazine(5, 8)
         .reloadTimes(20, 30)
         .kick(25.0F)
         .spread(2.6F, 4.6F, 8.0F)
         .sway(0.8F, 1.2F)
         .range(25.0F, 100.0F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_KAR98K_FIRE)
         .distantFireSound(ModSounds.SOUND_ITEM_GUN_KAR98K_FIRE_DISTANT)
         .preFireSoundWithDelay(ModSounds.SOUND_ITEM_GUN_KAR98K_PRE, true, 2)
         .coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_KAR98K)
         .coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
         .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE)
         .foleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE)
         .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
         .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
         .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
         .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE)
         .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE)
         .weight(0.11)
         .muzzleOffset(new Vec3(-0.1679999977350235, 0.06400000303983688, 0.05000000074505806))
         .sight(ScopeMode.DEFAULT, new SightSettings())
         .sight(ScopeMode.SCOPE, new SightSettings(true, 0.8F, "scope_kar98k", false))
         .modelName("gun_kar98k")
         .zoom(new GunRenderScale(1.875F, 0.4583F, 1.0F))
         .fireModes(new FireMode[]{FireMode.SEMI})
   );
   /**
    * This gun, stg44 and gewehr_43 call the seven-argument GunItem constructor, while the others
    * call the six-argument one. The same position therefore does not hold the same setting across
    * entries, so compare them by overload, not by position. The MP40 pre-fire sound set here is
    * also used by stg44 and dp28, so replacing it changes all three.
    */
   public static final RegistryObject<GunItem> gun_mp40 = ITEMS.register("gun_mp40", () -> new GunItem("gun_mp40", 4, 46.0F, 66.6F, 1.5F, 2250, 300).handTransform(new FirstPersonRenderer.HandTransform(0.0, 0.0, 0.2, 0.0F, 0.0F, -10.0F)).magazine(32, 3).reloadTimes(7, 17).kick(1.7F).spread(0.4F, 0.8F, 2.0F).sway(1.4F, 2.2F).range(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_MP40_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_MP40_FIRE_DISTANT).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG).foleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG).reloadSounds(ModSounds.SOUND_ITEM_GUN_MP40_RELOAD, ModSounds.SOUND_ITEM_GUN_MP40_RELOAD_EMPTY).coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_MP40).coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).preFireSound(ModSounds.SOUND_ITEM_GUN_MP40_PRE, true).weight(0.1).muzzleOffset(new Vec3(-0.34, 0.11500000208616257, -0.15)).sight(ScopeMode.DEFAULT, new SightSettings()).category("smg").modelName("gun_mp40").zoom(new GunAimOffset(2.4F, 4.0F)).fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));
   /**
    * The stg44 shares its spread, sway and range values with the mp40 and adds
    * movementSpeedScale(0.8F), which dp28 also uses.
    */
   public static final RegistryObject<GunItem> gun_stg44 = ITEMS
   .register(
      "gun_stg44",
      () -> new GunItem("gun_stg44", 5, 49.0F, 61.6F, 1.5F, 2250, 300)
         .handTransform(new FirstPersonRenderer.HandTransform(-0.08, 0.04, 0.25, 0.0F, 0.0F, -10.0F))
         .magazine(30, 3)
         .reloadTimes(8, 16)
         .kick(1.8F)
         .spread(0.4F, 0.8F, 2.0F)
         .sway(1.4F, 2.2F)
         .range(5.0F, 100.0F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_STG44_FIRE)
         .distantFireSound(ModSounds.SOUND_ITEM_GUN_STG44_FIRE_DISTANT)
         .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG)
         .reloadSounds(ModSounds.SOUND_ITEM_GUN_STG44_RELOAD, ModSounds.SOUND_ITEM_GUN_STG44_RELOAD_EMPTY)
         .coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_STG44)
         .coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
         .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN)
         .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
         .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
         .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
         .preFireSound(ModSounds.SOUND_ITEM_GUN_MP40_PRE, true)
         .movementSpeedScale(0.8F)
         .weight(0.12)
         .muzzleOffset(new Vec3(-0.137, 0.03999999910593033, 0.05))
         .sight(ScopeMode.DEFAULT, new SightSettings())
         .category("smg")
         .modelName("gun_stg44")
         .zoom(new GunAimOffset(2.0F, 3.25F))
         .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI})
   );
   /**
    * Only this gun calls deployedSpread and deployable. Its zoom uses the one-argument
    * GunAimOffset, and its fireModes array holds AUTO alone.
    */
   public static final RegistryObject<GunItem> gun_mg42 = ITEMS
   .register(
      "gun_mg42",
      () -> new GunItem("gun_mg42", 2, 77.399994F, 1.5F, 5200, 300)
         .handTransform(new FirstPersonRenderer.HandTransform(0.0, 0.15, 0.28, -15.0F, 0.0F, -10.0F))
         .magazine(250, 2)
         .reloadTimes(7, 10)
         .kick(2.0F)
         .spread(2.2F, 4.0F, 12.0F)
         .sway(1.0F, 1.5F)
         .range(6.0F, 80.0F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_MG42_FIRE)
         .distantFireSound(ModSounds.SOUND_ITEM_GUN_MG42_FIRE_DISTANT)
         .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG)
         .reloadSound(ModSounds.SOUND_ITEM_GUN_MG42_RELOAD)
         .coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_MG42)
         .coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
         .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN)
         .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
         .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
         .preFireSound(ModSounds.SOUND_ITEM_GUN_MG42_PRE, true)
         .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG)
         .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG)
         .weight(0.35)
         .muzzleOffset(new Vec3(-0.169, 0.05000000074505806, -0.1))
         .sight(ScopeMode.DEFAULT, new SightSettings())
         .category("mg")
         .modelName("gun_mg42")
         .deployedSpread(0.7F)
         .zoom(new GunAimOffset(3.87F))
         .deployable()
         .fireModes(new FireMode[]{FireMode.AUTO})
   );
   /**
    * The rocket type is passed as a method reference, so ROCKET_ENTITY is read only when the gun
    * asks for it, not while this item is built. That keeps item construction from depending on
    * when entity types finish registering. The cast gives the reference the Supplier type the
    * projectile setter takes. Its sight uses the SightSettings overload with two floats, not the
    * one with a string that the kar98k scope uses.
    */
   public static final RegistryObject<GunItem> gun_panzerschreck = ITEMS.register("gun_panzerschreck", () -> new GunItem("gun_panzerschreck", 40, 70.0F, 5.0F, 2250, 300).handTransform(new FirstPersonRenderer.HandTransform(0.3, 0.1, 0.4, 0.0F, 45.0F, 0.0F)).magazine(1, 8).reloadTimes(1, 1).kick(1.7F).spread(0.2F, 0.55F, 2.0F).sway(1.4F, 1.6F).range(4.0F, 25.0F).fireSound(ModSounds.SOUND_ITEM_GUN_PANZERSCHRECK_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_PANZERSCHRECK_FIRE_DISTANT).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_ROCKET).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RPG).ejectsCasings(false).weight(0.16).muzzleOffset(new Vec3(-0.375, -0.0, 0.6000000238418579)).shoulderFired().explosive().projectile((Supplier<EntityType<? extends ProjectileEntity>>) ModEntities.ROCKET_ENTITY::get).drawTime(3.0F).sight(ScopeMode.DEFAULT, new SightSettings(true, 0.3F, 0.025F, false)).modelName("gun_panzerschreck").zoom(new GunAimOffset(3.5F)).fireModes(new FireMode[]{FireMode.SEMI}));
   public static final RegistryObject<GunItem> gun_gewehr_43 = ITEMS
   .register(
      "gun_gewehr_43",
      () -> new GunItem("gun_gewehr_43", 12, 49.0F, 65.0F, 2.5F, 2250, 300)
         .handTransform(new FirstPersonRenderer.HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F))
         .magazine(10, 4)
         .reloadTimes(10, 19)
         .kick(1.8F)
         .spread(0.2F, 0.6F, 2.0F)
         .sway(1.2F, 2.0F)
         .range(2.0F, 3.5F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_GEWEHR_43_FIRE)
         .distantFireSound(ModSounds.SOUND_ITEM_GUN_GEWEHR_43_FIRE_DISTANT)
         .reloadSounds(ModSounds.SOUND_ITEM_GUN_GEWEHR_43_RELOAD, ModSounds.SOUND_ITEM_GUN_GEWEHR_43_RELOAD_EMPTY)
         .coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
         .coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
         .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE_SEMI)
         .foleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE)
         .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
         .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
         .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
         .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE)
         .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE)
         .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
         .weight(0.11)
         .muzzleOffset(new Vec3(-0.16850000619888306, 0.041999999433755875, -0.10000000149011612))
         .sight(ScopeMode.DEFAULT, new SightSettings())
         .modelName("gun_gewehr_43")
         .zoom(new GunAimOffset(2.45F, 3.25F))
         .fireModes(new FireMode[]{FireMode.SEMI})
   );
   /**
    * This pistol repeats the m712 chain step for step. Only the constructor values, magazine,
    * kick, sounds, weight, muzzle offset and fire modes differ, so a change meant for both pistols
    * has to be made in both places.
    */
   public static final RegistryObject<GunItem> gun_tokarev_tt33 = ITEMS
   .register(
      "gun_tokarev_tt33",
      () -> new GunItem("gun_tokarev_tt33", 8, 40.0F, 2.0F, 200, 300)
         .handTransform(new FirstPersonRenderer.HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
         .magazine(8, 4)
         .reloadTimes(5, 8)
         .kick(2.0F)
         .spread(0.2F, 0.6F, 2.0F)
         .sway(1.2F, 2.0F)
         .range(2.0F, 3.5F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_TOKAREV_TT33_FIRE)
         .distantFireSound(ModSounds.SOUND_ITEM_GUN_TOKAREV_TT33_FIRE_DISTANT)
         .reloadSound(ModSounds.SOUND_ITEM_GUN_TOKAREV_TT33_RELOAD)
         .coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
         .coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
         .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
         .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
         .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
         .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
         .foleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
         .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
         .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
         .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
         .equipSpeed(0.8F)
         .movementSpeedScale(2.0F)
         .weight(0.02)
         .muzzleOffset(new Vec3(-0.2930000126361847, 0.03700000047683716, 0.0))
         .oneHanded()
         .sidearm()
         .sight(ScopeMode.DEFAULT, new SightSettings())
         .category("pistol")
         .drawTime(0.75F)
         .fireModes(new FireMode[]{FireMode.SEMI})
   );
   public static final RegistryObject<GunItem> gun_blysk = ITEMS
   .register(
      "gun_blysk",
      () -> new GunItem("gun_blysk", 4, 40.0F, 1.5F, 2250, 300)
         .handTransform(new FirstPersonRenderer.HandTransform(-0.1, 0.15, 0.2, 0.0F, 0.0F, -10.0F))
         .magazine(32, 3)
         .reloadTimes(7, 17)
         .kick(1.7F)
         .spread(0.4F, 0.8F, 2.0F)
         .sway(1.4F, 2.2F)
         .range(5.0F, 100.0F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_BLYSK_FIRE)
         .distantFireSound(ModSounds.SOUND_ITEM_GUN_BLYSK_FIRE_DISTANT)
         .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG)
         .foleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG)
         .reloadSound(ModSounds.SOUND_ITEM_GUN_BLYSK_RELOAD)
         .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN)
         .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT)
         .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
         .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
         .weight(0.1)
         .muzzleOffset(new Vec3(-0.37400001287460327, 0.03400000184774399, 0.0))
         .sight(ScopeMode.DEFAULT, new SightSettings())
         .category("smg")
         .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI})
   );
   /**
    * The MP40 pre-fire sound is reused here, so it changes whenever the mp40 entry's sound
    * changes. Like blysk and both pistols, this entry sets no modelName.
    */
   public static final RegistryObject<GunItem> gun_dp28 = ITEMS.register("gun_dp28", () -> new GunItem("gun_dp28", 4, 100.0F, 2.0F, 5200, 300).handTransform(new FirstPersonRenderer.HandTransform(0.0, -0.1, 0.4, 0.0F, 15.0F, 0.0F)).magazine(47, 4).reloadTimes(9, 13).kick(1.5F).spread(2.2F, 4.0F, 12.0F).sway(1.0F, 1.5F).range(8.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_DP28_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_DP28_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_DP28_RELOAD).coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_LMG).coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG).echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).preFireSound(ModSounds.SOUND_ITEM_GUN_MP40_PRE, true).movementSpeedScale(0.8F).weight(0.18).muzzleOffset(new Vec3(-0.4000000059604645, 0.20999999344348907, 0.0)).sight(ScopeMode.DEFAULT, new SightSettings()).category("mg").fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));
}
