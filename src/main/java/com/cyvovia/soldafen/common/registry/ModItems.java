/*
 * Declares every item in the "bf" namespace as a static RegistryObject handle on one shared
 * DeferredRegister. The items are armor, booster, case, key, name-tag and card CloudItems, gadget
 * and grenade items, a melee weapon, a long run of GunItems set up through chained builder calls,
 * and one BlockItem for each block that ModBlocks lists. Loading the class runs the field
 * initializers and the two static blocks in strict text order, and each of them only queues a
 * supplier with ITEMS. Forge calls those suppliers later, when it builds the item objects. The one
 * method, getItemByItemID, goes the other way: it walks the values of ITEMS_TREE and asks the
 * Forge item registry for each value's key to match an id string.
 */
package com.cyvovia.soldafen.common.registry;

import app.clienthooks.HandTransform;
import app.gadget.AirStrikeItem;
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
import app.gadget.TimedBombItem;
import app.item.GunItem;
import app.item.ScopeMode;
import app.item.SightSettings;
import app.projectile.Launchable;
import app.projectile.Molotov;
import bf.aim.GunAimOffset;
import bf.aim.GunRenderScale;
import bf.entity.BulletEntity;
import bf.grenade.DecoyGrenade;
import bf.grenade.DeployableItem;
import bf.grenade.FireGrenade;
import bf.grenade.FlashGrenade;
import bf.grenade.HolyHandGrenade;
import bf.grenade.SmokeGrenade;
import bf.model.ScopedRifleModel;
import bf.weapon.AcidBallItem;
import bf.weapon.CloudItem;
import bf.weapon.FireMode;
import bf.weapon.MeleeWeapon;
import bf.weapon.RegisteredItem;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's item registry: every gun, grenade, gadget, cloud item and block item in the "bf"
 * namespace. The parts it was written in said:
 *
 * Item registry for the guns. Each field is built lazily, and each builder chain runs only when
 * Forge fires the item registry event.
 *
 * The static fields hold RegistryObject handles only. The GunItem objects behind them exist once
 * the registry event has run.
 *
 * Registers the gun items with the deferred register.
 *
 * Registration of the firearm items: each gun is built with its handling, recoil, sounds, sights
 * and fire modes, then registered for the game.
 *
 * Deferred item register and the gun items, each built with its stats, sounds, sights, aim and fire
 * modes.
 *
 * Gun registrations, built with the fluent gun builder: their sounds, sights, offsets and fire
 * modes.
 *
 * Every item in the "bf" namespace is declared here. In each entry the field name, the registry
 * path and the first GunItem constructor argument are the same string. Worlds and recipes refer to
 * items by registry name, so a rename has to move all three together.
 */
