package com.cyvovia.soldafen.common.registry;

import app.gadget.AmmoBagItem;
import app.gadget.ArmPoseItem;
import app.gadget.DefusingItem;
import app.gadget.DetectiveRandomat;
import app.gadget.LandmineItem;
import app.gadget.MagnifyingGlassItem;
import app.gadget.MedicalBagItem;
import app.gadget.MedicalSyringeItem;
import app.gadget.MonkeyBombItem;
import app.gadget.PapersItem;
import app.gadget.PlantingItem;
import app.gadget.AirStrikeItem;
import app.gadget.TimedBombItem;
import app.item.GunItem;
import app.item.ScopeMode;
import app.item.SightSettings;
import bf.grenade.DecoyGrenade;
import bf.grenade.DeployableItem;
import bf.grenade.FireGrenade;
import bf.grenade.FlashGrenade;
import bf.grenade.HolyHandGrenade;
import bf.grenade.SmokeGrenade;
import app.clienthooks.HandTransform;
import bf.weapon.AcidBallItem;
import bf.weapon.CloudItem;
import bf.weapon.FireMode;
import bf.weapon.MeleeWeapon;
import bf.weapon.RegisteredItem;
import bf.aim.GunAimOffset;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
   /**
    * This must stay above every entry because static fields initialize from top to bottom. Each
    * later field calls ITEMS.register while the class loads, and declared below them it would
    * still be null. All ids go into the "bf" namespace, so "gun_colt" becomes bf:gun_colt.
    * Registering an id twice makes register throw, which surfaces as an
    * ExceptionInInitializerError for this class.
    */
   public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bf");
   /**
    * This maps a String to a RegisteredItem, and nothing in this class writes to it. A fastutil
    * open hash map is not synchronized, so writes from more than one thread need outside locking.
    * The raw-type constructor compiles with an unchecked warning.
    */
   public static final Object2ObjectMap<String, RegisteredItem> ITEMS_TREE = new Object2ObjectOpenHashMap();
   /**
    * Each entry pairs a registry id with a supplier that builds the item from the same string.
    * Forge calls the supplier only during item registration. Calling get() on the RegistryObject
    * before that throws. Every entry here passes the same string to register and to the
    * constructor.
    */
   public static final RegistryObject<RegisteredItem> misc_item_armor_gb_infantry = ITEMS.register("misc_item_armor_gb_infantry", () -> new CloudItem("misc_item_armor_gb_infantry"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_gb_parachute = ITEMS.register("misc_item_armor_gb_parachute", () -> new CloudItem("misc_item_armor_gb_parachute"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_pol_infantry = ITEMS.register("misc_item_armor_pol_infantry", () -> new CloudItem("misc_item_armor_pol_infantry"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_us_airborne = ITEMS.register("misc_item_armor_us_airborne", () -> new CloudItem("misc_item_armor_us_airborne"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_us_infantry = ITEMS.register("misc_item_armor_us_infantry", () -> new CloudItem("misc_item_armor_us_infantry"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_us_marines = ITEMS.register("misc_item_armor_us_marines", () -> new CloudItem("misc_item_armor_us_marines"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_ussr_infantry = ITEMS.register("misc_item_armor_ussr_infantry", () -> new CloudItem("misc_item_armor_ussr_infantry"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_ger_afrikakorps = ITEMS.register("misc_item_armor_ger_afrikakorps", () -> new CloudItem("misc_item_armor_ger_afrikakorps"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_ger_panzer = ITEMS.register("misc_item_armor_ger_panzer", () -> new CloudItem("misc_item_armor_ger_panzer"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_ger_snow = ITEMS.register("misc_item_armor_ger_snow", () -> new CloudItem("misc_item_armor_ger_snow"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_ger_ss = ITEMS.register("misc_item_armor_ger_ss", () -> new CloudItem("misc_item_armor_ger_ss"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_ger_wehrmacht = ITEMS.register("misc_item_armor_ger_wehrmacht", () -> new CloudItem("misc_item_armor_ger_wehrmacht"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_jap_infantry = ITEMS.register("misc_item_armor_jap_infantry", () -> new CloudItem("misc_item_armor_jap_infantry"));
   /**
    * Boosters, like the case and key below, are plain CloudItem entries. The x2 to x5 multipliers
    * appear only in the id strings; no number is passed to the item.
    */
   public static final RegistryObject<RegisteredItem> booster_item_emeralds_x2 = ITEMS.register("booster_item_emeralds_x2", () -> new CloudItem("booster_item_emeralds_x2"));
   public static final RegistryObject<RegisteredItem> booster_item_emeralds_x3 = ITEMS.register("booster_item_emeralds_x3", () -> new CloudItem("booster_item_emeralds_x3"));
   public static final RegistryObject<RegisteredItem> booster_item_emeralds_x4 = ITEMS.register("booster_item_emeralds_x4", () -> new CloudItem("booster_item_emeralds_x4"));
   public static final RegistryObject<RegisteredItem> booster_item_emeralds_x5 = ITEMS.register("booster_item_emeralds_x5", () -> new CloudItem("booster_item_emeralds_x5"));
   public static final RegistryObject<RegisteredItem> booster_item_exp_x2 = ITEMS.register("booster_item_exp_x2", () -> new CloudItem("booster_item_exp_x2"));
   public static final RegistryObject<RegisteredItem> booster_item_exp_x3 = ITEMS.register("booster_item_exp_x3", () -> new CloudItem("booster_item_exp_x3"));
   public static final RegistryObject<RegisteredItem> booster_item_exp_x4 = ITEMS.register("booster_item_exp_x4", () -> new CloudItem("booster_item_exp_x4"));
   public static final RegistryObject<RegisteredItem> booster_item_exp_x5 = ITEMS.register("booster_item_exp_x5", () -> new CloudItem("booster_item_exp_x5"));
   public static final RegistryObject<RegisteredItem> case_item_common = ITEMS.register("case_item_common", () -> new CloudItem("case_item_common"));
   public static final RegistryObject<RegisteredItem> key_item_common = ITEMS.register("key_item_common", () -> new CloudItem("key_item_common"));
   /**
    * The cymbal and the event trophies use the base RegisteredItem with no subclass.
    */
   public static final RegistryObject<RegisteredItem> cymbal = ITEMS.register("cymbal", () -> new RegisteredItem("cymbal"));
   /**
    * Each equipment entry gets its own gadget subclass. The acid ball comes from the weapon
    * package instead.
    */
   public static final RegistryObject<RegisteredItem> equipment_item_defuse_kit = ITEMS.register("equipment_item_defuse_kit", () -> new DefusingItem("equipment_item_defuse_kit"));
   public static final RegistryObject<RegisteredItem> equipment_item_bomb = ITEMS.register("equipment_item_bomb", () -> new PlantingItem("equipment_item_bomb"));
   public static final RegistryObject<RegisteredItem> equipment_item_radio = ITEMS.register("equipment_item_radio", () -> new AirStrikeItem("equipment_item_radio"));
   public static final RegistryObject<RegisteredItem> equipment_item_papers = ITEMS.register("equipment_item_papers", () -> new PapersItem("equipment_item_papers"));
   public static final RegistryObject<RegisteredItem> equipment_item_medical_bag = ITEMS.register("equipment_item_medical_bag", () -> new MedicalBagItem("equipment_item_medical_bag"));
   public static final RegistryObject<RegisteredItem> equipment_item_ammo_bag = ITEMS.register("equipment_item_ammo_bag", () -> new AmmoBagItem("equipment_item_ammo_bag"));
   public static final RegistryObject<RegisteredItem> equipment_item_medical_syringe = ITEMS.register("equipment_item_medical_syringe", () -> new MedicalSyringeItem("equipment_item_medical_syringe"));
   public static final RegistryObject<RegisteredItem> equipment_item_monkey_bomb = ITEMS.register("equipment_item_monkey_bomb", () -> new MonkeyBombItem("equipment_item_monkey_bomb"));
   public static final RegistryObject<RegisteredItem> equipment_item_landmine = ITEMS.register("equipment_item_landmine", () -> new LandmineItem("equipment_item_landmine"));
   public static final RegistryObject<RegisteredItem> acid_ball = ITEMS.register("acid_ball", () -> new AcidBallItem("acid_ball"));
   public static final RegistryObject<RegisteredItem> equipment_item_magnifying_glass = ITEMS.register("equipment_item_magnifying_glass", () -> new MagnifyingGlassItem("equipment_item_magnifying_glass"));
   public static final RegistryObject<RegisteredItem> equipment_item_jihad = ITEMS.register("equipment_item_jihad", () -> new TimedBombItem("equipment_item_jihad"));
   public static final RegistryObject<RegisteredItem> equipment_item_randomat = ITEMS.register("equipment_item_randomat", () -> new DetectiveRandomat("equipment_item_randomat"));
   public static final RegistryObject<RegisteredItem> event_trophy_gold = ITEMS.register("event_trophy_gold", () -> new RegisteredItem("event_trophy_gold"));
   public static final RegistryObject<RegisteredItem> event_trophy_silver = ITEMS.register("event_trophy_silver", () -> new RegisteredItem("event_trophy_silver"));
   public static final RegistryObject<RegisteredItem> event_trophy_bronze = ITEMS.register("event_trophy_bronze", () -> new RegisteredItem("event_trophy_bronze"));
   /**
    * Both flags share ArmPoseItem and differ only by id.
    */
   public static final RegistryObject<RegisteredItem> flag_item_japan = ITEMS.register("flag_item_japan", () -> new ArmPoseItem("flag_item_japan"));
   public static final RegistryObject<RegisteredItem> flag_item_ussr = ITEMS.register("flag_item_ussr", () -> new ArmPoseItem("flag_item_ussr"));
   /**
    * Five smoke entries share SmokeGrenade, and frag entries use DeployableItem, so grenades of
    * one class differ only by their id.
    */
   public static final RegistryObject<RegisteredItem> grenade_flashbang = ITEMS.register("grenade_flashbang", () -> new FlashGrenade("grenade_flashbang"));
   public static final RegistryObject<RegisteredItem> grenade_decoy = ITEMS.register("grenade_decoy", () -> new DecoyGrenade("grenade_decoy"));
   public static final RegistryObject<RegisteredItem> grenade_smoke = ITEMS.register("grenade_smoke", () -> new SmokeGrenade("grenade_smoke"));
   public static final RegistryObject<RegisteredItem> grenade_smoke_stielhandgranate = ITEMS.register("grenade_smoke_stielhandgranate", () -> new SmokeGrenade("grenade_smoke_stielhandgranate"));
   public static final RegistryObject<RegisteredItem> grenade_fire = ITEMS.register("grenade_fire", () -> new FireGrenade("grenade_fire"));
   public static final RegistryObject<RegisteredItem> grenade_frag_mk2 = ITEMS.register("grenade_frag_mk2", () -> new DeployableItem("grenade_frag_mk2"));
   public static final RegistryObject<RegisteredItem> grenade_frag_rgd33 = ITEMS.register("grenade_frag_rgd33", () -> new DeployableItem("grenade_frag_rgd33"));
   /**
    * The field name says frag, but the id registered here is grenade_smoke_rgd2 and the item built
    * is a SmokeGrenade. Lookups by id must use the smoke id.
    */
   public static final RegistryObject<RegisteredItem> grenade_frag_rgd2 = ITEMS.register("grenade_smoke_rgd2", () -> new SmokeGrenade("grenade_smoke_rgd2"));
   public static final RegistryObject<RegisteredItem> grenade_frag_wz24 = ITEMS.register("grenade_frag_wz24", () -> new DeployableItem("grenade_frag_wz24"));
   public static final RegistryObject<RegisteredItem> grenade_frag_type97 = ITEMS.register("grenade_frag_type97", () -> new DeployableItem("grenade_frag_type97"));
   public static final RegistryObject<RegisteredItem> grenade_smoke_type94 = ITEMS.register("grenade_smoke_type94", () -> new SmokeGrenade("grenade_smoke_type94"));
   public static final RegistryObject<RegisteredItem> grenade_frag_stielhandgranate = ITEMS.register("grenade_frag_stielhandgranate", () -> new DeployableItem("grenade_frag_stielhandgranate"));
   public static final RegistryObject<RegisteredItem> grenade_holy = ITEMS.register("grenade_holy", () -> new HolyHandGrenade("grenade_holy"));
   public static final RegistryObject<RegisteredItem> grenade_frag_srcm_mod_35 = ITEMS.register("grenade_frag_srcm_mod_35", () -> new DeployableItem("grenade_frag_srcm_mod_35"));
   public static final RegistryObject<RegisteredItem> grenade_frag_breda_mod_42 = ITEMS.register("grenade_frag_breda_mod_42", () -> new DeployableItem("grenade_frag_breda_mod_42"));
   public static final RegistryObject<RegisteredItem> grenade_frag_f1 = ITEMS.register("grenade_frag_f1", () -> new DeployableItem("grenade_frag_f1"));
   public static final RegistryObject<RegisteredItem> grenade_smoke_fumigene_mle_1916 = ITEMS.register("grenade_smoke_fumigene_mle_1916", () -> new SmokeGrenade("grenade_smoke_fumigene_mle_1916"));
   public static final RegistryObject<RegisteredItem> melee_item_knife_tactical = ITEMS.register("melee_item_knife_tactical", () -> new MeleeWeapon("melee_item_knife_tactical"));
   public static final RegistryObject<RegisteredItem> misc_item_name_tag = ITEMS.register("misc_item_name_tag", () -> new CloudItem("misc_item_name_tag"));
   public static final RegistryObject<RegisteredItem> misc_item_card = ITEMS.register("misc_item_card", () -> new CloudItem("misc_item_card"));
   /**
    * The colt uses the seven-argument GunItem constructor, where the Beretta and FN entries pass
    * six values. It sets two reload sounds, the plain one and the _EMPTY one. Its aim offset takes
    * two values, where the Garand's takes one. The whole builder chain runs only when the supplier
    * is called, so ModSounds fields are read then and not while this class loads. The view offset
    * numbers are the floats -0.29F and 0.04F widened to double, so they are not exactly -0.29 and
    * 0.04.
    */
   public static final RegistryObject<GunItem> gun_colt = ITEMS.register("gun_colt", () -> new GunItem("gun_colt", 8, 51.6F, 55.8F, 2.0F, 200, 300)
         .setHandTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
         .setBodyOffset(7, 5)
         .setSlotUv(5, 8)
         .setSpread(2.0F)
         .setSwayRange(0.2F, 0.6F, 2.0F)
         .setZoomRange(1.2F, 2.0F)
         .setRecoilRange(2.0F, 3.5F)
         .setFireSound(ModSounds.SOUND_ITEM_GUN_COLT_FIRE)
         .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_COLT_FIRE_DISTANT)
         .setReloadSounds(ModSounds.SOUND_ITEM_GUN_COLT_RELOAD, ModSounds.SOUND_ITEM_GUN_COLT_RELOAD_EMPTY)
         .setBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
         .setBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
         .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
         .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
         .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
         .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
         .setFoleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
         .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
         .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
         .setEjectSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
         .setRecoilKick(0.8F)
         .setKickBack(2.0F)
         .setKickBack(2.0F)
         .setSpreadAngle(0.02)
         .setViewOffset(new Vec3(-0.28999999165534973, 0.03999999910593033, 0.0))
         .setAutomatic()
         .setReloadable()
         .setSight(ScopeMode.DEFAULT, new SightSettings())
         .setCategory("pistol")
         .setWeight(0.75F)
         .setGunId("gun_colt")
         .setAimOffset(new GunAimOffset(2.58F, 2.79F))
         .setFireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * Gun fields are typed RegistryObject<GunItem>, so callers reach the gun setters without a
    * cast. This compiles only while each builder chain still ends in a GunItem. The Beretta shares
    * its constructor values and hand transform with the FN 1910. Its view offset is -0.31F where
    * the FN's is -0.325F.
    */
   public static final RegistryObject<GunItem> gun_beretta_m1934 = ITEMS.register(
      "gun_beretta_m1934",
      () -> new GunItem("gun_beretta_m1934", 8, 30.0F, 2.0F, 200, 300)
            .setHandTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
            .setBodyOffset(7, 5)
            .setSlotUv(5, 8)
            .setSpread(2.2F)
            .setSwayRange(0.2F, 0.6F, 2.0F)
            .setZoomRange(1.2F, 2.0F)
            .setRecoilRange(2.0F, 3.5F)
            .setFireSound(ModSounds.SOUND_ITEM_GUN_BERETTA_M1934_FIRE)
            .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_BERETTA_M1934_FIRE_DISTANT)
            .setReloadSound(ModSounds.SOUND_ITEM_GUN_BERETTA_M1934_RELOAD)
            .setBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
            .setBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
            .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
            .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
            .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
            .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
            .setFoleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
            .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
            .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
            .setEjectSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
            .setRecoilKick(0.8F)
            .setKickBack(2.0F)
            .setSpreadAngle(0.02)
            .setViewOffset(new Vec3(-0.3100000023841858, 0.03999999910593033, 0.0))
            .setAutomatic()
            .setReloadable()
            .setSight(ScopeMode.DEFAULT, new SightSettings())
            .setCategory("pistol")
            .setWeight(0.75F)
            .setFireModes(new FireMode[]{FireMode.SEMI})
   );
   /**
    * The FN has the smallest pistol spread at 1.8F, against 2.0F for the colt and 2.2F for the
    * Beretta. It also has its own body offset (14, 3) and slot UV (6, 8).
    */
   public static final RegistryObject<GunItem> gun_fn_model_1910 = ITEMS.register(
      "gun_fn_model_1910",
      () -> new GunItem("gun_fn_model_1910", 8, 30.0F, 2.0F, 200, 300)
            .setHandTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
            .setBodyOffset(14, 3)
            .setSlotUv(6, 8)
            .setSpread(1.8F)
            .setSwayRange(0.2F, 0.6F, 2.0F)
            .setZoomRange(1.2F, 2.0F)
            .setRecoilRange(2.0F, 3.5F)
            .setFireSound(ModSounds.SOUND_ITEM_GUN_FN_MODEL_1910_FIRE)
            .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_FN_MODEL_1910_FIRE_DISTANT)
            .setReloadSound(ModSounds.SOUND_ITEM_GUN_FN_MODEL_1910_RELOAD)
            .setBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
            .setBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
            .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
            .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
            .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
            .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
            .setFoleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
            .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
            .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
            .setEjectSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
            .setRecoilKick(0.8F)
            .setKickBack(2.0F)
            .setSpreadAngle(0.02)
            .setViewOffset(new Vec3(-0.32499998807907104, 0.03999999910593033, 0.0))
            .setAutomatic()
            .setReloadable()
            .setSight(ScopeMode.DEFAULT, new SightSettings())
            .setCategory("pistol")
            .setWeight(0.75F)
            .setFireModes(new FireMode[]{FireMode.SEMI})
   );
   /**
    * This is the only rifle here. It adds a pre-sound and uses a ping as its eject sound. It never
    * calls setCategory, setWeight, setReloadable, setAutomatic, setRecoilKick or setKickBack.
    * Those values stay at whatever a new GunItem starts with. Its hand transform is zero except
    * for 0.1 on the second value, unlike the shared pistol transform.
    */
   public static final RegistryObject<GunItem> gun_m1_garand = ITEMS.register(
      "gun_m1_garand",
      () -> new GunItem("gun_m1_garand", 16, 74.0F, 2.5F, 2250, 300)
            .setHandTransform(new HandTransform(0.0, 0.1, 0.0, 0.0F, 0.0F, 0.0F))
            .setBodyOffset(8, 5)
            .setSlotUv(10, 19)
            .setSpread(1.8F)
            .setSwayRange(0.2F, 0.6F, 2.0F)
            .setZoomRange(1.2F, 2.0F)
            .setRecoilRange(2.0F, 3.5F)
            .setFireSound(ModSounds.SOUND_ITEM_GUN_M1_GARAND_FIRE)
            .setFireDistantSound(ModSounds.SOUND_ITEM_GUN_M1_GARAND_FIRE_DISTANT)
            .setPreSound(ModSounds.SOUND_ITEM_GUN_M1_GARAND_PRE, true, 2)
            .setReloadSound(ModSounds.SOUND_ITEM_GUN_M1_GARAND_RELOAD)
            .setEjectSound(ModSounds.SOUND_ITEM_GUN_M1_GARAND_PING)
            .setBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
            .setBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
            .setEchoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE)
            .setFoleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE)
            .setZoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
            .setZoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
            .setBulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
            .setLfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE)
            .setTowardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE)
            .setSpreadAngle(0.11)
            .setViewOffset(new Vec3(-0.324, 0.10000000149011612, 0.0))
            .setSight(ScopeMode.DEFAULT, new SightSettings())
            .setGunId("gun_m1_garand")
            .setAimOffset(new GunAimOffset(3.7F))
            .setFireModes(new FireMode[]{FireMode.SEMI})
   );

}