public class ModItems {
   /**
    * This must stay above every entry because static fields initialize from top to bottom. Each
    * later field calls ITEMS.register while the class loads, and declared below them it would
    * still be null. All ids go into the "bf" namespace, so "gun_colt" becomes bf:gun_colt.
    * Registering an id twice makes register throw, which surfaces as an
    * ExceptionInInitializerError for this class.
    *
    * Entries are created only once this register is attached to the mod event bus. The "bf"
    * namespace gives ids such as "bf:gun_thompson". Calling get() on any RegistryObject below
    * before registration has run throws, so other code must not read these fields during class
    * loading.
    *
    * Every entry below is built by its supplier only when Forge fires the item registry event, and
    * only if ITEMS has been registered on the mod event bus. Until then, get() on any field fails.
    * All ids land in the "bf" namespace; for example, "gun_m712" becomes "bf:gun_m712".
    *
    * Every id below resolves in the "bf" namespace, as bf:gun_kbk29 and so on. Forge fills these
    * entries only after this register has been attached to the mod event bus, and get() on any
    * RegistryObject here fails until registration has run. Each entry is built inside a supplier,
    * so its GunItem constructor runs during the item registry event, not when this class loads.
    *
    * ITEMS must stay above the static block. Java runs static initializers in source order, so
    * moving it below would be a compile error (a forward reference by simple name), or a null
    * when register is called through ModItems.ITEMS.
    *
    * Every entry is registered under the "bf" namespace, so gun_type100 becomes "bf:gun_type100".
    * Each item is built lazily by its supplier when Forge fires the item registry event. A
    * RegistryObject here cannot be resolved with get() until that has happened.
    *
    * All guns register under the "bf" namespace, so this one becomes "bf:gun_model_38". Each
    * GunItem is built inside a supplier, so construction waits for Forge's registry event instead
    * of class load. Every entry repeats its registry path as the first GunItem argument, so
    * renaming one side means updating the other. The last constructor argument, 1500 / 5, is
    * integer division giving 300 for every gun.
    *
    * Forge runs the suppliers below only when the item registry event fires, not when this class
    * loads, and RegistryObject.get() throws before that. Each path becomes "bf:<path>". A path
    * must be unique within this register, since a repeat throws, and may hold only lowercase
    * letters, digits, '_', '-', '.' and '/'.
    *
    * The namespace "bf" here must match the "bf:" prefix hard-coded in getItemByItemID, or
    * bare-id lookups stop matching.
    */
   public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bf");
   /**
    * This maps a String to a RegisteredItem, and nothing in this class writes to it. A fastutil
    * open hash map is not synchronized, so writes from more than one thread need outside locking.
    * The raw-type constructor compiles with an unchecked warning.
    *
    * getItemByItemID searches only this map's values. An item registered through ITEMS but never
    * put here cannot be found by that method.
    */
   public static final Object2ObjectMap<String, RegisteredItem> ITEMS_TREE = new Object2ObjectOpenHashMap();
   /**
    * Thirteen armor entries start here, each a CloudItem built from its path string. The handle is
    * typed RegistryObject<RegisteredItem>, so code that reads it through get() sees only the
    * RegisteredItem type and has to cast to reach anything CloudItem adds. The static type cannot
    * be narrowed to CloudItem without also changing every caller that stores the handle as
    * RegisteredItem.
    */
   public static final RegistryObject<RegisteredItem> misc_item_armor_gb_infantry = ITEMS.register("misc_item_armor_gb_infantry", () -> new CloudItem("misc_item_armor_gb_infantry"));
   /**
    * The paths carry a faction and role, such as gb_parachute or us_marines, but only as text. No
    * field in this class records faction or role as data, so any grouping by faction has to parse
    * the id.
    */
   public static final RegistryObject<RegisteredItem> misc_item_armor_gb_parachute = ITEMS.register("misc_item_armor_gb_parachute", () -> new CloudItem("misc_item_armor_gb_parachute"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_pol_infantry = ITEMS.register("misc_item_armor_pol_infantry", () -> new CloudItem("misc_item_armor_pol_infantry"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_us_airborne = ITEMS.register("misc_item_armor_us_airborne", () -> new CloudItem("misc_item_armor_us_airborne"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_us_infantry = ITEMS.register("misc_item_armor_us_infantry", () -> new CloudItem("misc_item_armor_us_infantry"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_us_marines = ITEMS.register("misc_item_armor_us_marines", () -> new CloudItem("misc_item_armor_us_marines"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_ussr_infantry = ITEMS.register("misc_item_armor_ussr_infantry", () -> new CloudItem("misc_item_armor_ussr_infantry"));
   /**
    * The German variants start here. Changing any of these path strings, rather than the field
    * names, changes the stored id bf:<path>, and existing stacks saved under the old id would then
    * refer to an item that is no longer registered.
    */
   public static final RegistryObject<RegisteredItem> misc_item_armor_ger_afrikakorps = ITEMS.register("misc_item_armor_ger_afrikakorps", () -> new CloudItem("misc_item_armor_ger_afrikakorps"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_ger_panzer = ITEMS.register("misc_item_armor_ger_panzer", () -> new CloudItem("misc_item_armor_ger_panzer"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_ger_snow = ITEMS.register("misc_item_armor_ger_snow", () -> new CloudItem("misc_item_armor_ger_snow"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_ger_ss = ITEMS.register("misc_item_armor_ger_ss", () -> new CloudItem("misc_item_armor_ger_ss"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_ger_wehrmacht = ITEMS.register("misc_item_armor_ger_wehrmacht", () -> new CloudItem("misc_item_armor_ger_wehrmacht"));
   public static final RegistryObject<RegisteredItem> misc_item_armor_jap_infantry = ITEMS.register("misc_item_armor_jap_infantry", () -> new CloudItem("misc_item_armor_jap_infantry"));
   /**
    * There are eight booster entries: emeralds and exp, each at x2, x3, x4 and x5. The multiplier
    * exists only inside the path string, and nothing in this class stores it as a number. Code
    * that needs the factor, for example 3 for booster_item_exp_x3, can only take it from the id
    * text.
    */
   public static final RegistryObject<RegisteredItem> booster_item_emeralds_x2 = ITEMS.register("booster_item_emeralds_x2", () -> new CloudItem("booster_item_emeralds_x2"));
   public static final RegistryObject<RegisteredItem> booster_item_emeralds_x3 = ITEMS.register("booster_item_emeralds_x3", () -> new CloudItem("booster_item_emeralds_x3"));
   public static final RegistryObject<RegisteredItem> booster_item_emeralds_x4 = ITEMS.register("booster_item_emeralds_x4", () -> new CloudItem("booster_item_emeralds_x4"));
   public static final RegistryObject<RegisteredItem> booster_item_emeralds_x5 = ITEMS.register("booster_item_emeralds_x5", () -> new CloudItem("booster_item_emeralds_x5"));
   public static final RegistryObject<RegisteredItem> booster_item_exp_x2 = ITEMS.register("booster_item_exp_x2", () -> new CloudItem("booster_item_exp_x2"));
   public static final RegistryObject<RegisteredItem> booster_item_exp_x3 = ITEMS.register("booster_item_exp_x3", () -> new CloudItem("booster_item_exp_x3"));
   public static final RegistryObject<RegisteredItem> booster_item_exp_x4 = ITEMS.register("booster_item_exp_x4", () -> new CloudItem("booster_item_exp_x4"));
   public static final RegistryObject<RegisteredItem> booster_item_exp_x5 = ITEMS.register("booster_item_exp_x5", () -> new CloudItem("booster_item_exp_x5"));
   /**
    * case_item_common and key_item_common are built exactly like the armor entries, as a CloudItem
    * constructed from the path. The _common suffix is part of the id string only; no other tier of
    * case or key is registered in this class.
    */
   public static final RegistryObject<RegisteredItem> case_item_common = ITEMS.register("case_item_common", () -> new CloudItem("case_item_common"));
   public static final RegistryObject<RegisteredItem> key_item_common = ITEMS.register("key_item_common", () -> new CloudItem("key_item_common"));
   /**
    * cymbal is the first entry built as a bare RegisteredItem rather than a subclass, so it gets
    * only the base behaviour. The three event trophies further down are built the same way.
    */
   public static final RegistryObject<RegisteredItem> cymbal = ITEMS.register("cymbal", () -> new RegisteredItem("cymbal"));
   /**
    * From here to equipment_item_randomat, each entry constructs its own gadget class from the
    * path string. Behaviour therefore lives in those classes, and this class only binds each one
    * to an id. Swapping a class on one line changes what that id does without changing the id that
    * worlds store.
    */
   public static final RegistryObject<RegisteredItem> equipment_item_defuse_kit = ITEMS.register("equipment_item_defuse_kit", () -> new DefusingItem("equipment_item_defuse_kit"));
   /**
    * The path names a bomb, but the class is PlantingItem; TimedBombItem is used further down by
    * equipment_item_jihad. Code that sorts items by class and code that sorts them by id would
    * therefore group these two entries differently.
    */
   public static final RegistryObject<RegisteredItem> equipment_item_bomb = ITEMS.register("equipment_item_bomb", () -> new PlantingItem("equipment_item_bomb"));
   /**
    * equipment_item_radio is built as an AirStrikeItem. As with the bomb, the class name and the
    * id text differ, so a search for the class does not find this id by name.
    */
   public static final RegistryObject<RegisteredItem> equipment_item_radio = ITEMS.register("equipment_item_radio", () -> new AirStrikeItem("equipment_item_radio"));
   public static final RegistryObject<RegisteredItem> equipment_item_papers = ITEMS.register("equipment_item_papers", () -> new PapersItem("equipment_item_papers"));
   public static final RegistryObject<RegisteredItem> equipment_item_medical_bag = ITEMS.register("equipment_item_medical_bag", () -> new MedicalBagItem("equipment_item_medical_bag"));
   public static final RegistryObject<RegisteredItem> equipment_item_ammo_bag = ITEMS.register("equipment_item_ammo_bag", () -> new AmmoBagItem("equipment_item_ammo_bag"));
   public static final RegistryObject<RegisteredItem> equipment_item_medical_syringe = ITEMS.register("equipment_item_medical_syringe", () -> new MedicalSyringeItem("equipment_item_medical_syringe"));
   public static final RegistryObject<RegisteredItem> equipment_item_monkey_bomb = ITEMS.register("equipment_item_monkey_bomb", () -> new MonkeyBombItem("equipment_item_monkey_bomb"));
   public static final RegistryObject<RegisteredItem> equipment_item_landmine = ITEMS.register("equipment_item_landmine", () -> new LandmineItem("equipment_item_landmine"));
   /**
    * acid_ball is the only entry in this run without the equipment_item_ prefix, and its class
    * comes from bf.weapon instead of app.gadget. A check for that prefix would skip it even though
    * it sits among the gadget entries.
    */
   public static final RegistryObject<RegisteredItem> acid_ball = ITEMS.register("acid_ball", () -> new AcidBallItem("acid_ball"));
   public static final RegistryObject<RegisteredItem> equipment_item_magnifying_glass = ITEMS.register("equipment_item_magnifying_glass", () -> new MagnifyingGlassItem("equipment_item_magnifying_glass"));
   public static final RegistryObject<RegisteredItem> equipment_item_jihad = ITEMS.register("equipment_item_jihad", () -> new TimedBombItem("equipment_item_jihad"));
   /**
    * DetectiveRandomat is the one gadget class here whose name does not end in Item. Like the
    * others, it still takes the path string as its only constructor argument.
    */
   public static final RegistryObject<RegisteredItem> equipment_item_randomat = ITEMS.register("equipment_item_randomat", () -> new DetectiveRandomat("equipment_item_randomat"));
   /**
    * Three trophy tiers share the bare RegisteredItem class with cymbal. Gold, silver and bronze
    * differ only by id, and nothing in this class orders them or gives them a value.
    */
   public static final RegistryObject<RegisteredItem> event_trophy_gold = ITEMS.register("event_trophy_gold", () -> new RegisteredItem("event_trophy_gold"));
   public static final RegistryObject<RegisteredItem> event_trophy_silver = ITEMS.register("event_trophy_silver", () -> new RegisteredItem("event_trophy_silver"));
   public static final RegistryObject<RegisteredItem> event_trophy_bronze = ITEMS.register("event_trophy_bronze", () -> new RegisteredItem("event_trophy_bronze"));
   /**
    * Both flags use ArmPoseItem and differ only in their id. Adding a flag needs a new field and a
    * new path here and nothing else in this class.
    */
   public static final RegistryObject<RegisteredItem> flag_item_japan = ITEMS.register("flag_item_japan", () -> new ArmPoseItem("flag_item_japan"));
   public static final RegistryObject<RegisteredItem> flag_item_ussr = ITEMS.register("flag_item_ussr", () -> new ArmPoseItem("flag_item_ussr"));
   /**
    * Grenade entries start here. Every frag_ path (mk2, rgd33, wz24, type97, stielhandgranate,
    * srcm_mod_35, breda_mod_42, f1) uses the shared DeployableItem class, so a change to
    * DeployableItem affects all of them at once. Flash, decoy, fire and holy each get a class of
    * their own.
    */
   public static final RegistryObject<RegisteredItem> grenade_flashbang = ITEMS.register("grenade_flashbang", () -> new FlashGrenade("grenade_flashbang"));
   public static final RegistryObject<RegisteredItem> grenade_decoy = ITEMS.register("grenade_decoy", () -> new DecoyGrenade("grenade_decoy"));
   /**
    * Smoke grenades use SmokeGrenade. The five smoke ids are spread through this run rather than
    * grouped, so finding them all means searching by class or by the grenade_smoke_ prefix, not by
    * position.
    */
   public static final RegistryObject<RegisteredItem> grenade_smoke = ITEMS.register("grenade_smoke", () -> new SmokeGrenade("grenade_smoke"));
   /**
    * grenade_smoke_stielhandgranate and grenade_frag_stielhandgranate share a suffix but are
    * separate ids built from separate classes: SmokeGrenade here and DeployableItem further down.
    */
   public static final RegistryObject<RegisteredItem> grenade_smoke_stielhandgranate = ITEMS.register("grenade_smoke_stielhandgranate", () -> new SmokeGrenade("grenade_smoke_stielhandgranate"));
   public static final RegistryObject<RegisteredItem> grenade_fire = ITEMS.register("grenade_fire", () -> new FireGrenade("grenade_fire"));
   public static final RegistryObject<RegisteredItem> grenade_frag_mk2 = ITEMS.register("grenade_frag_mk2", () -> new DeployableItem("grenade_frag_mk2"));
   public static final RegistryObject<RegisteredItem> grenade_frag_rgd33 = ITEMS.register("grenade_frag_rgd33", () -> new DeployableItem("grenade_frag_rgd33"));
   /**
    * The field name is grenade_frag_rgd2, but the path and the constructor argument are
    * grenade_smoke_rgd2 and the class is SmokeGrenade. Code reaching this item through the field
    * therefore gets bf:grenade_smoke_rgd2, lookups by string have to use the smoke name, and
    * renaming the field alone changes no id.
    */
   public static final RegistryObject<RegisteredItem> grenade_frag_rgd2 = ITEMS.register("grenade_smoke_rgd2", () -> new SmokeGrenade("grenade_smoke_rgd2"));
   public static final RegistryObject<RegisteredItem> grenade_frag_wz24 = ITEMS.register("grenade_frag_wz24", () -> new DeployableItem("grenade_frag_wz24"));
   public static final RegistryObject<RegisteredItem> grenade_frag_type97 = ITEMS.register("grenade_frag_type97", () -> new DeployableItem("grenade_frag_type97"));
   public static final RegistryObject<RegisteredItem> grenade_smoke_type94 = ITEMS.register("grenade_smoke_type94", () -> new SmokeGrenade("grenade_smoke_type94"));
   public static final RegistryObject<RegisteredItem> grenade_frag_stielhandgranate = ITEMS.register("grenade_frag_stielhandgranate", () -> new DeployableItem("grenade_frag_stielhandgranate"));
   /**
    * grenade_holy has its own HolyHandGrenade class. It sits between frag entries but shares no
    * class with them.
    */
   public static final RegistryObject<RegisteredItem> grenade_holy = ITEMS.register("grenade_holy", () -> new HolyHandGrenade("grenade_holy"));
   public static final RegistryObject<RegisteredItem> grenade_frag_srcm_mod_35 = ITEMS.register("grenade_frag_srcm_mod_35", () -> new DeployableItem("grenade_frag_srcm_mod_35"));
   public static final RegistryObject<RegisteredItem> grenade_frag_breda_mod_42 = ITEMS.register("grenade_frag_breda_mod_42", () -> new DeployableItem("grenade_frag_breda_mod_42"));
   public static final RegistryObject<RegisteredItem> grenade_frag_f1 = ITEMS.register("grenade_frag_f1", () -> new DeployableItem("grenade_frag_f1"));
   /**
    * This is the last of the five SmokeGrenade entries. Its path and class follow the same pattern
    * as grenade_smoke and grenade_smoke_type94.
    */
   public static final RegistryObject<RegisteredItem> grenade_smoke_fumigene_mle_1916 = ITEMS.register("grenade_smoke_fumigene_mle_1916", () -> new SmokeGrenade("grenade_smoke_fumigene_mle_1916"));
   /**
    * The tactical knife is the only MeleeWeapon entry in this class.
    */
   public static final RegistryObject<RegisteredItem> melee_item_knife_tactical = ITEMS.register("melee_item_knife_tactical", () -> new MeleeWeapon("melee_item_knife_tactical"));
   /**
    * The name tag and the card return to CloudItem, the class used by the armor, booster, case and
    * key entries above.
    */
   public static final RegistryObject<RegisteredItem> misc_item_name_tag = ITEMS.register("misc_item_name_tag", () -> new CloudItem("misc_item_name_tag"));
   public static final RegistryObject<RegisteredItem> misc_item_card = ITEMS.register("misc_item_card", () -> new CloudItem("misc_item_card"));
   /**
    * This is the first GunItem. Its constructor uses the seven-argument form (a string, an int,
    * three floats, two ints). gun_thompson, gun_bar, gun_mp40, gun_stg44, gun_gewehr_43, gun_ak47
    * and gun_m4a4 also use it, and the remaining guns pass one float fewer. The final value of the
    * chain must be a GunItem for the supplier to fit RegistryObject<GunItem>. ModSounds fields are
    * read inside the lambda, so ModSounds is touched only when Forge runs this supplier. The
    * muzzle x literal -0.28999999165534973 is the float -0.29F widened to double, so rewriting it
    * as -0.29 changes its last digits.
    */
   public static final RegistryObject<GunItem> gun_colt = ITEMS.register("gun_colt", () -> new GunItem("gun_colt", 8, 51.6F, 55.8F, 2.0F, 200, 300)
         .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
         .magazine(7, 5)
         .damage(5, 8)
         .headshotMultiplier(2.0F)
         .spread(0.2F, 0.6F, 2.0F)
         .recoil(1.2F, 2.0F)
         .range(2.0F, 3.5F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_COLT_FIRE)
         .fireDistantSound(ModSounds.SOUND_ITEM_GUN_COLT_FIRE_DISTANT)
         .reloadSounds(ModSounds.SOUND_ITEM_GUN_COLT_RELOAD, ModSounds.SOUND_ITEM_GUN_COLT_RELOAD_EMPTY)
         .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
         .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
         .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
         .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
         .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
         .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
         .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
         .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
         .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
         .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
         .recoilKick(0.8F)
         .kickBack(2.0F)
         .kickBack(2.0F)
         .baseSpread(0.02)
         .muzzleOffset(new Vec3(-0.28999999165534973, 0.03999999910593033, 0.0))
         .automatic()
         .reloadable()
         .sight(ScopeMode.DEFAULT, new SightSettings())
         .category("pistol")
         .weight(0.75F)
         .modelName("gun_colt")
         .aimOffset(new GunAimOffset(2.58F, 2.79F))
         .fireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * This entry uses the six-argument constructor. Otherwise it follows the colt's pistol setup:
    * the same HandTransform (0.7, 0.62, 1.36, -90, 200, 25), spread (0.2, 0.6, 2.0), recoil (1.2,
    * 2.0), range (2.0, 3.5) and shared pistol sounds. Differences are a single reloadSound instead
    * of the reload and reload-empty pair, and headshotMultiplier 2.2F. Every number here is its
    * own literal, so retuning the colt does not carry over to this gun.
    */
   public static final RegistryObject<GunItem> gun_beretta_m1934 = ITEMS.register(
      "gun_beretta_m1934",
      () -> new GunItem("gun_beretta_m1934", 8, 30.0F, 2.0F, 200, 300)
            .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
            .magazine(7, 5)
            .damage(5, 8)
            .headshotMultiplier(2.2F)
            .spread(0.2F, 0.6F, 2.0F)
            .recoil(1.2F, 2.0F)
            .range(2.0F, 3.5F)
            .fireSound(ModSounds.SOUND_ITEM_GUN_BERETTA_M1934_FIRE)
            .fireDistantSound(ModSounds.SOUND_ITEM_GUN_BERETTA_M1934_FIRE_DISTANT)
            .reloadSound(ModSounds.SOUND_ITEM_GUN_BERETTA_M1934_RELOAD)
            .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
            .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
            .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
            .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
            .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
            .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
            .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
            .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
            .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
            .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
            .recoilKick(0.8F)
            .kickBack(2.0F)
            .baseSpread(0.02)
            .muzzleOffset(new Vec3(-0.3100000023841858, 0.03999999910593033, 0.0))
            .automatic()
            .reloadable()
            .sight(ScopeMode.DEFAULT, new SightSettings())
            .category("pistol")
            .weight(0.75F)
            .fireModes(new FireMode[]{FireMode.SEMI})
   );
   /**
    * Same pistol setup as gun_beretta_m1934, except for magazine (14, 3), damage (6, 8),
    * headshotMultiplier 1.8F, its own fire, distant-fire and reload sounds, and a muzzle x of
    * -0.325F, written widened to double. This id is distinct from gun_model_1910 near the end of
    * the class, and both register.
    */
   public static final RegistryObject<GunItem> gun_fn_model_1910 = ITEMS.register(
      "gun_fn_model_1910",
      () -> new GunItem("gun_fn_model_1910", 8, 30.0F, 2.0F, 200, 300)
            .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
            .magazine(14, 3)
            .damage(6, 8)
            .headshotMultiplier(1.8F)
            .spread(0.2F, 0.6F, 2.0F)
            .recoil(1.2F, 2.0F)
            .range(2.0F, 3.5F)
            .fireSound(ModSounds.SOUND_ITEM_GUN_FN_MODEL_1910_FIRE)
            .fireDistantSound(ModSounds.SOUND_ITEM_GUN_FN_MODEL_1910_FIRE_DISTANT)
            .reloadSound(ModSounds.SOUND_ITEM_GUN_FN_MODEL_1910_RELOAD)
            .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
            .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
            .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
            .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
            .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
            .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
            .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
            .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
            .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
            .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
            .recoilKick(0.8F)
            .kickBack(2.0F)
            .baseSpread(0.02)
            .muzzleOffset(new Vec3(-0.32499998807907104, 0.03999999910593033, 0.0))
            .automatic()
            .reloadable()
            .sight(ScopeMode.DEFAULT, new SightSettings())
            .category("pistol")
            .weight(0.75F)
            .fireModes(new FireMode[]{FireMode.SEMI})
   );
   /**
    * First rifle entry. It uses the int 16, the floats 74.0F and 2.5F, the int 2250 instead of the
    * pistols' 200, and a flat HandTransform (0, 0.1, 0) with no rotation values. It keeps the
    * pistol spread, recoil and range triples but uses rifle shared sounds. preFireSound takes the
    * three-argument form with 2, and the gun-specific PING sound goes to lastRoundSound where the
    * pistols use a shared field. gun_type4 in the static block copies these numbers with its own
    * sounds.
    */
   public static final RegistryObject<GunItem> gun_m1_garand = ITEMS.register(
      "gun_m1_garand",
      () -> new GunItem("gun_m1_garand", 16, 74.0F, 2.5F, 2250, 300)
            .handTransform(new HandTransform(0.0, 0.1, 0.0, 0.0F, 0.0F, 0.0F))
            .magazine(8, 5)
            .damage(10, 19)
            .headshotMultiplier(1.8F)
            .spread(0.2F, 0.6F, 2.0F)
            .recoil(1.2F, 2.0F)
            .range(2.0F, 3.5F)
            .fireSound(ModSounds.SOUND_ITEM_GUN_M1_GARAND_FIRE)
            .fireDistantSound(ModSounds.SOUND_ITEM_GUN_M1_GARAND_FIRE_DISTANT)
            .preFireSound(ModSounds.SOUND_ITEM_GUN_M1_GARAND_PRE, true, 2)
            .reloadSound(ModSounds.SOUND_ITEM_GUN_M1_GARAND_RELOAD)
            .lastRoundSound(ModSounds.SOUND_ITEM_GUN_M1_GARAND_PING)
            .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
            .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
            .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE)
            .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE)
            .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
            .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
            .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
            .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE)
            .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE)
            .baseSpread(0.11)
            .muzzleOffset(new Vec3(-0.324, 0.10000000149011612, 0.0))
            .sight(ScopeMode.DEFAULT, new SightSettings())
            .modelName("gun_m1_garand")
            .aimOffset(new GunAimOffset(3.7F))
            .fireModes(new FireMode[]{FireMode.SEMI})
   );

    /**
     * Seven-argument constructor, as on gun_colt. The submachine-gun numbers begin here: spread
     * (0.4, 0.8, 2.0), recoil (1.4, 2.2) and range (5, 100), with shared SMG echo, foley, zoom and
     * last-round sounds but LMG bass sounds. 0.05F inside the Vec3 is widened to double, giving
     * 0.05000000074505806 rather than 0.05. gun_ak47 and gun_m4a4 near the end repeat this
     * constructor, magazine, damage, spread, recoil and range exactly.
     */
    public static final RegistryObject<GunItem> gun_thompson = ITEMS.register("gun_thompson",
            () -> new GunItem("gun_thompson", 3, 50.0F, 70.0F, 1.5F, 2250, 300)
                    .handTransform(new HandTransform(0.0, 0.1, 0.0, 0.0F, 0.0F, 0.0F))
                    .magazine(30, 4)
                    .damage(5, 13)
                    .headshotMultiplier(1.7F)
                    .spread(0.4F, 0.8F, 2.0F)
                    .recoil(1.4F, 2.2F)
                    .range(5.0F, 100.0F)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_THOMPSON_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_THOMPSON_FIRE_DISTANT)
                    .preFireSound(ModSounds.SOUND_ITEM_GUN_THOMPSON_PRE, true)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG)
                    .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG)
                    .reloadSounds(ModSounds.SOUND_ITEM_GUN_THOMPSON_RELOAD, ModSounds.SOUND_ITEM_GUN_THOMPSON_RELOAD_EMPTY)
                    .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_LMG)
                    .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
                    .weight(0.13)
                    .muzzleOffset(new Vec3(-0.29, 0.05F, 0.0))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("smg")
                    .modelName("gun_thompson")
                    .aimOffset(new GunAimOffset(2.5F, 3.75F))
                    .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Six-argument form of the SMG numbers, with damage (8, 18), a single reloadSound and no
     * pre-fire sound. aimOffset takes one float (3.0F) here, while gun_thompson passes two.
     * movementSpeed(0.75F) is a separate builder call from the movementSpeedScale used on gun_m712
     * and gun_stg44.
     */
    public static final RegistryObject<GunItem> gun_greasegun = ITEMS.register("gun_greasegun",
            () -> new GunItem("gun_greasegun", 5, 60.0F, 1.5F, 2250, 300)
                    .handTransform(new HandTransform(0.0, 0.1, 0.0, 0.0F, 0.0F, 0.0F))
                    .magazine(30, 4)
                    .damage(8, 18)
                    .headshotMultiplier(1.7F)
                    .spread(0.4F, 0.8F, 2.0F)
                    .recoil(1.4F, 2.2F)
                    .range(5.0F, 100.0F)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_GREASEGUN_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_GREASEGUN_FIRE_DISTANT)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG)
                    .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_GREASEGUN_RELOAD)
                    .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_LMG)
                    .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
                    .weight(0.13)
                    .muzzleOffset(new Vec3(-0.31, 0.1F, 0.0))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("smg")
                    .modelName("gun_greasegun")
                    .aimOffset(new GunAimOffset(3.0F))
                    .movementSpeed(0.75F)
                    .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Seven-argument constructor with 5200 in the int slot, the value shared by the machine-gun
     * entries. Spread is (2.2, 4.0, 12.0) and recoil (1.0, 1.5), but its range is (8, 100) and its
     * magazine (20, 4), unlike the (6, 80) range of the belt-fed entries. It calls bipod(), as do
     * gun_browning30, gun_lewisgun and gun_type96, while gun_mg42, gun_mg34, gun_bren_mk1,
     * gun_vickers_k and gun_model_1930 call deployable().
     */
    public static final RegistryObject<GunItem> gun_bar = ITEMS.register("gun_bar",
            () -> new GunItem("gun_bar", 5, 70.0F, 90.0F, 1.5F, 5200, 300)
                    .handTransform(new HandTransform(0.0, 0.0, 0.0, 0.0F, 0.0F, 0.0F))
                    .magazine(20, 4)
                    .damage(10, 18)
                    .headshotMultiplier(3.0F)
                    .spread(2.2F, 4.0F, 12.0F)
                    .recoil(1.0F, 1.5F)
                    .range(8.0F, 100.0F)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_BAR_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_BAR_FIRE_DISTANT)
                    .preFireSound(ModSounds.SOUND_ITEM_GUN_BAR_PRE, true)
                    .reloadSounds(ModSounds.SOUND_ITEM_GUN_BAR_RELOAD, ModSounds.SOUND_ITEM_GUN_BAR_RELOAD_EMPTY)
                    .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_LMG)
                    .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_LMG)
                    .swayIntensity(0.2F)
                    .swaySpeed(0.8F)
                    .weight(0.18)
                    .muzzleOffset(new Vec3(-0.323, 0.15F, 0.0))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("mg")
                    .modelName("gun_bar")
                    .aimOffset(new GunAimOffset(3.5F, 4.5F))
                    .bipod()
                    .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * This is the bolt-rifle setup that recurs through gun_kar98k, gun_kbk29, gun_mosin_nagant,
     * gun_type38, gun_carcano, gun_lebel_1886 and others: the int 40, the float 4.0F, the int
     * 1700, damage (20, 30), headshotMultiplier 25, spread (2.6, 4.6, 8.0), recoil (0.8, 1.2) and
     * range (25, 100). The two sight calls register a DEFAULT mode and a SCOPE mode, and the SCOPE
     * settings name the string scope_springfield. renderScale (1.875, 0.3, 1.1) is specific to
     * this rifle.
     */
    public static final RegistryObject<GunItem> gun_springfield = ITEMS.register("gun_springfield",
            () -> new GunItem("gun_springfield", 40, 65.0F, 4.0F, 1700, 300)
                    .handTransform(new HandTransform(-0.03, 0.05, 0.0, 0.0F, 0.0F, 0.0F))
                    .magazine(5, 8)
                    .damage(20, 30)
                    .headshotMultiplier(25.0F)
                    .spread(2.6F, 4.6F, 8.0F)
                    .recoil(0.8F, 1.2F)
                    .range(25.0F, 100.0F)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_SPRINGFIELD_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_SPRINGFIELD_FIRE_DISTANT)
                    .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
                    .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE)
                    .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE)
                    .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE)
                    .weight(0.11)
                    .muzzleOffset(new Vec3(-0.17, 0.07F, 0.0))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .sight(ScopeMode.SCOPE, new SightSettings(true, 0.8F, "scope_springfield", false))
                    .modelName("gun_springfield")
                    .renderScale(new GunRenderScale(1.875F, 0.3F, 1.1F))
                    .fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * Belt-fed setup: magazine (250, 2), range (6, 80), and the machine-gun spread and recoil. It
     * borrows the MG34 pre-fire sound. deployOffset receives Vec3.f_82478_ with true, and gun_mg34
     * makes the same call. gun_breda_safat later reuses this gun's fire, distant-fire and reload
     * sound fields, and gun_fiat_revelli and gun_mac_1931 reuse its reload sound, so editing those
     * ModSounds fields changes up to four guns.
     */
    public static final RegistryObject<GunItem> gun_browning30 = ITEMS.register("gun_browning30",
            () -> new GunItem("gun_browning30", 3, 110.8F, 1.5F, 5200, 300)
                    .handTransform(new HandTransform(0.0, 0.0, 0.28, -10.0F, 0.0F, 0.0F))
                    .magazine(250, 2)
                    .damage(10, 15)
                    .headshotMultiplier(1.5F)
                    .spread(2.2F, 4.0F, 12.0F)
                    .recoil(1.0F, 1.5F)
                    .range(6.0F, 80.0F)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_FIRE_DISTANT)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_RELOAD)
                    .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_MG)
                    .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .preFireSound(ModSounds.SOUND_ITEM_GUN_MG34_PRE, true)
                    .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG)
                    .swayIntensity(0.2F)
                    .swaySpeed(0.8F)
                    .weight(0.35)
                    .muzzleOffset(new Vec3(-0.17F, 0.025F, 0.0))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("mg")
                    .modelName("gun_browning30")
                    .aimOffset(new GunAimOffset(6.0F))
                    .movementSpeed(0.5F)
                    .deployOffset(Vec3.f_82478_, true)
                    .bipod()
                    .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Carbine numbers: spread (0.2, 0.55, 2.0), recoil (1.4, 1.6) and range (4, 25). These exact
     * triples return on gun_lee_enfield_turner and on every rocket or projectile launcher entry:
     * gun_bazooka, gun_panzerschreck, gun_panzerfaust, gun_piat, gun_tromboncino_launcher and
     * gun_melon_cannon. It is one of four lightRecoil() entries, with gun_p38, gun_luger and
     * gun_c96, and it uses the RIFLE_SEMI echo that gun_gewehr_43 also uses.
     */
    public static final RegistryObject<GunItem> gun_m1_carbine = ITEMS.register("gun_m1_carbine",
            () -> new GunItem("gun_m1_carbine", 10, 66.0F, 1.5F, 2250, 300)
                    .handTransform(new HandTransform(0.075, 0.1, 0.0, 0.0F, 0.0F, 0.0F))
                    .magazine(20, 4)
                    .damage(9, 12)
                    .headshotMultiplier(1.7F)
                    .spread(0.2F, 0.55F, 2.0F)
                    .recoil(1.4F, 1.6F)
                    .range(4.0F, 25.0F)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_M1_CARBINE_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_M1_CARBINE_FIRE_DISTANT)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_M1_CARBINE_RELOAD)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE_SEMI)
                    .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE)
                    .weight(0.11)
                    .muzzleOffset(new Vec3(-0.1538F, 0.055F, 0.0))
                    .lightRecoil()
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .modelName("gun_m1_carbine")
                    .aimOffset(new GunAimOffset(3.3F))
                    .fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * The method reference defers reading ROCKET_ENTITY until the supplier is called, so building
     * this item does not need the entity type to be resolved yet. The cast pins the wildcard
     * target type so the method reference compiles. setLauncher, setExplosive and
     * setEjectsCasings(false) appear only on this entry. setAimPosition is called twice, with the
     * later call after setProjectile. This is the only SightSettings built from a boolean, two
     * floats and a boolean, rather than the string form used by gun_springfield. magazine (1, 8)
     * and damage (1, 1) are passed as plain integers like the other entries.
     */
    public static final RegistryObject<GunItem> gun_bazooka = ITEMS.register("gun_bazooka",
            () -> new GunItem("gun_bazooka", 40, 70.0F, 5.0F, 2250, 300)
                    .handTransform(new HandTransform(0.2, 0.0, 0.0, 0.0F, 45.0F, 0.0F))
                    .magazine(1, 8)
                    .damage(1, 1)
                    .headshotMultiplier(1.7F)
                    .spread(0.2F, 0.55F, 2.0F)
                    .recoil(1.4F, 1.6F)
                    .range(4.0F, 25.0F)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_BAZOOKA_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_BAZOOKA_FIRE_DISTANT)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_ROCKET)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RPG)
                    .ejectsCasings(false)
                    .weight(0.16)
                    .muzzleOffset(new Vec3(-0.1, 0.2F, 0.0))
                    .launcher()
                    .explosive()
                    .projectile((Supplier<EntityType<? extends Launchable>>) ModEntities.ROCKET_ENTITY::get)
                    .drawTime(3.0F)
                    .sight(ScopeMode.DEFAULT, new SightSettings(true, 0.3F, 0.025F, false))
                    .muzzleOffset(new Vec3(-0.05F, 0.1F, 0.2F))
                    .fireModes(new FireMode[]{FireMode.SEMI})
                    .modelName("gun_bazooka")
                    .aimOffset(new GunAimOffset(3.5F)));

    /**
     * First sidearm() entry. It opens a run of three near-identical pistols (gun_p38, gun_luger,
     * gun_c96) that add swayIntensity 0.8F, swaySpeed 2.0F, lightRecoil(), sidearm() and drawTime
     * 0.75F to the pistol setup and pass the constructor floats 30.0F and 1.5F. gun_p38 and
     * gun_luger differ only in their sounds and muzzle offset.
     */
    public static final RegistryObject<GunItem> gun_p38 = ITEMS.register("gun_p38",
            () -> new GunItem("gun_p38", 8, 30.0F, 1.5F, 200, 300)
                    .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
                    .magazine(8, 8)
                    .damage(5, 8)
                    .headshotMultiplier(2.0F)
                    .spread(0.2F, 0.6F, 2.0F)
                    .recoil(1.2F, 2.0F)
                    .range(2.0F, 3.5F)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_P38_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_P38_FIRE_DISTANT)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_P38_RELOAD)
                    .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
                    .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                    .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
                    .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                    .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                    .swayIntensity(0.8F)
                    .swaySpeed(2.0F)
                    .weight(0.02)
                    .muzzleOffset(new Vec3(-0.325F, 0.04F, 0.0))
                    .lightRecoil()
                    .sidearm()
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("pistol")
                    .drawTime(0.75F)
                    .fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * Copy of gun_p38 with Luger sounds and muzzle offset (-0.31F, 0.07F, 0). Its reload sound
     * field is also used by gun_model_1910, so changing it affects both pistols.
     */
    public static final RegistryObject<GunItem> gun_luger = ITEMS.register("gun_luger",
            () -> new GunItem("gun_luger", 8, 30.0F, 1.5F, 200, 300)
                    .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
                    .magazine(8, 8)
                    .damage(5, 8)
                    .headshotMultiplier(2.0F)
                    .spread(0.2F, 0.6F, 2.0F)
                    .recoil(1.2F, 2.0F)
                    .range(2.0F, 3.5F)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_LUGER_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_LUGER_FIRE_DISTANT)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_LUGER_RELOAD)
                    .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
                    .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                    .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
                    .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                    .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                    .swayIntensity(0.8F)
                    .swaySpeed(2.0F)
                    .weight(0.02)
                    .muzzleOffset(new Vec3(-0.31F, 0.07F, 0.0))
                    .lightRecoil()
                    .sidearm()
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("pistol")
                    .drawTime(0.75F)
                    .fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * Differs from gun_luger in magazine (10, 5), damage (6, 10), headshotMultiplier 1.8F, weight
     * 0.04 and muzzle x -0.355F. gun_m712 directly below reuses all three C96 sound fields, so
     * editing them changes both guns.
     */
    public static final RegistryObject<GunItem> gun_c96 = ITEMS.register("gun_c96",
            () -> new GunItem("gun_c96", 8, 30.0F, 1.5F, 200, 300)
                    .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
                    .magazine(10, 5)
                    .damage(6, 10)
                    .headshotMultiplier(1.8F)
                    .spread(0.2F, 0.6F, 2.0F)
                    .recoil(1.2F, 2.0F)
                    .range(2.0F, 3.5F)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_C96_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_C96_FIRE_DISTANT)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_C96_RELOAD)
                    .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
                    .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                    .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
                    .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                    .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                    .swayIntensity(0.8F)
                    .swaySpeed(2.0F)
                    .weight(0.04)
                    .muzzleOffset(new Vec3(-0.355F, 0.06F, 0.0))
                    .lightRecoil()
                    .sidearm()
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("pistol")
                    .drawTime(0.75F)
                    .fireModes(new FireMode[]{FireMode.SEMI}));

   /**
    * Uses the int 4 and the floats 40.0F and 1.0F, with magazine (20, 3), and lists both AUTO and
    * SEMI. That makes it the only pistol-category entry in this class with AUTO among its fire
    * modes. equipSpeed(0.8F), movementSpeedScale(2.0F), oneHanded() and sidearm() also appear
    * together on gun_tokarev_tt33.
    */
   public static final RegistryObject<GunItem> gun_m712 = ITEMS
   .register(
      "gun_m712",
      () -> new GunItem("gun_m712", 4, 40.0F, 1.0F, 200, 300)
         .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
         .magazine(20, 3)
         .damage(5, 8)
         .headshotMultiplier(1.6F)
         .spread(0.2F, 0.6F, 2.0F)
         .recoil(1.2F, 2.0F)
         .range(2.0F, 3.5F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_C96_FIRE)
         .fireDistantSound(ModSounds.SOUND_ITEM_GUN_C96_FIRE_DISTANT)
         .reloadSound(ModSounds.SOUND_ITEM_GUN_C96_RELOAD)
         .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
         .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
         .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
         .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
         .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
         .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
         .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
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
    * Bolt-rifle setup with the three-argument preFireSound (2) and a close bass sound specific to
    * this rifle. The scope_kar98k string in its SCOPE sight is reused by gun_m1944,
    * gun_mosin_nagant, gun_lee_enfield_mk1 and gun_type96, so all of those sights depend on
    * whatever that name resolves to. renderScale (1.875, 0.4583, 1.0) is shared with
    * gun_mosin_nagant and gun_type38.
    */
   public static final RegistryObject<GunItem> gun_kar98k = ITEMS
   .register(
      "gun_kar98k",
      () -> new GunItem("gun_kar98k", 40, 65.0F, 4.0F, 1700, 300)
         .handTransform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F))
         .magazine(5, 8)
         .damage(20, 30)
         .headshotMultiplier(25.0F)
         .spread(2.6F, 4.6F, 8.0F)
         .recoil(0.8F, 1.2F)
         .range(25.0F, 100.0F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_KAR98K_FIRE)
         .fireDistantSound(ModSounds.SOUND_ITEM_GUN_KAR98K_FIRE_DISTANT)
         .preFireSound(ModSounds.SOUND_ITEM_GUN_KAR98K_PRE, true, 2)
         .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_KAR98K)
         .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
         .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE)
         .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE)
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
         .renderScale(new GunRenderScale(1.875F, 0.4583F, 1.0F))
         .fireModes(new FireMode[]{FireMode.SEMI})
   );
   /**
    * Written on one line, but it is the same builder chain as the multi-line entries, and line
    * breaks inside the chain change nothing. Seven-argument constructor with the SMG numbers,
    * magazine (32, 3), damage (7, 17) and a close bass sound of its own. The MP40 pre-fire sound
    * field is also used by gun_stg44 and gun_dp28. gun_blysk, gun_koppal and gun_mas38 repeat its
    * magazine and damage pairs.
    */
   public static final RegistryObject<GunItem> gun_mp40 = ITEMS.register("gun_mp40", () -> new GunItem("gun_mp40", 4, 46.0F, 66.6F, 1.5F, 2250, 300).handTransform(new HandTransform(0.0, 0.0, 0.2, 0.0F, 0.0F, -10.0F)).magazine(32, 3).damage(7, 17).headshotMultiplier(1.7F).spread(0.4F, 0.8F, 2.0F).recoil(1.4F, 2.2F).range(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_MP40_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_MP40_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG).reloadSounds(ModSounds.SOUND_ITEM_GUN_MP40_RELOAD, ModSounds.SOUND_ITEM_GUN_MP40_RELOAD_EMPTY).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_MP40).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).preFireSound(ModSounds.SOUND_ITEM_GUN_MP40_PRE, true).weight(0.1).muzzleOffset(new Vec3(-0.34, 0.11500000208616257, -0.15)).sight(ScopeMode.DEFAULT, new SightSettings()).category("smg").modelName("gun_mp40").aimOffset(new GunAimOffset(2.4F, 4.0F)).fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));
   /**
    * Seven-argument constructor with damage (8, 16). It uses the MG zoom sounds rather than the
    * SMG ones even though its category string is smg. It borrows the MP40 pre-fire sound and calls
    * movementSpeedScale(0.8F), which gun_dp28 also sets.
    */
   public static final RegistryObject<GunItem> gun_stg44 = ITEMS
   .register(
      "gun_stg44",
      () -> new GunItem("gun_stg44", 5, 49.0F, 61.6F, 1.5F, 2250, 300)
         .handTransform(new HandTransform(-0.08, 0.04, 0.25, 0.0F, 0.0F, -10.0F))
         .magazine(30, 3)
         .damage(8, 16)
         .headshotMultiplier(1.8F)
         .spread(0.4F, 0.8F, 2.0F)
         .recoil(1.4F, 2.2F)
         .range(5.0F, 100.0F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_STG44_FIRE)
         .fireDistantSound(ModSounds.SOUND_ITEM_GUN_STG44_FIRE_DISTANT)
         .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG)
         .reloadSounds(ModSounds.SOUND_ITEM_GUN_STG44_RELOAD, ModSounds.SOUND_ITEM_GUN_STG44_RELOAD_EMPTY)
         .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_STG44)
         .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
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
         .aimOffset(new GunAimOffset(2.0F, 3.25F))
         .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI})
   );
   /**
    * AUTO is its only fire mode, as on gun_mg34, gun_model_38 and the two flame entries.
    * deployedSpread(0.7F) appears on no other entry, and this gun uses deployable() rather than
    * bipod(). The constructor float is written 77.399994F, which is its exact literal here. Its
    * close bass sound is the MG42-specific field, and its pre-fire sound field is reused by
    * gun_vickers_k, gun_lewisgun and gun_mac_1931.
    */
   public static final RegistryObject<GunItem> gun_mg42 = ITEMS
   .register(
      "gun_mg42",
      () -> new GunItem("gun_mg42", 2, 77.399994F, 1.5F, 5200, 300)
         .handTransform(new HandTransform(0.0, 0.15, 0.28, -15.0F, 0.0F, -10.0F))
         .magazine(250, 2)
         .damage(7, 10)
         .headshotMultiplier(2.0F)
         .spread(2.2F, 4.0F, 12.0F)
         .recoil(1.0F, 1.5F)
         .range(6.0F, 80.0F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_MG42_FIRE)
         .fireDistantSound(ModSounds.SOUND_ITEM_GUN_MG42_FIRE_DISTANT)
         .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG)
         .reloadSound(ModSounds.SOUND_ITEM_GUN_MG42_RELOAD)
         .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_MG42)
         .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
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
         .aimOffset(new GunAimOffset(3.87F))
         .deployable()
         .fireModes(new FireMode[]{FireMode.AUTO})
   );
   /**
    * Launcher setup like gun_bazooka, but with shoulderFired() in place of launcher(), a
    * HandTransform of (0.3, 0.1, 0.4) and a single muzzleOffset call. It builds its DEFAULT sight
    * from the same (true, 0.3F, 0.025F, false) form as gun_bazooka, and the same cast method
    * reference keeps the ROCKET_ENTITY lookup out of the build. gun_piat reuses its fire and
    * distant-fire sounds.
    */
   public static final RegistryObject<GunItem> gun_panzerschreck = ITEMS.register("gun_panzerschreck", () -> new GunItem("gun_panzerschreck", 40, 70.0F, 5.0F, 2250, 300).handTransform(new HandTransform(0.3, 0.1, 0.4, 0.0F, 45.0F, 0.0F)).magazine(1, 8).damage(1, 1).headshotMultiplier(1.7F).spread(0.2F, 0.55F, 2.0F).recoil(1.4F, 1.6F).range(4.0F, 25.0F).fireSound(ModSounds.SOUND_ITEM_GUN_PANZERSCHRECK_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_PANZERSCHRECK_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_ROCKET).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RPG).ejectsCasings(false).weight(0.16).muzzleOffset(new Vec3(-0.375, -0.0, 0.6000000238418579)).shoulderFired().explosive().projectile((Supplier<EntityType<? extends Launchable>>) ModEntities.ROCKET_ENTITY::get).drawTime(3.0F).sight(ScopeMode.DEFAULT, new SightSettings(true, 0.3F, 0.025F, false)).modelName("gun_panzerschreck").aimOffset(new GunAimOffset(3.5F)).fireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * Seven-argument constructor. Its spread, recoil and range use the pistol triples that
    * gun_m1_garand also uses. It has two reload sounds, the RIFLE_SEMI echo shared with
    * gun_m1_carbine and gun_model_1935, and the shared SMG last-round sound.
    */
   public static final RegistryObject<GunItem> gun_gewehr_43 = ITEMS
   .register(
      "gun_gewehr_43",
      () -> new GunItem("gun_gewehr_43", 12, 49.0F, 65.0F, 2.5F, 2250, 300)
         .handTransform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F))
         .magazine(10, 4)
         .damage(10, 19)
         .headshotMultiplier(1.8F)
         .spread(0.2F, 0.6F, 2.0F)
         .recoil(1.2F, 2.0F)
         .range(2.0F, 3.5F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_GEWEHR_43_FIRE)
         .fireDistantSound(ModSounds.SOUND_ITEM_GUN_GEWEHR_43_FIRE_DISTANT)
         .reloadSounds(ModSounds.SOUND_ITEM_GUN_GEWEHR_43_RELOAD, ModSounds.SOUND_ITEM_GUN_GEWEHR_43_RELOAD_EMPTY)
         .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
         .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
         .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE_SEMI)
         .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE)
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
         .aimOffset(new GunAimOffset(2.45F, 3.25F))
         .fireModes(new FireMode[]{FireMode.SEMI})
   );
   /**
    * Same extras as gun_m712 (equipSpeed 0.8F, movementSpeedScale 2.0F, oneHanded, sidearm,
    * drawTime 0.75F), but SEMI only, with magazine (8, 4), weight 0.02 and the float 2.0F in the
    * constructor instead of 1.0F.
    */
   public static final RegistryObject<GunItem> gun_tokarev_tt33 = ITEMS
   .register(
      "gun_tokarev_tt33",
      () -> new GunItem("gun_tokarev_tt33", 8, 40.0F, 2.0F, 200, 300)
         .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F))
         .magazine(8, 4)
         .damage(5, 8)
         .headshotMultiplier(2.0F)
         .spread(0.2F, 0.6F, 2.0F)
         .recoil(1.2F, 2.0F)
         .range(2.0F, 3.5F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_TOKAREV_TT33_FIRE)
         .fireDistantSound(ModSounds.SOUND_ITEM_GUN_TOKAREV_TT33_FIRE_DISTANT)
         .reloadSound(ModSounds.SOUND_ITEM_GUN_TOKAREV_TT33_RELOAD)
         .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
         .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
         .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
         .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
         .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
         .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
         .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL)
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
   /**
    * Its numbers match gun_koppal exactly: constructor (4, 40.0F, 1.5F, 2250), HandTransform
    * (-0.1, 0.15, 0.2, 0, 0, -10), magazine (32, 3), damage (7, 17) and the SMG triples. Only the
    * sound fields and the muzzle offset tell the two apart, so a balance change meant for both has
    * to be made twice.
    */
   public static final RegistryObject<GunItem> gun_blysk = ITEMS
   .register(
      "gun_blysk",
      () -> new GunItem("gun_blysk", 4, 40.0F, 1.5F, 2250, 300)
         .handTransform(new HandTransform(-0.1, 0.15, 0.2, 0.0F, 0.0F, -10.0F))
         .magazine(32, 3)
         .damage(7, 17)
         .headshotMultiplier(1.7F)
         .spread(0.4F, 0.8F, 2.0F)
         .recoil(1.4F, 2.2F)
         .range(5.0F, 100.0F)
         .fireSound(ModSounds.SOUND_ITEM_GUN_BLYSK_FIRE)
         .fireDistantSound(ModSounds.SOUND_ITEM_GUN_BLYSK_FIRE_DISTANT)
         .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG)
         .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG)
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
    * Machine-gun spread and recoil with gun_bar's range (8, 100), magazine (47, 4) and a
    * HandTransform whose fifth value is 15.0F. It uses the MP40 pre-fire sound and
    * movementSpeedScale(0.8F), like gun_stg44.
    */
   public static final RegistryObject<GunItem> gun_dp28 = ITEMS.register("gun_dp28", () -> new GunItem("gun_dp28", 4, 100.0F, 2.0F, 5200, 300).handTransform(new HandTransform(0.0, -0.1, 0.4, 0.0F, 15.0F, 0.0F)).magazine(47, 4).damage(9, 13).headshotMultiplier(1.5F).spread(2.2F, 4.0F, 12.0F).recoil(1.0F, 1.5F).range(8.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_DP28_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_DP28_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_DP28_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_LMG).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).preFireSound(ModSounds.SOUND_ITEM_GUN_MP40_PRE, true).movementSpeedScale(0.8F).weight(0.18).muzzleOffset(new Vec3(-0.4000000059604645, 0.20999999344348907, 0.0)).sight(ScopeMode.DEFAULT, new SightSettings()).category("mg").fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

   /**
    * Bolt-rifle setup with the KAR98K pre-fire sound, a boltSound taken from the shared
    * RELOAD_BOLT field, and bulletClass(BulletEntity.class). The class literal passes the type
    * itself, not an instance. The other bulletClass entries are gun_m1944, gun_type99,
    * gun_tromboncino and gun_lebel_1886.
    */
   public static final RegistryObject<GunItem> gun_kbk29 = ITEMS.register("gun_kbk29", () -> new GunItem("gun_kbk29", 40, 65.0F, 4.0F, 1700, 300).handTransform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(5, 8).damage(20, 30).headshotMultiplier(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_KBK29_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_KBK29_FIRE_DISTANT).preFireSound(ModSounds.SOUND_ITEM_GUN_KAR98K_PRE, true, 2).reloadSound(ModSounds.SOUND_ITEM_GUN_KBK29_RELOAD).boltSound(ModSounds.SOUND_ITEM_GUN_SHARED_RELOAD_BOLT).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).bulletClass(BulletEntity.class).muzzleFlashSize(0.1).muzzleOffset(new Vec3(-0.3400000035762787, 0.10000000149011612, -0.2)).sight(ScopeMode.DEFAULT, new SightSettings()).fireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * Copy of gun_blysk's numbers with Koppal sounds, plus muzzleFlashSize(0.1) and a muzzle z of
    * -0.2.
    */
   public static final RegistryObject<GunItem> gun_koppal = ITEMS.register("gun_koppal", () -> new GunItem("gun_koppal", 4, 40.0F, 1.5F, 2250, 300).handTransform(new HandTransform(-0.1, 0.15, 0.2, 0.0F, 0.0F, -10.0F)).magazine(32, 3).damage(7, 17).headshotMultiplier(1.7F).spread(0.4F, 0.8F, 2.0F).recoil(1.4F, 2.2F).range(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_KOPPAL_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_KOPPAL_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG).reloadSound(ModSounds.SOUND_ITEM_GUN_KOPPAL_RELOAD).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).muzzleFlashSize(0.1).muzzleOffset(new Vec3(-0.40299999713897705, 0.15000000596046448, -0.2)).sight(ScopeMode.DEFAULT, new SightSettings()).category("smg").fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));
   /**
    * Bolt-rifle setup with magazine (5, 7) and floats 60.0F and 4.0F. It has a single sight call,
    * on ScopeMode.DEFAULT, which already carries the scope_kar98k settings. The scoped rifles that
    * also have a plain sight use DEFAULT for new SightSettings() and SCOPE for the named scope
    * instead.
    */
   public static final RegistryObject<GunItem> gun_m1944 = ITEMS.register("gun_m1944", () -> new GunItem("gun_m1944", 40, 60.0F, 4.0F, 1700, 300).handTransform(new HandTransform(-0.08, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(5, 7).damage(20, 30).headshotMultiplier(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_M1944_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_M1944_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_M1944_RELOAD).boltSound(ModSounds.SOUND_ITEM_GUN_SHARED_RELOAD_BOLT).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).bulletClass(BulletEntity.class).muzzleFlashSize(0.11).muzzleOffset(new Vec3(-0.25999999046325684, 0.07500000298023224, -0.2)).fireModes(new FireMode[]{FireMode.SEMI}).sight(ScopeMode.DEFAULT, new SightSettings(true, 0.8F, "scope_kar98k", false)));
   /**
    * Belt-fed setup with magazine (150, 3) and the constructor float 120.0F. cameraShake(0.2F)
    * also appears on gun_ptrs, deployedRecoilScale(0.5F) on no other entry, and
    * deployOffset(Vec3.f_82478_, true) is shared with gun_browning30. Its pre-fire sound field is
    * reused by gun_browning30, gun_type92, gun_fiat_revelli and gun_breda_safat.
    */
   public static final RegistryObject<GunItem> gun_mg34 = ITEMS.register("gun_mg34", () -> new GunItem("gun_mg34", 3, 120.0F, 1.0F, 5200, 300).handTransform(new HandTransform(0.0, 0.15, 0.28, -15.0F, 0.0F, -10.0F)).magazine(150, 3).damage(6, 10).headshotMultiplier(1.5F).spread(2.2F, 4.0F, 12.0F).recoil(1.0F, 1.5F).range(6.0F, 80.0F).fireSound(ModSounds.SOUND_ITEM_GUN_MG34_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_MG34_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG).reloadSound(ModSounds.SOUND_ITEM_GUN_MG34_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_MG34).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).preFireSound(ModSounds.SOUND_ITEM_GUN_MG34_PRE, true).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).cameraShake(0.2F).movementSpeed(0.9F).muzzleFlashSize(0.25).muzzleOffset(new Vec3(-0.215, 0.09000000357627869, -0.1)).sight(ScopeMode.DEFAULT, new SightSettings()).category("mg").modelName("gun_mg34").aimOffset(new GunAimOffset(6.0F)).deployedRecoilScale(0.5F).deployOffset(Vec3.f_82478_, true).deployable().fireModes(new FireMode[]{FireMode.AUTO}));
   /**
    * Bolt-rifle setup with magazine (5, 7) and a SCOPE sight that reuses the scope_kar98k string.
    * renderScale copies gun_kar98k's (1.875, 0.4583, 1.0). The two sight calls target different
    * modes, DEFAULT first and SCOPE second, giving the rifle two distinct sight entries.
    */
   public static final RegistryObject<GunItem> gun_mosin_nagant = ITEMS.register("gun_mosin_nagant", () -> new GunItem("gun_mosin_nagant", 40, 60.0F, 4.0F, 1700, 300).handTransform(new HandTransform(-0.03, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(5, 7).damage(20, 30).headshotMultiplier(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_MOSIN_NAGANT_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_MOSIN_NAGANT_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_MOSIN_NAGANT_RELOAD).preFireSound(ModSounds.SOUND_ITEM_GUN_MOSIN_NAGANT_PRE, true).boltSound(ModSounds.SOUND_ITEM_GUN_SHARED_RELOAD_BOLT).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).muzzleFlashSize(0.11).muzzleOffset(new Vec3(-0.1379999965429306, 0.05999999865889549, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).sight(ScopeMode.SCOPE, new SightSettings(true, 0.8F, "scope_kar98k", false)).renderScale(new GunRenderScale(1.875F, 0.4583F, 1.0F)).modelName("gun_mosin_nagant").fireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * The only disposable() entry and the only projectileSpeed call (3.0F). Its HandTransform has
    * 0.85 in the third slot. Its constructor float is 10.0F, matching gun_melon_cannon, while
    * gun_bazooka, gun_panzerschreck, gun_piat and gun_tromboncino_launcher use 5.0F.
    */
   public static final RegistryObject<GunItem> gun_panzerfaust = ITEMS.register("gun_panzerfaust", () -> new GunItem("gun_panzerfaust", 40, 60.0F, 10.0F, 2250, 300).handTransform(new HandTransform(0.05, 0.1, 0.85, 0.0F, 45.0F, 0.0F)).magazine(1, 8).damage(1, 1).headshotMultiplier(1.7F).spread(0.2F, 0.55F, 2.0F).recoil(1.4F, 1.6F).range(4.0F, 25.0F).fireSound(ModSounds.SOUND_ITEM_GUN_PANZERFAUST_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_PANZERFAUST_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_ROCKET).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RPG).ejectsCasings(false).muzzleFlashSize(0.06).muzzleOffset(new Vec3(-0.13500000536441803, 0.07500000298023224, 0.25)).sight(ScopeMode.DEFAULT, new SightSettings()).disposable().launcher().projectile((Supplier<EntityType<? extends Launchable>>) ModEntities.ROCKET_ENTITY::get).projectileSpeed(3.0F).sight(ScopeMode.DEFAULT, new SightSettings(true, 0.3F, 0.025F, false)).fireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * SMG numbers with magazine (35, 4), damage (6, 15), two reload sounds and
    * muzzleFlashSize(0.08). gun_ppsh below shares its magazine pair and its HandTransform (0,
    * 0.05, 0).
    */
   public static final RegistryObject<GunItem> gun_pps43 = ITEMS.register("gun_pps43", () -> new GunItem("gun_pps43", 4, 40.0F, 1.5F, 2250, 300).handTransform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(35, 4).damage(6, 15).headshotMultiplier(1.7F).spread(0.4F, 0.8F, 2.0F).recoil(1.4F, 2.2F).range(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_PPS43_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_PPS43_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG).reloadSounds(ModSounds.SOUND_ITEM_GUN_PPS43_RELOAD, ModSounds.SOUND_ITEM_GUN_PPS43_RELOAD_EMPTY).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).muzzleFlashSize(0.08).muzzleOffset(new Vec3(-0.2784999907016754, 0.10999999940395355, 0.0)).sight(ScopeMode.DEFAULT, new SightSettings()).category("smg").modelName("gun_pps43").aimOffset(new GunAimOffset(2.5F, 4.0F)).fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));
   /**
    * Uses the int 3 and the float 50.0F in the constructor and damage (5, 14). Here aimOffset is
    * chained before muzzleOffset, unlike gun_pps43, and the two setters appear to be independent
    * calls on the same chain.
    */
   public static final RegistryObject<GunItem> gun_ppsh = ITEMS.register("gun_ppsh", () -> new GunItem("gun_ppsh", 3, 50.0F, 1.5F, 2250, 300).handTransform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(35, 4).damage(5, 14).headshotMultiplier(1.7F).spread(0.4F, 0.8F, 2.0F).recoil(1.4F, 2.2F).range(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_PPSH_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_PPSH_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG).reloadSounds(ModSounds.SOUND_ITEM_GUN_PPSH_RELOAD, ModSounds.SOUND_ITEM_GUN_PPSH_RELOAD_EMPTY).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).muzzleFlashSize(0.1).aimOffset(new GunAimOffset(2.5F, 4.2F)).muzzleOffset(new Vec3(-0.2150000035762787, 0.10000000149011612, -0.1)).sight(ScopeMode.DEFAULT, new SightSettings()).category("smg").modelName("gun_ppsh").fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));
   /**
    * Heavy-rifle setup shared with gun_batr and gun_solothurn: constructor (16, 80.0F, 6.0F,
    * 1700), damage (40, 80), headshotMultiplier 25 and the bolt-rifle spread, recoil and range.
    * gun_panzerbuchse39 has the same damage with the floats 40f and 6f. It pre-fires with the BATR
    * sound field and also calls cameraShake(0.2F), as gun_mg34 does.
    */
   public static final RegistryObject<GunItem> gun_ptrs = ITEMS.register("gun_ptrs", () -> new GunItem("gun_ptrs", 16, 80.0F, 6.0F, 1700, 300).handTransform(new HandTransform(-0.03, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(5, 3).damage(40, 80).headshotMultiplier(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_PTRS_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_PTRS_FIRE_DISTANT).preFireSound(ModSounds.SOUND_ITEM_GUN_BATR_PRE, true).reloadSound(ModSounds.SOUND_ITEM_GUN_PTRS_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).cameraShake(0.2F).movementSpeed(0.8F).muzzleFlashSize(0.14).muzzleOffset(new Vec3(-0.29499998688697815, 0.05999999865889549, -0.15)).sight(ScopeMode.DEFAULT, new SightSettings()).fireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * The sound fields are named TOKAREV_SVT40 while the id is gun_tokarev_avt40. The two are
    * independent strings, so renaming either leaves the other alone. It uses the semi-rifle
    * triples from gun_m1_garand, magazine (10, 4) and damage (8, 18), with AUTO and SEMI.
    */
   public static final RegistryObject<GunItem> gun_tokarev_avt40 = ITEMS.register("gun_tokarev_avt40", () -> new GunItem("gun_tokarev_avt40", 4, 60.0F, 2.5F, 2250, 300).handTransform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(10, 4).damage(8, 18).headshotMultiplier(1.8F).spread(0.2F, 0.6F, 2.0F).recoil(1.2F, 2.0F).range(2.0F, 3.5F).fireSound(ModSounds.SOUND_ITEM_GUN_TOKAREV_SVT40_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TOKAREV_SVT40_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_TOKAREV_SVT40_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE_SEMI).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).muzzleFlashSize(0.11).muzzleOffset(new Vec3(-0.38499999046325684, 0.10999999940395355, -0.15)).sight(ScopeMode.DEFAULT, new SightSettings()).fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Ten handles are declared here without an initializer. Each is a blank static final, so the
     * compiler requires exactly one assignment, which the static block below provides. They hold
     * null until that block runs, and no initializer between here and the block reads them.
     * gun_type94 is assigned fourth.
     */
    public static final RegistryObject<GunItem> gun_type94;
	/**
	 * Assigned sixth in the block, as a bolt rifle with a scope_type38 SCOPE sight.
	 */
	public static final RegistryObject<GunItem> gun_type38;
	/**
	 * Assigned third in the block, as one of the four silenced pistols.
	 */
	public static final RegistryObject<GunItem> gun_type14;
	/**
	 * Assigned fifth in the block; it is the only entry that calls silencedFire().
	 */
	public static final RegistryObject<GunItem> gun_type26;
	/**
	 * Assigned eighth in the block, using gun_m1_garand's numbers.
	 */
	public static final RegistryObject<GunItem> gun_type4;
	/**
	 * Assigned ninth in the block; it holds the only kickOffset call.
	 */
	public static final RegistryObject<GunItem> gun_type92;
	/**
	 * Assigned last in the block, as a lightMachineGun() entry.
	 */
	public static final RegistryObject<GunItem> gun_type11;
	/**
	 * Assigned first in the block.
	 */
	public static final RegistryObject<GunItem> gun_vis;
	/**
	 * Assigned second in the block, as the first lightMachineGun() entry.
	 */
	public static final RegistryObject<GunItem> gun_zb26;
    /**
     * Assigned seventh in the block, reusing gun_type38's constructor and main numbers.
     */
    public static final RegistryObject<GunItem> gun_type99;
    
	static {
        // First registration inside the static block, so among these ten it queues first with
        // ITEMS. These lambdas read no local state, so moving an entry into or out of the block
        // changes only its position in the registration order. Pistol setup plus adsSpeed(0.8f),
        // adsTime(2.0f), baseSpread 0.02 and silenced().scoped(), which gun_type14, gun_type94 and
        // gun_type26 repeat.
        gun_vis = ITEMS.register("gun_vis", () -> new GunItem("gun_vis", 8, 40.0f, 1.5f, 200, 300)
                .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0f, 200.0f, 25.0f)).magazine(8, 5)
                .damage(5, 8).headshotMultiplier(2.0f).spread(0.2f, 0.6f, 2.0f).recoil(1.2f, 2.0f).range(2.0f, 3.5f)
                .fireSound(ModSounds.SOUND_ITEM_GUN_VIS_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_VIS_FIRE_DISTANT)
                .reloadSound(ModSounds.SOUND_ITEM_GUN_VIS_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
                .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
                .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                .adsSpeed(0.8f).adsTime(2.0f).baseSpread(0.02D).muzzleOffset(new Vec3(-0.335f, 0.045f, -0.2D))
                .silenced().scoped().sight(ScopeMode.DEFAULT, new SightSettings()).category("pistol").drawTime(0.75f).fireModes(new FireMode[] {FireMode.SEMI}));
        
        // Light machine gun with adsSpeed(0.2f), adsTime(0.8f), baseSpread 0.18, kickTime 0.4f and
        // lightMachineGun(), a setter shared only with gun_type11. Spread, recoil and range are
        // gun_bar's triples, its pre-fire sound is the BREN_MK1 field, and its aimOffset is a
        // single 5.75f.
        gun_zb26 = ITEMS.register("gun_zb26", () -> new GunItem("gun_zb26", 5, 80.0f, 1.5f, 5200, 300)
                .handTransform(new HandTransform(0.085, 0.0, 0.0, 0.0f, 0.0f, 0.0f)).magazine(20, 4)
                .damage(8, 12).headshotMultiplier(3.0f).spread(2.2f, 4.0f, 12.0f).recoil(1.0f, 1.5f).range(8.0f, 100.0f)
                .fireSound(ModSounds.SOUND_ITEM_GUN_ZB26_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_ZB26_FIRE_DISTANT)
                .reloadSound(ModSounds.SOUND_ITEM_GUN_ZB26_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
                .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG)
                .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).preFireSound(ModSounds.SOUND_ITEM_GUN_BREN_MK1_PRE, true)
                .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_LMG).adsSpeed(0.2f).adsTime(0.8f).baseSpread(0.18D)
                .muzzleOffset(new Vec3(-0.235f, 0.04f, 0.2D)).sight(ScopeMode.DEFAULT, new SightSettings()).category("mg")
                .modelName("gun_zb26").aimOffset(new GunAimOffset(5.75f)).kickTime(0.4f).lightMachineGun().fireModes(new FireMode[] {FireMode.AUTO, FireMode.SEMI}));
        
        // Same chain as gun_vis except for magazine (8, 4), the constructor float 2.0f instead of
        // 1.5f, and its own sounds and muzzle offset (-0.323f, 0.035f, -0.2).
        gun_type14 = ITEMS.register("gun_type14", () -> new GunItem("gun_type14", 8, 40.0f, 2.0f, 200, 300)
                .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0f, 200.0f, 25.0f)).magazine(8, 4)
                .damage(5, 8).headshotMultiplier(2.0f).spread(0.2f, 0.6f, 2.0f).recoil(1.2f, 2.0f)
                .range(2.0f, 3.5f).fireSound(ModSounds.SOUND_ITEM_GUN_TYPE14_FIRE)
                .fireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE14_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_TYPE14_RELOAD)
                .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
                .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
                .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                .adsSpeed(0.8f).adsTime(2.0f).baseSpread(0.02D).muzzleOffset(new Vec3(-0.323f, 0.035f, -0.2D))
                .silenced().scoped().sight(ScopeMode.DEFAULT, new SightSettings()).category("pistol").drawTime(0.75f).fireModes(new FireMode[] {FireMode.SEMI}));
        
        // Like gun_type14, with magazine (6, 6), its own sound fields and muzzle offset (-0.31f,
        // 0.015f, -0.2). Both floats are widened to double inside the Vec3.
        gun_type94 = ITEMS.register("gun_type94", () -> new GunItem("gun_type94", 8, 40.0f, 2.0f, 200, 300)
                .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0f, 200.0f, 25.0f)).magazine(6, 6)
                .damage(5, 8).headshotMultiplier(2.0f).spread(0.2f, 0.6f, 2.0f).recoil(1.2f, 2.0f).range(2.0f, 3.5f)
                .fireSound(ModSounds.SOUND_ITEM_GUN_TYPE94_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE94_FIRE_DISTANT)
                .reloadSound(ModSounds.SOUND_ITEM_GUN_TYPE94_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL)
                .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN)
                .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                .adsSpeed(0.8f).adsTime(2.0f).baseSpread(0.02D)
                .muzzleOffset(new Vec3(-0.31f, 0.015f, -0.2D)).silenced().scoped().sight(ScopeMode.DEFAULT, new SightSettings()).category("pistol").drawTime(0.75f).fireModes(new FireMode[] {FireMode.SEMI}));
        
        // The int 20 in the constructor and damage (12, 20) match gun_webley_mk6, whose pre-fire
        // sound field it borrows, but its headshotMultiplier is 1.5f instead of 2.0F. It is the
        // only entry that adds silencedFire() on top of silenced().
        gun_type26 = ITEMS.register("gun_type26", () -> new GunItem("gun_type26", 20, 40.0f, 2.0f, 200, 300)
                .handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0f, 200.0f, 25.0f)).magazine(6, 4)
                .damage(12, 20).headshotMultiplier(1.5f).spread(0.2f, 0.6f, 2.0f).recoil(1.2f, 2.0f).range(2.0f, 3.5f)
                .fireSound(ModSounds.SOUND_ITEM_GUN_TYPE26_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE26_FIRE_DISTANT)
                .preFireSound(ModSounds.SOUND_ITEM_GUN_WEBLEY_MK6_PRE, true).reloadSound(ModSounds.SOUND_ITEM_GUN_TYPE26_RELOAD)
                .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL)
                .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT)
                .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL)
                .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL)
                .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL)
                .adsSpeed(0.2f).adsSpeed(0.8f).adsTime(2.0f).baseSpread(0.02D)
                .muzzleOffset(new Vec3(-0.355f, -0.025f, -0.2D)).silenced().scoped()
                .sight(ScopeMode.DEFAULT, new SightSettings()).silencedFire().category("pistol").drawTime(0.75f).fireModes(new FireMode[] {FireMode.SEMI}));
        
        // Bolt-rifle setup with baseSpread 0.11 and the HandTransform (-0.02, 0.1, 0), which
        // gun_type99 shares. Its SCOPE sight names scope_type38, and gun_type99 reuses its
        // pre-fire sound field through the three-argument form with 4.
        gun_type38 = ITEMS.register("gun_type38", () -> new GunItem("gun_type38", 40, 60.0f, 4.0f, 1700, 300)
                .handTransform(new HandTransform(-0.02, 0.1, 0.0, 0.0f, 0.0f, 0.0f)).magazine(5, 8)
                .damage(20, 30).headshotMultiplier(25.0f).spread(2.6f, 4.6f, 8.0f).recoil(0.8f, 1.2f).range(25.0f, 100.0f)
                .fireSound(ModSounds.SOUND_ITEM_GUN_TYPE38_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE38_FIRE_DISTANT).preFireSound(ModSounds.SOUND_ITEM_GUN_TYPE38_PRE, true)
                .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
                .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE)
                .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE)
                .baseSpread(0.11D).muzzleOffset(new Vec3(-0.185f, 0.058f, -0.2D)).sight(ScopeMode.DEFAULT, new SightSettings())
                .sight(ScopeMode.SCOPE, new SightSettings(true, 0.8f, "scope_type38", false)).modelName("gun_type38")
                .renderScale(new GunRenderScale(1.875f, 0.4583f, 1.0f)).fireModes(new FireMode[] {FireMode.SEMI}));
        
        // Same constructor, magazine, damage, spread, recoil and range as gun_type38, but with
        // category mg, a shared bolt sound, bulletClass(BulletEntity.class), the LMG echo and no
        // SCOPE sight.
        gun_type99 = ITEMS.register("gun_type99", () -> new GunItem("gun_type99", 40, 60.0f, 4.0f, 1700, 300)
                .handTransform(new HandTransform(-0.02, 0.1, 0.0, 0.0f, 0.0f, 0.0f)).magazine(5, 8)
                .damage(20, 30).headshotMultiplier(25.0f).spread(2.6f, 4.6f, 8.0f).recoil(0.8f, 1.2f).range(25.0f, 100.0f)
                .fireSound(ModSounds.SOUND_ITEM_GUN_TYPE99_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE99_FIRE_DISTANT)
                .preFireSound(ModSounds.SOUND_ITEM_GUN_TYPE38_PRE, true, 4).reloadSound(ModSounds.SOUND_ITEM_GUN_TYPE99_RELOAD)
                .boltSound(ModSounds.SOUND_ITEM_GUN_SHARED_RELOAD_BOLT).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
                .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG)
                .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE)
                .bulletClass(BulletEntity.class).baseSpread(0.11D).muzzleOffset(new Vec3(-0.35f, 0.035f, -0.2D)).sight(ScopeMode.DEFAULT, new SightSettings())
                .category("mg").fireModes(new FireMode[] {FireMode.SEMI}));
        
        // Same numbers as gun_m1_garand: constructor (16, 74.0f, 2.5f, 2250), magazine (8, 5),
        // damage (10, 19), baseSpread 0.11, muzzle offset (-0.324, 0.1f, 0) and aimOffset 3.7f,
        // with TYPE4 sound fields in place of the Garand's.
        gun_type4 = ITEMS.register("gun_type4", () -> new GunItem("gun_type4", 16, 74.0f, 2.5f, 2250, 300)
                .handTransform(new HandTransform(0.0, 0.1, 0.0, 0.0f, 0.0f, 0.0f)).magazine(8, 5)
                .damage(10, 19).headshotMultiplier(1.8f).spread(0.2f, 0.6f, 2.0f).recoil(1.2f, 2.0f)
                .range(2.0f, 3.5f).fireSound(ModSounds.SOUND_ITEM_GUN_TYPE4_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE4_FIRE_DISTANT)
                .reloadSound(ModSounds.SOUND_ITEM_GUN_TYPE4_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
                .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE)
                .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE)
                .baseSpread(0.11D).muzzleOffset(new Vec3(-0.324D, 0.1f, 0.0D)).sight(ScopeMode.DEFAULT, new SightSettings())
                .modelName("gun_type4").aimOffset(new GunAimOffset(3.7f)).fireModes(new FireMode[] {FireMode.SEMI}));
        
        // Magazine (16, 12), damage (16, 18), baseSpread 0.35 and the one kickOffset call in this
        // class, a Vec3 of (0.4f, 0, 0) whose floats are widened to double. Its HandTransform is
        // (0.02, 0.1, 0.6, 0, 45, 0), and it borrows the MG34 pre-fire sound.
        gun_type92 = ITEMS.register("gun_type92", () -> new GunItem("gun_type92", 7, 90.0f, 1.5f, 5200, 300)
                .handTransform(new HandTransform(0.02, 0.1, 0.6, 0.0f, 45.0f, 0.0f)).magazine(16, 12)
                .damage(16, 18).headshotMultiplier(2.0f).spread(2.2f, 4.0f, 12.0f).recoil(1.0f, 1.5f).range(6.0f, 80.0f)
                .fireSound(ModSounds.SOUND_ITEM_GUN_TYPE92_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE92_FIRE_DISTANT)
                .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).reloadSound(ModSounds.SOUND_ITEM_GUN_TYPE92_RELOAD)
                .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).preFireSound(ModSounds.SOUND_ITEM_GUN_MG34_PRE, true)
                .towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG)
                .adsSpeed(0.2f).adsTime(0.8f).baseSpread(0.35D).muzzleOffset(new Vec3(-0.353f, 0.07f, 0.0D))
                .sight(ScopeMode.DEFAULT, new SightSettings()).category("mg").modelName("gun_type92")
                .kickOffset(new Vec3(0.4f, 0.0f, 0.0f)).aimOffset(new GunAimOffset(6.0f)).fireModes(new FireMode[] {FireMode.AUTO, FireMode.SEMI}));
        
        // lightMachineGun() like gun_zb26, with kickTime(0.2f), an adsTime(0.8f) call without
        // adsSpeed, and baseSpread 0.35. Its range pair (12, 105) has the highest upper value in
        // the class; every other entry stops at 100 or below.
        gun_type11 = ITEMS.register("gun_type11", () -> new GunItem("gun_type11", 4, 90.0f, 1.0f, 5200, 300)
                .handTransform(new HandTransform(0.085, 0.0, 0.0, 0.0f, 0.0f, 0.0f)).magazine(30, 6)
                .damage(12, 16).headshotMultiplier(3.0f).spread(2.2f, 4.0f, 12.0f).recoil(1.0f, 1.5f).range(12.0f, 105.0f)
                .fireSound(ModSounds.SOUND_ITEM_GUN_TYPE11_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE11_FIRE_DISTANT)
                .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG).reloadSound(ModSounds.SOUND_ITEM_GUN_TYPE11_RELOAD)
                .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_LMG)
                .preFireSound(ModSounds.SOUND_ITEM_GUN_BREN_MK1_PRE, true).kickTime(0.2f).adsTime(0.8f).baseSpread(0.35D)
                .muzzleOffset(new Vec3(-0.37f, 0.085f, 0.15D)).sight(ScopeMode.DEFAULT, new SightSettings()).category("mg")
                .modelName("gun_type11").aimOffset(new GunAimOffset(4.83f)).lightMachineGun().fireModes(new FireMode[] {FireMode.AUTO, FireMode.SEMI}));
	}

    /**
     * Declared after the static block, so it registers after the ten guns assigned there. SMG
     * numbers with magazine (30, 4), damage (7, 17), two reload sounds, muzzleFlashSize(0.13) and
     * aimOffset (4.0F, 5.5F).
     */
    public static final RegistryObject<GunItem> gun_type100 = ITEMS.register("gun_type100", () -> new GunItem("gun_type100", 4, 60.0F, 1.5F, 2250, 300).handTransform(new HandTransform(0.02, 0.1, 0.02, 0.0F, 0.0F, 0.0F)).magazine(30, 4).damage(7, 17).headshotMultiplier(1.7F).spread(0.4F, 0.8F, 2.0F).recoil(1.4F, 2.2F).range(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_TYPE100_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE100_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG).reloadSounds(ModSounds.SOUND_ITEM_GUN_TYPE100_RELOAD, ModSounds.SOUND_ITEM_GUN_TYPE100_RELOAD_EMPTY).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).muzzleFlashSize(0.13).muzzleOffset(new Vec3(-0.1842000037431717, 0.05700000002980232, 0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).category("smg").modelName("gun_type100").aimOffset(new GunAimOffset(4.0F, 5.5F)).fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Bolt-rifle setup with magazine (10, 8), the three-argument preFireSound with 2, and a SCOPE
     * sight reusing scope_kar98k. renderScale (1.25, 0.4583, 1.1667) differs from gun_kar98k's
     * first value. gun_lee_enfield_turner reuses its fire and distant-fire sounds.
     */
    public static final RegistryObject<GunItem> gun_lee_enfield_mk1 = ITEMS.register("gun_lee_enfield_mk1", () -> new GunItem("gun_lee_enfield_mk1", 40, 60.0F, 4.0F, 1700, 300).handTransform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(10, 8).damage(20, 30).headshotMultiplier(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_LEE_ENFIELD_MK1_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_LEE_ENFIELD_MK1_FIRE_DISTANT).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).preFireSound(ModSounds.SOUND_ITEM_GUN_LEE_ENFIELD_MK1_PRE, true, 2).muzzleFlashSize(0.11).muzzleOffset(new Vec3(-0.26100000739097595, 0.125, 0.02)).sight(ScopeMode.DEFAULT, new SightSettings()).sight(ScopeMode.SCOPE, new SightSettings(true, 0.8F, "scope_kar98k", false)).modelName("gun_lee_enfield_mk1").renderScale(new GunRenderScale(1.25F, 0.4583F, 1.1667F)).fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * deployable() light machine gun with magazine (30, 4), damage (9, 13), headshotMultiplier 3
     * and the only spreadModifier call (0.35F). movementSpeed(0.2F) and drawTime(0.8F) also appear
     * on gun_vickers_k. Its BREN_MK1 pre-fire field is reused by gun_zb26 and gun_type11, and its
     * BREN close bass field by gun_type96.
     */
    public static final RegistryObject<GunItem> gun_bren_mk1 = ITEMS.register("gun_bren_mk1", () -> new GunItem("gun_bren_mk1", 5, 60.0F, 1.0F, 5200, 300).handTransform(new HandTransform(0.0, 0.0, 0.0, 0.0F, 0.0F, 0.0F)).magazine(30, 4).damage(9, 13).headshotMultiplier(3.0F).spread(2.2F, 4.0F, 12.0F).recoil(1.0F, 1.5F).range(8.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_BREN_MK1_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_BREN_MK1_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_BREN_MK1_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_BREN).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).preFireSound(ModSounds.SOUND_ITEM_GUN_BREN_MK1_PRE, true).movementSpeed(0.2F).drawTime(0.8F).muzzleFlashSize(0.18).muzzleOffset(new Vec3(-0.15000000596046448, 0.11999999731779099, 0.02)).sight(ScopeMode.DEFAULT, new SightSettings()).spreadModifier(0.35F).category("mg").modelName("gun_bren_mk1").aimOffset(new GunAimOffset(4.125F)).deployable().fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Machine-gun numbers (range 6 to 80, spread 2.2, 4.0, 12.0) with magazine (100, 3),
     * constructor float 120.0F and the MG42 pre-fire sound. It is deployable() like gun_bren_mk1
     * and has the largest muzzleFlashSize in the class, 0.35.
     */
    public static final RegistryObject<GunItem> gun_vickers_k = ITEMS.register("gun_vickers_k", () -> new GunItem("gun_vickers_k", 4, 120.0F, 1.0F, 5200, 300).handTransform(new HandTransform(0.0, 0.0, 0.28, -10.0F, 0.0F, 0.0F)).magazine(100, 3).damage(10, 15).headshotMultiplier(1.5F).spread(2.2F, 4.0F, 12.0F).recoil(1.0F, 1.5F).range(6.0F, 80.0F).fireSound(ModSounds.SOUND_ITEM_GUN_VICKERS_K_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_VICKERS_K_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).reloadSound(ModSounds.SOUND_ITEM_GUN_VICKERS_K_RELOAD).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).preFireSound(ModSounds.SOUND_ITEM_GUN_MG42_PRE, true).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).movementSpeed(0.2F).drawTime(0.8F).muzzleFlashSize(0.35).muzzleOffset(new Vec3(-0.30799999833106995, 0.04500000178813934, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).category("mg").modelName("gun_vickers_k").aimOffset(new GunAimOffset(4.1667F)).deployable().fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Launcher with gun_panzerschreck's fire and distant-fire sound fields and HandTransform. It
     * has hideCrosshair() and aimTime(3.0F) where gun_bazooka uses drawTime(3.0F). Its constructor
     * float is 80.0F, against 70.0F on gun_bazooka and gun_panzerschreck.
     */
    public static final RegistryObject<GunItem> gun_piat = ITEMS.register("gun_piat", () -> new GunItem("gun_piat", 40, 80.0F, 5.0F, 2250, 300).handTransform(new HandTransform(0.3, 0.1, 0.4, 0.0F, 45.0F, 0.0F)).magazine(1, 8).damage(1, 1).headshotMultiplier(1.7F).spread(0.2F, 0.55F, 2.0F).recoil(1.4F, 1.6F).range(4.0F, 25.0F).fireSound(ModSounds.SOUND_ITEM_GUN_PANZERSCHRECK_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_PANZERSCHRECK_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_ROCKET).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RPG).ejectsCasings(false).muzzleFlashSize(0.16).muzzleOffset(new Vec3(-0.15000000596046448, 0.10000000149011612, -0.05)).launcher().hideCrosshair().projectile((Supplier<EntityType<? extends Launchable>>) ModEntities.ROCKET_ENTITY::get).aimTime(3.0F).sight(ScopeMode.DEFAULT, new SightSettings(true, 0.3F, 0.025F, false)).fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * Built with revolver() and oneHanded(), the int 20, damage (12, 20) and the colt's reload
     * sound field. hideCrosshair() and aimTime(0.75F) appear alongside drawTime(2.0F). gun_type26
     * borrows its pre-fire sound.
     */
    public static final RegistryObject<GunItem> gun_webley_mk6 = ITEMS.register("gun_webley_mk6", () -> new GunItem("gun_webley_mk6", 20, 40.0F, 2.0F, 200, 300).handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F)).magazine(6, 5).damage(12, 20).headshotMultiplier(2.0F).spread(0.2F, 0.6F, 2.0F).recoil(1.2F, 2.0F).range(2.0F, 3.5F).fireSound(ModSounds.SOUND_ITEM_GUN_WEBLEY_MK6_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_WEBLEY_MK6_FIRE_DISTANT).preFireSound(ModSounds.SOUND_ITEM_GUN_WEBLEY_MK6_PRE, true).reloadSound(ModSounds.SOUND_ITEM_GUN_COLT_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL).movementSpeed(0.2F).movementSpeed(0.8F).drawTime(2.0F).muzzleFlashSize(0.02).muzzleOffset(new Vec3(-0.32499998807907104, 0.0, -0.05)).revolver().oneHanded().sight(ScopeMode.DEFAULT, new SightSettings()).hideCrosshair().category("pistol").aimTime(0.75F).fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * Reuses the Lee-Enfield Mk1 fire and distant-fire fields but uses carbine numbers:
     * constructor (16, 40.0F, 1.5F, 2250), magazine (10, 5), damage (10, 19), and gun_m1_carbine's
     * spread, recoil and range. renderScale is (1.125, 0.375, 1.3333).
     */
    public static final RegistryObject<GunItem> gun_lee_enfield_turner = ITEMS.register("gun_lee_enfield_turner", () -> new GunItem("gun_lee_enfield_turner", 16, 40.0F, 1.5F, 2250, 300).handTransform(new HandTransform(0.075, 0.1, 0.0, 0.0F, 0.0F, 0.0F)).magazine(10, 5).damage(10, 19).headshotMultiplier(1.7F).spread(0.2F, 0.55F, 2.0F).recoil(1.4F, 1.6F).range(4.0F, 25.0F).fireSound(ModSounds.SOUND_ITEM_GUN_LEE_ENFIELD_MK1_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_LEE_ENFIELD_MK1_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).muzzleFlashSize(0.11).muzzleOffset(new Vec3(-0.23000000417232513, 0.07000000029802322, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).modelName("gun_lee_enfield_turner").renderScale(new GunRenderScale(1.125F, 0.375F, 1.3333F)).fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * SMG numbers with magazine (32, 4), damage (6, 15), two reload sounds, muzzleFlashSize(0.13)
     * and aimOffset (2.5F, 4.375F).
     */
    public static final RegistryObject<GunItem> gun_sten_mk2 = ITEMS.register("gun_sten_mk2", () -> new GunItem("gun_sten_mk2", 4, 60.0F, 1.5F, 2250, 300).handTransform(new HandTransform(0.0, 0.1, 0.0, 0.0F, 0.0F, 0.0F)).magazine(32, 4).damage(6, 15).headshotMultiplier(1.7F).spread(0.4F, 0.8F, 2.0F).recoil(1.4F, 2.2F).range(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_STEN_MK2_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_STEN_MK2_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG).reloadSounds(ModSounds.SOUND_ITEM_GUN_STEN_MK2_RELOAD, ModSounds.SOUND_ITEM_GUN_STEN_MK2_RELOAD_EMPTY).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).muzzleFlashSize(0.13).muzzleOffset(new Vec3(-0.38580000400543213, 0.10999999940395355, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).category("smg").modelName("gun_sten_mk2").aimOffset(new GunAimOffset(2.5F, 4.375F)).fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Bolt-rifle setup with magazine (6, 8) and a SCOPE sight naming scope_carcano; renderScale is
     * (2.0, 0.42, 1.29). gun_tromboncino shares its magazine pair.
     */
    public static final RegistryObject<GunItem> gun_carcano = ITEMS.register("gun_carcano", () -> new GunItem("gun_carcano", 40, 60.0F, 4.0F, 1700, 300).handTransform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(6, 8).damage(20, 30).headshotMultiplier(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_CARCANO_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_CARCANO_FIRE_DISTANT).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).muzzleFlashSize(0.11).muzzleOffset(new Vec3(-0.335999995470047, 0.125, 0.03)).sight(ScopeMode.DEFAULT, new SightSettings()).sight(ScopeMode.SCOPE, new SightSettings(true, 0.8F, "scope_carcano", false)).modelName("gun_carcano").renderScale(new GunRenderScale(2.0F, 0.42F, 1.29F)).fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * Category pistol, but it uses the 2250 int, the SMG spread, recoil and range triples, damage
     * (10, 19) and the RIFLE_SEMI echo. Zoom sounds are the SMG fields and the towards sound is
     * the pistol field. aimTime(0.75F) and drawTime(2.0F) match gun_webley_mk6.
     */
    public static final RegistryObject<GunItem> gun_model_1935 = ITEMS.register("gun_model_1935", () -> new GunItem("gun_model_1935", 16, 60.0F, 1.5F, 2250, 300).handTransform(new HandTransform(0.0, 0.1, 0.0, 0.0F, 0.0F, 0.0F)).magazine(20, 4).damage(10, 19).headshotMultiplier(1.7F).spread(0.4F, 0.8F, 2.0F).recoil(1.4F, 2.2F).range(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_MODEL_1935_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_MODEL_1935_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE_SEMI).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).reloadSound(ModSounds.SOUND_ITEM_GUN_MODEL_1935_RELOAD).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).movementSpeed(0.8F).drawTime(2.0F).muzzleFlashSize(0.13).muzzleOffset(new Vec3(-0.12200000137090683, 0.019999999552965164, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).category("pistol").aimTime(0.75F).modelName("gun_model_1935").aimOffset(new GunAimOffset(4.3F)).fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * From this entry through gun_lebel_1886 the last argument is written 1500 / 5, a compile-time
     * constant, so these ten guns pass the same value as the literal 300 elsewhere. AUTO is this
     * gun's only fire mode, and its HandTransform has -10.0F in the last slot.
     */
    public static final RegistryObject<GunItem> gun_model_38 = ITEMS.register("gun_model_38", () -> new GunItem("gun_model_38", 4, 60F, 1.5F, 2250, 1500 / 5).handTransform(new HandTransform(-0.125, 0.0d, 0.1, 0.0F, 0.0F, -10.0F)).magazine(30, 4).damage(8, 18).headshotMultiplier(1.7F).spread(0.4F, 0.8F, 2.0F).recoil(1.4F, 2.2F).range(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_MODEL_38_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_MODEL_38_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG).reloadSound(ModSounds.SOUND_ITEM_GUN_MODEL_38_RELOAD).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).weight(0.13).muzzleOffset(new Vec3(-0.1525000035762787, 0.04600000008940697, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).category("smg").modelName("gun_model_38").aimOffset(new GunAimOffset(3.7F)).fireModes(new FireMode[]{FireMode.AUTO}));
    /**
     * kickMin(0.2F) and kickMax(0.8F) with aimSpread(0.4F), a call that appears on no other entry.
     * Its spread (2, 3, 8) is narrower than the (2.2, 4.0, 12.0) used by the other machine guns.
     * It calls deployable() and has aimOffset (4.7F, 6.2F).
     */
    public static final RegistryObject<GunItem> gun_model_1930 = ITEMS.register("gun_model_1930", () -> new GunItem("gun_model_1930", 5, 80F, 2F, 5200, 1500 / 5).handTransform(new HandTransform(0.0d, 0.0d, 0.0d, 0.0F, 0.0F, 0.0F)).magazine(20, 6).damage(8, 16).headshotMultiplier(2.0F).spread(2F, 3F, 8.0F).recoil(1F, 1.5F).range(8.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_MODEL_1930_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_MODEL_1930_FIRE_DISTANT).reloadSounds(ModSounds.SOUND_ITEM_GUN_MODEL_1930_RELOAD, ModSounds.SOUND_ITEM_GUN_MODEL_1930_RELOAD_EMPTY).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_MG).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).kickMin(0.2F).kickMax(0.8F).weight(0.18).muzzleOffset(new Vec3(-0.24500000476837158, 0.0949999988079071, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).aimOffset(new GunAimOffset(4.7F, 6.2F)).aimSpread(0.4F).modelName("gun_model_1930").deployable().fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));
    /**
     * Belt-fed numbers (magazine 250, 2; range 6 to 80) with the category string smg, so code that
     * filters on category puts it with the smg entries and not with gun_mg42 or gun_browning30. It
     * reuses the Browning .30 reload field and the MG34 pre-fire field.
     */
    public static final RegistryObject<GunItem> gun_fiat_revelli = ITEMS.register("gun_fiat_revelli", () -> new GunItem("gun_fiat_revelli", 4, 120F, 1F, 5200, 1500 / 5).handTransform(new HandTransform(0.0d, 0.0d, 0.28d, -10.0F, 0.0F, 0.0F)).magazine(250, 2).damage(10, 15).headshotMultiplier(1.5F).spread(2.2F, 4F, 12.0F).recoil(1F, 1.5F).range(6.0F, 80.0F).fireSound(ModSounds.SOUND_ITEM_GUN_FIAT_REVELLI_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_FIAT_REVELLI_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).reloadSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_RELOAD).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).preFireSound(ModSounds.SOUND_ITEM_GUN_MG34_PRE, true).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).kickMin(0.2F).kickMax(0.8F).weight(0.35).muzzleOffset(new Vec3(-0.32499998807907104, 0.09000000357627869, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).category("smg").fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));
    /**
     * Bolt-rifle setup plus manualAction() and bulletClass(BulletEntity.class), reloading with the
     * Kar98k reload field and a shared bolt sound. gun_tromboncino_launcher below is a separate
     * item with its own id and its own handle.
     */
    public static final RegistryObject<GunItem> gun_tromboncino = ITEMS.register("gun_tromboncino", () -> new GunItem("gun_tromboncino", 40, 60F, 4F, 1700, 1500 / 5).handTransform(new HandTransform(0.0d, 0.05d, 0.0d, 0.0F, 0.0F, 0.0F)).magazine(6, 8).damage(20, 30).headshotMultiplier(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_TROMBONCINO_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TROMBONCINO_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_KAR98K_RELOAD).boltSound(ModSounds.SOUND_ITEM_GUN_SHARED_RELOAD_BOLT).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).bulletClass(BulletEntity.class).weight(0.11).muzzleOffset(new Vec3(-0.4000000059604645, 0.10999999940395355, -0.05)).manualAction().sight(ScopeMode.DEFAULT, new SightSettings()).fireModes(new FireMode[]{FireMode.SEMI}));
    /**
     * Projectile launcher with singleShot() in place of launcher(), explosive(),
     * velocityScale(3.0F) and the bazooka's fire and distant-fire fields. The ROCKET_ENTITY
     * supplier cast matches the other launchers, so the entity type is still read only when the
     * supplier is called.
     */
    public static final RegistryObject<GunItem> gun_tromboncino_launcher = ITEMS.register("gun_tromboncino_launcher", () -> new GunItem("gun_tromboncino_launcher", 40, 80F, 5F, 2250, 1500 / 5).handTransform(new HandTransform(0.2d, 0.0d, 0.0d, 0.0F, 45.0F, 0.0F)).magazine(1, 8).damage(1, 1).headshotMultiplier(1.7F).spread(0.2F, 0.55F, 2.0F).recoil(1.4F, 1.6F).range(4.0F, 25.0F).fireSound(ModSounds.SOUND_ITEM_GUN_BAZOOKA_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_BAZOOKA_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_ROCKET).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RPG).ejectsCasings(false).weight(0.16).singleShot().sight(ScopeMode.DEFAULT, new SightSettings()).explosive().projectile((Supplier<EntityType<? extends Launchable>>) ModEntities.ROCKET_ENTITY::get).velocityScale(3.0F).sight(ScopeMode.DEFAULT, new SightSettings(true, 0.3F, 0.025F, false)).muzzleOffset(new Vec3(-0.15000000596046448, 0.10999999940395355, -0.05)).fireModes(new FireMode[]{FireMode.SEMI}));
    /**
     * Pistol setup with magazine (7, 8), damage (6, 9), manualAction(), sidearm(), kickMin and
     * kickMax (0.8F, 2F) and velocityScale(0.75F), reloading with the Luger field. This id is
     * distinct from gun_fn_model_1910 near the top of the class.
     */
    public static final RegistryObject<GunItem> gun_model_1910 = ITEMS.register("gun_model_1910", () -> new GunItem("gun_model_1910", 8, 40F, 2F, 200, 1500 / 5).handTransform(new HandTransform(0.7d, 0.62d, 1.36d, -90.0F, 200.0F, 25.0F)).magazine(7, 8).damage(6, 9).headshotMultiplier(2.0F).spread(0.2F, 0.6F, 2.0F).recoil(1.2F, 2F).range(2.0F, 3.5F).fireSound(ModSounds.SOUND_ITEM_GUN_MODEL_1910_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_MODEL_1910_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_LUGER_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL).kickMin(0.8F).kickMax(2F).weight(0.02).muzzleOffset(new Vec3(-0.3100000023841858, 0.019999999552965164, -0.05)).manualAction().sidearm().sight(ScopeMode.DEFAULT, new SightSettings()).category("pistol").velocityScale(0.75F).fireModes(new FireMode[]{FireMode.SEMI}));
    /**
     * Fires several pellets: pellets(8) with spreadShot(), damage (3, 6) and the int 35 in the
     * constructor. The shotgun bullet and last-round fields are shared with gun_m30 and
     * gun_becker, which call shotgun() instead of spreadShot(). All three of its final
     * HandTransform values are non-zero (-35, 15, -15), and category is shell.
     */
    public static final RegistryObject<GunItem> gun_trenchgun = ITEMS.register("gun_trenchgun", () -> new GunItem("gun_trenchgun", 35, 65F, 4F, 1700, 1500 / 5).handTransform(new HandTransform(-0.125d, 0.3d, 0.125d, -35.0F, 15.0F, -15.0F)).magazine(5, 8).damage(3, 6).headshotMultiplier(2.0F).pellets(8).spreadShot().spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_TRENCHGUN_FIRE).preFireSound(ModSounds.SOUND_ITEM_GUN_TRENCHGUN_PRE, true, 3).fireDistantSound(ModSounds.SOUND_ITEM_GUN_TRENCHGUN_FIRE_DISTANT).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_SHOTGUN).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SHOTGUN).kickMin(0.2F).kickMax(0.8F).weight(0.11).muzzleOffset(new Vec3(-0.28999999165534973, 0.12999999523162842, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).category("shell").velocityScale(3F).modelName("gun_trenchgun").renderScale(new GunRenderScale(0.83F, 0.75F, 1.25F)).fireModes(new FireMode[]{FireMode.SEMI}));
    /**
     * Flame entry: magazine (15000, 1), burnTicks(190), damage (0, 0) and damageType("fire"), with
     * projectileEntityClass(Molotov.class) and a FLAME_THROWER_FIRE supplier cast like the rocket
     * ones. muzzleFlash, tracers and bulletHoles are passed false, and postFireSound appears only
     * on this entry and gun_flammenwerfer34.
     */
    public static final RegistryObject<GunItem> gun_m2flamethrower = ITEMS.register("gun_m2flamethrower", () -> new GunItem("gun_m2flamethrower", 2, 130F, 0.75F, 5200, 1500 / 5).handTransform(new HandTransform(0.05d, 0.3d, 0.83d, -65.0F, 0.0F, 0.0F)).magazine(15000, 1).burnTicks(190).damage(0, 0).headshotMultiplier(1F).spread(2.2F, 4F, 12.0F).recoil(1F, 1.5F).range(6.0F, 80.0F).fireSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).reloadSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_RELOAD).preFireSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_PRE, true).postFireSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_POST).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).projectileEntityClass(Molotov.class).ejectsCasings(false).damageType("fire").weight(0.3).muzzleOffset(new Vec3(-0.33000001311302185, 0.019999999552965164, -0.2)).sight(ScopeMode.DEFAULT, new SightSettings()).spreadShot().muzzleFlash(false).tracers(false).bulletHoles(false).projectile((Supplier<EntityType<? extends Launchable>>) ModEntities.FLAME_THROWER_FIRE::get).fireModes(new FireMode[]{FireMode.AUTO}));
    /**
     * Mirrors gun_m2flamethrower and reuses all of its M2 sound fields. The differences are the
     * HandTransform (0.05, 0.35, 1.03), magazine (15200, 1), burnTicks(118) and headshotMultiplier
     * 2F. Retuning an M2 sound field therefore changes both flame entries.
     */
    public static final RegistryObject<GunItem> gun_flammenwerfer34 = ITEMS.register("gun_flammenwerfer34", () -> new GunItem("gun_flammenwerfer34", 2, 130F, 0.75F, 5200, 1500 / 5).handTransform(new HandTransform(0.05d, 0.35d, 1.03d, -65.0F, 0.0F, 0.0F)).magazine(15200, 1).burnTicks(118).damage(0, 0).headshotMultiplier(2F).spread(2.2F, 4F, 12.0F).recoil(1F, 1.5F).range(6.0F, 80.0F).fireSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).reloadSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_RELOAD).preFireSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_PRE, true).postFireSound(ModSounds.SOUND_ITEM_GUN_M2FLAMETHROWER_POST).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).projectileEntityClass(Molotov.class).ejectsCasings(false).damageType("fire").weight(0.3).sight(ScopeMode.DEFAULT, new SightSettings()).spreadShot().muzzleFlash(false).tracers(false).bulletHoles(false).projectile((Supplier<EntityType<? extends Launchable>>) ModEntities.FLAME_THROWER_FIRE::get).fireModes(new FireMode[]{FireMode.AUTO}));
    /**
     * Bolt-rifle setup with magazine (8, 7), the three-argument preFireSound with 1, a shared bolt
     * sound and bulletClass(BulletEntity.class). gun_lebel_1886_scoped repeats its sounds,
     * magazine and muzzle offset under its own id.
     */
    public static final RegistryObject<GunItem> gun_lebel_1886 = ITEMS.register("gun_lebel_1886", () -> new GunItem("gun_lebel_1886", 40, 60F, 4F, 1700, 1500 / 5).handTransform(new HandTransform(0.0d, 0.05d, 0.0d, 0.0F, 0.0F, 0.0F)).magazine(8, 7).damage(20, 30).headshotMultiplier(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_LEBEL_1886_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_LEBEL_1886_FIRE_DISTANT).preFireSound(ModSounds.SOUND_ITEM_GUN_LEBEL_1886_PRE, true, 1).reloadSound(ModSounds.SOUND_ITEM_GUN_LEBEL_1886_RELOAD).boltSound(ModSounds.SOUND_ITEM_GUN_SHARED_RELOAD_BOLT).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).bulletClass(BulletEntity.class).weight(0.11).muzzleOffset(new Vec3(-0.3050000071525574, 0.05999999865889549, -0.2)).sight(ScopeMode.DEFAULT, new SightSettings()).fireModes(new FireMode[]{FireMode.SEMI}));

   /**
    * Uses modelClass(ScopedRifleModel.class), the only modelClass call in this class, plus the
    * SNIPER lfe field. Its single DEFAULT sight is already built from the scope_lebel_1886
    * settings, and there is no sight(ScopeMode.SCOPE) call. Its weight is 0.14, against 0.11 for
    * the plain Lebel.
    */
   public static final RegistryObject<GunItem> gun_lebel_1886_scoped = ITEMS.register("gun_lebel_1886_scoped", () -> new GunItem("gun_lebel_1886_scoped", 40, 60.0F, 4.0F, 1700, 300).handTransform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(8, 7).damage(20, 30).headshotMultiplier(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_LEBEL_1886_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_LEBEL_1886_FIRE_DISTANT).preFireSound(ModSounds.SOUND_ITEM_GUN_LEBEL_1886_PRE, true, 1).reloadSound(ModSounds.SOUND_ITEM_GUN_LEBEL_1886_RELOAD).boltSound(ModSounds.SOUND_ITEM_GUN_SHARED_RELOAD_BOLT).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_SNIPER).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).modelClass(ScopedRifleModel.class).weight(0.14).fireModes(new FireMode[]{FireMode.SEMI}).sight(ScopeMode.DEFAULT, new SightSettings(true, 0.8F, "scope_lebel_1886", false)).muzzleOffset(new Vec3(-0.3050000071525574, 0.05999999865889549, -0.2)));
   /**
    * Pistol setup with sway (0.8F, 2.0F), sidearm(), oneHanded() and casingScale(0.75F). gun_1892
    * shares the casing scale and the one-handed and sidearm calls.
    */
   public static final RegistryObject<GunItem> gun_pistolet_1935a = ITEMS.register("gun_pistolet_1935a", () -> new GunItem("gun_pistolet_1935a", 8, 40.0F, 2.0F, 200, 300).handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F)).magazine(8, 5).damage(5, 8).headshotMultiplier(2.0F).spread(0.2F, 0.6F, 2.0F).recoil(1.2F, 2.0F).range(2.0F, 3.5F).fireSound(ModSounds.SOUND_ITEM_GUN_PISTOLET_1935A_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_PISTOLET_1935A_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_PISTOLET_1935A_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL).swayIntensity(0.8F).swaySpeed(2.0F).weight(0.02).muzzleOffset(new Vec3(-0.28999999165534973, 0.054999999701976776, -0.2)).sidearm().oneHanded().sight(ScopeMode.DEFAULT, new SightSettings()).category("pistol").casingScale(0.75F).fireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * Machine gun with magazine (150, 3), the int 5 and the float 120.0F in its constructor, the
    * Browning .30 reload field, the MG42 pre-fire field and sway (0.2F, 0.8F).
    */
   public static final RegistryObject<GunItem> gun_mac_1931 = ITEMS.register("gun_mac_1931", () -> new GunItem("gun_mac_1931", 5, 120.0F, 1.0F, 5200, 300).handTransform(new HandTransform(0.0, 0.0, 0.28, -10.0F, 0.0F, 0.0F)).magazine(150, 3).damage(10, 15).headshotMultiplier(1.5F).spread(2.2F, 4.0F, 12.0F).recoil(1.0F, 1.5F).range(6.0F, 80.0F).fireSound(ModSounds.SOUND_ITEM_GUN_MAC_1931_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_MAC_1931_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).reloadSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_RELOAD).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).preFireSound(ModSounds.SOUND_ITEM_GUN_MG42_PRE, true).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).swayIntensity(0.2F).swaySpeed(0.8F).weight(0.35).muzzleOffset(new Vec3(-0.3100000023841858, 0.09000000357627869, -0.2)).sight(ScopeMode.DEFAULT, new SightSettings()).category("mg").fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));
   /**
    * Semi-rifle numbers shared with gun_gewehr_43 and gun_tokarev_avt40 (the pistol spread, recoil
    * and range triples, damage 10 to 19, headshotMultiplier 1.8F), with magazine (5, 7) and the
    * constructor (16, 60.0F, 2.5F, 2250).
    */
   public static final RegistryObject<GunItem> gun_fusil_1917 = ITEMS.register("gun_fusil_1917", () -> new GunItem("gun_fusil_1917", 16, 60.0F, 2.5F, 2250, 300).handTransform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(5, 7).damage(10, 19).headshotMultiplier(1.8F).spread(0.2F, 0.6F, 2.0F).recoil(1.2F, 2.0F).range(2.0F, 3.5F).fireSound(ModSounds.SOUND_ITEM_GUN_FUSIL_1917_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_FUSIL_1917_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_FUSIL_1917_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).weight(0.11).muzzleOffset(new Vec3(-0.3070000112056732, 0.05999999865889549, -0.2)).sight(ScopeMode.DEFAULT, new SightSettings()).fireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * Same SMG numbers as gun_blysk, but with the HandTransform (0, 0, 0.2, 0, 0, -10) shared with
    * gun_mp40 and a pre-fire sound of its own.
    */
   public static final RegistryObject<GunItem> gun_mas38 = ITEMS.register("gun_mas38", () -> new GunItem("gun_mas38", 4, 40.0F, 1.5F, 2250, 300).handTransform(new HandTransform(0.0, 0.0, 0.2, 0.0F, 0.0F, -10.0F)).magazine(32, 3).damage(7, 17).headshotMultiplier(1.7F).spread(0.4F, 0.8F, 2.0F).recoil(1.4F, 2.2F).range(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_MAS_38_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_MAS_38_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG).reloadSound(ModSounds.SOUND_ITEM_GUN_MAS_38_RELOAD).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).preFireSound(ModSounds.SOUND_ITEM_GUN_MAS_38_PRE, true).weight(0.1).muzzleOffset(new Vec3(-0.3070000112056732, 0.09000000357627869, -0.2)).sight(ScopeMode.DEFAULT, new SightSettings()).category("smg").fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));
   /**
    * Heavy-rifle setup, with BATR sound fields that are reused by gun_ptrs (pre-fire only),
    * gun_solothurn and gun_panzerbuchse39. A change to any BATR field therefore reaches up to four
    * rifles.
    */
   public static final RegistryObject<GunItem> gun_batr = ITEMS.register("gun_batr", () -> new GunItem("gun_batr", 16, 80.0F, 6.0F, 1700, 300).handTransform(new HandTransform(-0.03, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(5, 3).damage(40, 80).headshotMultiplier(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_BATR_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_BATR_FIRE_DISTANT).preFireSound(ModSounds.SOUND_ITEM_GUN_BATR_PRE, true).reloadSound(ModSounds.SOUND_ITEM_GUN_BATR_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).swayIntensity(0.2F).swaySpeed(0.8F).weight(0.14).muzzleOffset(new Vec3(-0.20000000298023224, 0.05000000074505806, 0.2)).sight(ScopeMode.DEFAULT, new SightSettings()).fireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * Handled like gun_webley_mk6, through revolver() and oneHanded(), with the int 15, damage (9,
    * 20), sway settings, sidearm(), casingScale 0.75F and its own pre-fire field. Like the Webley
    * it reloads with the colt's reload field.
    */
   public static final RegistryObject<GunItem> gun_1892 = ITEMS.register("gun_1892", () -> new GunItem("gun_1892", 15, 40.0F, 2.0F, 200, 300).handTransform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F)).magazine(6, 5).damage(9, 20).headshotMultiplier(2.0F).spread(0.2F, 0.6F, 2.0F).recoil(1.2F, 2.0F).range(2.0F, 3.5F).fireSound(ModSounds.SOUND_ITEM_GUN_1892_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_1892_FIRE_DISTANT).preFireSound(ModSounds.SOUND_ITEM_GUN_1892_PRE, true).reloadSound(ModSounds.SOUND_ITEM_GUN_COLT_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL).swayIntensity(0.2F).swayIntensity(0.8F).swaySpeed(2.0F).weight(0.02).muzzleOffset(new Vec3(-0.32499998807907104, 0.0, -0.1)).sidearm().oneHanded().sight(ScopeMode.DEFAULT, new SightSettings()).revolver().category("pistol").casingScale(0.75F).fireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * Has the lowest leading int in the class, 1, with magazine (2, 6), pellets(8), shotgun(), the
    * float 6.0F and casingScale(2.0F). gun_becker reuses its three sound fields.
    */
   public static final RegistryObject<GunItem> gun_m30 = ITEMS.register("gun_m30", () -> new GunItem("gun_m30", 1, 40.0F, 6.0F, 1700, 300).handTransform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(2, 6).damage(3, 6).headshotMultiplier(2.0F).pellets(8).shotgun().spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_M30_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_M30_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_M30_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_SHOTGUN).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SHOTGUN).swaySpeed(0.8F).weight(0.35).muzzleOffset(new Vec3(-0.3499999940395355, 0.05999999865889549, -0.1)).sight(ScopeMode.DEFAULT, new SightSettings()).category("shell").casingScale(2.0F).fireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * Heavy-rifle setup with magazine (10, 2), every gun-specific sound taken from the BATR fields,
    * and weight 0.15.
    */
   public static final RegistryObject<GunItem> gun_solothurn = ITEMS.register("gun_solothurn", () -> new GunItem("gun_solothurn", 16, 80.0F, 6.0F, 1700, 300).handTransform(new HandTransform(-0.03, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(10, 2).damage(40, 80).headshotMultiplier(25.0F).spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_BATR_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_BATR_FIRE_DISTANT).preFireSound(ModSounds.SOUND_ITEM_GUN_BATR_PRE, true).reloadSound(ModSounds.SOUND_ITEM_GUN_BATR_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).swayIntensity(0.2F).swaySpeed(0.8F).weight(0.15).muzzleOffset(new Vec3(-0.28999999165534973, 0.05000000074505806, -0.1)).sight(ScopeMode.DEFAULT, new SightSettings()).fireModes(new FireMode[]{FireMode.SEMI}));
   /**
    * Fires pellets with the M30 sound fields, magazine (5, 4), the int 10 and the float 80.0F,
    * pellets(8), shotgun() and casingScale(2.0F).
    */
   public static final RegistryObject<GunItem> gun_becker = ITEMS.register("gun_becker", () -> new GunItem("gun_becker", 10, 80.0F, 6.0F, 1700, 300).handTransform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(5, 4).damage(3, 6).headshotMultiplier(2.0F).pellets(8).shotgun().spread(2.6F, 4.6F, 8.0F).recoil(0.8F, 1.2F).range(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_M30_FIRE).fireDistantSound(ModSounds.SOUND_ITEM_GUN_M30_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_M30_RELOAD).bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_SHOTGUN).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SHOTGUN).swayIntensity(0.2F).swaySpeed(0.8F).weight(0.35).muzzleOffset(new Vec3(-0.23000000417232513, 0.07000000029802322, -0.1)).sight(ScopeMode.DEFAULT, new SightSettings()).category("shell").casingScale(2.0F).fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * Magazine (200, 3) with the Browning .30 fire, distant-fire and reload fields. accuracyMin
     * and accuracyMax (0.2, 0.8) with zoomAmount 0.35 also appear on gun_lewisgun,
     * gun_panzerbuchse39 (zoom 0.14) and gun_type96 (zoom 0.18).
     */
    public static final RegistryObject<GunItem> gun_breda_safat = ITEMS.register("gun_breda_safat",
            () -> new GunItem("gun_breda_safat", 3, 120f, 1.5f, 5200, 300)
                    .handTransform(new HandTransform(0.0, 0.0d, 0.28d, -10f, 0f, 0f))
                    .magazine(200, 3).damage(10, 15)
                    .headshotMultiplier(1.5f)
                    .spread(2.2f, 4f, 12f)
                    .recoil(1f, 1.5f).range(6f, 80f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_FIRE_DISTANT)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_RELOAD)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .preFireSound(ModSounds.SOUND_ITEM_GUN_MG34_PRE, true).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG)
                    .accuracyMin(.2f).accuracyMax(.8f).zoomAmount(.35d)
                    .muzzleOffset(new Vec3(-0.355d, 0.07000000029802322d, 0.0d))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("mg").fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Same chain as gun_breda_safat except for magazine (97, 3), the Lewis sound fields, the MG42
     * pre-fire field, movementSpeed(0.4f), bipod() and aimOffset 5f.
     */
    public static final RegistryObject<GunItem> gun_lewisgun = ITEMS.register("gun_lewisgun",
            () -> new GunItem("gun_lewisgun", 5, 120f, 1f, 5200, 300)
                    .handTransform(new HandTransform(0.0, 0.0d, 0.28d, -10f, 0f, 0f))
                    .magazine(97, 3).damage(10, 15)
                    .headshotMultiplier(1.5f)
                    .spread(2.2f, 4f, 12f)
                    .recoil(1f, 1.5f).range(6f, 80f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_LEWISGUN_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_LEWISGUN_FIRE_DISTANT)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_LEWISGUN_RELOAD)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .preFireSound(ModSounds.SOUND_ITEM_GUN_MG42_PRE, true).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG)
                    .accuracyMin(.2f).accuracyMax(.8f).zoomAmount(.35d)
                    .muzzleOffset(new Vec3(-0.185d, 0.05999999865889549d, 0.0d))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .movementSpeed(0.4f).category("mg").modelName("gun_lewisgun").bipod()
                    .aimOffset(new GunAimOffset(5f))
                    .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Heavy-rifle damage (40, 80) with magazine (1, 10), boltAction(), zoomAmount 0.14 and the
     * BATR sound fields. Its constructor float 40f is half the 80.0F of gun_ptrs.
     */
    public static final RegistryObject<GunItem> gun_panzerbuchse39 = ITEMS.register("gun_panzerbuchse39",
            () -> new GunItem("gun_panzerbuchse39", 16, 40f, 6f, 1700, 300)
                    .handTransform(new HandTransform(-0.03d, 0.05d, 0.0d, 0f, 0f, 0f))
                    .magazine(1, 10)
                    .damage(40, 80)
                    .headshotMultiplier(25f)
                    .spread(2.6f, 4.6f, 8f)
                    .recoil(0.8f, 1.2f).range(25f, 100f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_BATR_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_BATR_FIRE_DISTANT)
                    .preFireSound(ModSounds.SOUND_ITEM_GUN_BATR_PRE, true)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_BATR_RELOAD)
                    .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
                    .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG)
                    .accuracyMin(.2f).accuracyMax(.8f).zoomAmount(.14d)
                    .muzzleOffset(new Vec3(-0.195d, 0.05000000074505806d, -0.03d))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .boltAction().fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * Launcher with the MELON_ROCKET_ENTITY supplier, magazine (1, 32), boltAction() and
     * smoke(false), the only smoke call in this class. It is the one launcher entry that sets a
     * reloadSound, and its aimOffset is 1.8333f.
     */
    public static final RegistryObject<GunItem> gun_melon_cannon = ITEMS.register("gun_melon_cannon",
            () -> new GunItem("gun_melon_cannon", 5, 80f, 10f, 2250, 300)
                    .handTransform(new HandTransform(0.2d, 0.0d, 0.0d, 0f, 45f, 0f))
                    .magazine(1, 32).damage(1, 1)
                    .headshotMultiplier(1.7f)
                    .spread(0.2f, 0.55f, 2f)
                    .recoil(1.4f, 1.6f).range(4f, 25f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_MELON_CANNON_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_MELON_CANNON_FIRE_DISTANT)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_MELON_CANNON_RELOAD)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_ROCKET)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RPG).ejectsCasings(false).zoomAmount(.35d)
                    .launcher().boltAction().muzzleFlash(false).smoke(false).tracers(false)
                    .projectile((Supplier<EntityType<? extends Launchable>>) ModEntities.MELON_ROCKET_ENTITY::get)
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .aimOffset(new GunAimOffset(1.8333f)).modelName("gun_melon_cannon").fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * Bipod light machine gun whose DEFAULT sight is built from scope_kar98k with 0.2f, where the
     * other uses of that string pass 0.8F. It uses the BREN close bass field, accuracyMin and
     * accuracyMax, zoomAmount 0.18 and movementSpeed(0.3f).
     */
    public static final RegistryObject<GunItem> gun_type96 = ITEMS.register("gun_type96",
            () -> new GunItem("gun_type96", 5, 60f, 1f, 5200, 300)
                    .handTransform(new HandTransform(0.0d, 0.0d, 0.0d, 0f, 0f, 0f))
                    .magazine(30, 4).damage(9, 13)
                    .headshotMultiplier(3f)
                    .spread(2.2f, 4f, 12f)
                    .recoil(1f, 1.5f).range(8f, 100f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_TYPE96_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE96_FIRE_DISTANT)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_TYPE96_RELOAD)
                    .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_BREN)
                    .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_LMG)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .preFireSound(ModSounds.SOUND_ITEM_GUN_TYPE96_PRE, true).accuracyMin(.2f).accuracyMax(.8f).zoomAmount(.18d)
                    .muzzleOffset(new Vec3(-0.15000000596046448d, 0.11999999731779099d, 0.02d))
                    .sight(ScopeMode.DEFAULT, new SightSettings(true, 0.2f, "scope_kar98k", false)).category("mg").modelName("gun_type96")
                    .aimOffset(new GunAimOffset(5.5f)).movementSpeed(0.3f).bipod()
                    .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Reproduces gun_thompson's constructor, HandTransform, magazine, damage and triples with AK47
     * sound fields, zoomAmount(0.13) and a single aimOffset float of 3.4167f. gun_m4a4 below is
     * identical apart from its sounds and muzzle offset.
     */
    public static final RegistryObject<GunItem> gun_ak47 = ITEMS.register("gun_ak47",
            () -> new GunItem("gun_ak47", 3, 50f, 70f, 1.5f, 2250, 300)
                    .handTransform(new HandTransform(0.0d, 0.1d, 0.0d, 0f, 0f, 0f))
                    .magazine(30, 4).damage(5, 13)
                    .headshotMultiplier(1.7f)
                    .spread(0.4f, 0.8f, 2f)
                    .recoil(1.4f, 2.2f).range(5f, 100f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_AK47_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_AK47_FIRE_DISTANT)
                    .preFireSound(ModSounds.SOUND_ITEM_GUN_AK47_PRE, true)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG)
                    .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_AK47_RELOAD)
                    .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_LMG)
                    .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
                    .zoomAmount(.13d)
                    .muzzleOffset(new Vec3(-0.355d, 0.05000000074505806d, 0.0d))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("smg").modelName("gun_ak47")
                    .aimOffset(new GunAimOffset(3.4167f))
                    .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Same chain as gun_ak47 with M4A4 sound fields and muzzle offset (-0.34, 0.04 as a widened
     * float, -0.1 as a widened float). The static block after it registers block items, so those
     * ids queue after every gun.
     */
    public static final RegistryObject<GunItem> gun_m4a4 = ITEMS.register("gun_m4a4",
            () -> new GunItem("gun_m4a4", 3, 50f, 70f, 1.5f, 2250, 300)
                    .handTransform(new HandTransform(0.0d, 0.1d, 0.0d, 0f, 0f, 0f))
                    .magazine(30, 4).damage(5, 13)
                    .headshotMultiplier(1.7f)
                    .spread(0.4f, 0.8f, 2f)
                    .recoil(1.4f, 2.2f).range(5f, 100f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_M4A4_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_M4A4_FIRE_DISTANT)
                    .preFireSound(ModSounds.SOUND_ITEM_GUN_M4A4_PRE, true)
                    .echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG)
                    .foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_M4A4_RELOAD)
                    .bassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_LMG)
                    .bassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
                    .zoomAmount(.13d)
                    .muzzleOffset(new Vec3(-0.34d, 0.03999999910593033d, -0.10000000149011612d))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("smg").modelName("gun_m4a4")
                    .aimOffset(new GunAimOffset(3.4167f))
                    .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    static {

        // Register a block item for every registered block
        for (RegistryObject<Block> block : ModBlocks.BLOCKS.getEntries()) {
            // This runs after every field initializer above because static code executes in text
            // order. Reading ModBlocks.BLOCKS initializes ModBlocks first, so the loop sees the
            // entries registered during that class's own initialization. Each iteration has its
            // own effectively final block variable, so every lambda captures its own handle, and
            // block.get() waits until the item is built. The item path is whatever m_135815_
            // returns for the block id, and it must not repeat any gun or item path above.
            ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(ModItemGroups.BLOCKS)));
        }
    }

    /**
     * Resolves an item from a bare path or a full id string. It scans ITEMS_TREE instead of asking
     * the registry by key, so each call costs time in proportion to the map's size. It returns the
     * first value whose registry key matches, or null.
     */
    public static Item getItemByItemID(String itemID) {
        // values() is a view of the map and iterates in hash order. A registry key belongs to at
        // most one registered item, so the iteration order cannot change which item is returned.
        for(Item item : ITEMS_TREE.values()) {
            // getKey asks the Forge item registry which ResourceLocation it holds for this object;
            // the null check on the next line covers items for which it gives none.
            ResourceLocation location = ForgeRegistries.ITEMS.getKey(item);
            // Accepts both id forms. With itemID "gun_colt", the key "bf:gun_colt" fails the first
            // test and passes "bf:" + "gun_colt"; with "bf:gun_colt" the first test passes. A null
            // itemID does not throw, since equals(null) is false and the concatenation yields
            // "bf:null".
            if ((location != null) && ((location.toString().equals(itemID)) || (location.toString().equals("bf:" + itemID)))) {
                // Returns on the first match and ends the scan, so the entries after it are not
                // checked.
                return item;
            }
        }
        // Null is returned when nothing matches, including when ITEMS_TREE is empty, so callers
        // have to check for null before using the result.
        return null;
    }
}
