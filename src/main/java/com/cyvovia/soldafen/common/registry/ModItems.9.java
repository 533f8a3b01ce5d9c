package com.cyvovia.soldafen.common.registry;

import bf.aim.GunAimOffset;
import app.item.GunItem;
import app.item.ScopeMode;
import app.item.SightSettings;
import app.projectile.Launchable;
import app.clienthooks.HandTransform;
import bf.weapon.FireMode;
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

public class ModItems {

    /**
     * The namespace "bf" here must match the "bf:" prefix hard-coded in getItemByItemID, or
     * bare-id lookups stop matching.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bf");
    /**
     * getItemByItemID searches only this map's values. An item registered through ITEMS but never
     * put here cannot be found by that method.
     */
    public static final Object2ObjectMap<String, RegisteredItem> ITEMS_TREE = new Object2ObjectOpenHashMap<>();

    /**
     * Each GunItem is built inside a supplier, so construction runs when the item registry fires,
     * not when this class loads. The registry name is also passed as the first constructor
     * argument, so change both together.
     */
    public static final RegistryObject<GunItem> gun_breda_safat = ITEMS.register("gun_breda_safat",
            () -> new GunItem("gun_breda_safat", 3, 120f, 1.5f, 5200, 300)
                    .handTransform(new HandTransform(0.0, 0.0d, 0.28d, -10f, 0f, 0f))
                    .magazine(200, 3).reloadTime(10, 15)
                    .recoil(1.5f)
                    .spread(2.2f, 4f, 12f)
                    .sway(1f, 1.5f).cameraShake(6f, 80f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_FIRE_DISTANT)
                    .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_BROWNING_30_RELOAD)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .preSound(ModSounds.SOUND_ITEM_GUN_MG34_PRE, true).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG)
                    .accuracyMin(.2f).accuracyMax(.8f).zoomAmount(.35d)
                    .muzzleOffset(new Vec3(-0.355d, 0.07000000029802322d, 0.0d))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("mg").fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Same shape as gun_breda_safat, but it adds a last-round sound, a model, bipod, aim offset
     * and movement penalty.
     */
    public static final RegistryObject<GunItem> gun_lewisgun = ITEMS.register("gun_lewisgun",
            () -> new GunItem("gun_lewisgun", 5, 120f, 1f, 5200, 300)
                    .handTransform(new HandTransform(0.0, 0.0d, 0.28d, -10f, 0f, 0f))
                    .magazine(97, 3).reloadTime(10, 15)
                    .recoil(1.5f)
                    .spread(2.2f, 4f, 12f)
                    .sway(1f, 1.5f).cameraShake(6f, 80f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_LEWISGUN_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_LEWISGUN_FIRE_DISTANT)
                    .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_LEWISGUN_RELOAD)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .preSound(ModSounds.SOUND_ITEM_GUN_MG42_PRE, true).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG)
                    .accuracyMin(.2f).accuracyMax(.8f).zoomAmount(.35d)
                    .muzzleOffset(new Vec3(-0.185d, 0.05999999865889549d, 0.0d))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .movementPenalty(0.4f).category("mg").model("gun_lewisgun").bipod()
                    .aimOffset(new GunAimOffset(5f))
                    .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * This is the only entry here with magazine(1, ...) together with boltAction() and a SEMI-only
     * fire mode.
     */
    public static final RegistryObject<GunItem> gun_panzerbuchse39 = ITEMS.register("gun_panzerbuchse39",
            () -> new GunItem("gun_panzerbuchse39", 16, 40f, 6f, 1700, 300)
                    .handTransform(new HandTransform(-0.03d, 0.05d, 0.0d, 0f, 0f, 0f))
                    .magazine(1, 10)
                    .reloadTime(40, 80)
                    .recoil(25f)
                    .spread(2.6f, 4.6f, 8f)
                    .sway(0.8f, 1.2f).cameraShake(25f, 100f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_BATR_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_BATR_FIRE_DISTANT)
                    .preSound(ModSounds.SOUND_ITEM_GUN_BATR_PRE, true)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_BATR_RELOAD)
                    .coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE)
                    .coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
                    .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG)
                    .accuracyMin(.2f).accuracyMax(.8f).zoomAmount(.14d)
                    .muzzleOffset(new Vec3(-0.195d, 0.05000000074505806d, -0.03d))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .boltAction().fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * The explicit cast fixes the target type of the method reference. Because
     * ModEntities.MELON_ROCKET_ENTITY::get is only invoked later, the entity type does not have to
     * be resolvable when this item is constructed.
     */
    public static final RegistryObject<GunItem> gun_melon_cannon = ITEMS.register("gun_melon_cannon",
            () -> new GunItem("gun_melon_cannon", 5, 80f, 10f, 2250, 300)
                    .handTransform(new HandTransform(0.2d, 0.0d, 0.0d, 0f, 45f, 0f))
                    .magazine(1, 32).reloadTime(1, 1)
                    .recoil(1.7f)
                    .spread(0.2f, 0.55f, 2f)
                    .sway(1.4f, 1.6f).cameraShake(4f, 25f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_MELON_CANNON_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_MELON_CANNON_FIRE_DISTANT)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_MELON_CANNON_RELOAD)
                    .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_ROCKET)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RPG).ejectsCasings(false).zoomAmount(.35d)
                    .launcher().boltAction().muzzleFlash(false).smoke(false).tracers(false)
                    .projectile((Supplier<EntityType<? extends Launchable>>) ModEntities.MELON_ROCKET_ENTITY::get)
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .aimOffset(new GunAimOffset(1.8333f)).model("gun_melon_cannon").fireModes(new FireMode[]{FireMode.SEMI}));

    public static final RegistryObject<GunItem> gun_type96 = ITEMS.register("gun_type96",
            () -> new GunItem("gun_type96", 5, 60f, 1f, 5200, 300)
                    .handTransform(new HandTransform(0.0d, 0.0d, 0.0d, 0f, 0f, 0f))
                    .magazine(30, 4).reloadTime(9, 13)
                    .recoil(3f)
                    .spread(2.2f, 4f, 12f)
                    .sway(1f, 1.5f).cameraShake(8f, 100f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_TYPE96_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_TYPE96_FIRE_DISTANT)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_TYPE96_RELOAD)
                    .coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_BREN)
                    .coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE)
                    .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_LMG)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .preSound(ModSounds.SOUND_ITEM_GUN_TYPE96_PRE, true).accuracyMin(.2f).accuracyMax(.8f).zoomAmount(.18d)
                    .muzzleOffset(new Vec3(-0.15000000596046448d, 0.11999999731779099d, 0.02d))
                    .sight(ScopeMode.DEFAULT, new SightSettings(true, 0.2f, "scope_kar98k", false)).category("mg").model("gun_type96")
                    .aimOffset(new GunAimOffset(5.5f)).movementPenalty(0.3f).bipod()
                    .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * This uses the seven-argument GunItem constructor, unlike the six-argument form used by the
     * entries above. gun_m4a4 uses the same form.
     */
    public static final RegistryObject<GunItem> gun_ak47 = ITEMS.register("gun_ak47",
            () -> new GunItem("gun_ak47", 3, 50f, 70f, 1.5f, 2250, 300)
                    .handTransform(new HandTransform(0.0d, 0.1d, 0.0d, 0f, 0f, 0f))
                    .magazine(30, 4).reloadTime(5, 13)
                    .recoil(1.7f)
                    .spread(0.4f, 0.8f, 2f)
                    .sway(1.4f, 2.2f).cameraShake(5f, 100f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_AK47_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_AK47_FIRE_DISTANT)
                    .preSound(ModSounds.SOUND_ITEM_GUN_AK47_PRE, true)
                    .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG)
                    .foleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_AK47_RELOAD)
                    .coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_LMG)
                    .coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
                    .zoomAmount(.13d)
                    .muzzleOffset(new Vec3(-0.355d, 0.05000000074505806d, 0.0d))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("smg").model("gun_ak47")
                    .aimOffset(new GunAimOffset(3.4167f))
                    .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * The numeric settings match gun_ak47. Only the sounds, muzzle offset and model differ, so
     * changes meant for both must be made in both.
     */
    public static final RegistryObject<GunItem> gun_m4a4 = ITEMS.register("gun_m4a4",
            () -> new GunItem("gun_m4a4", 3, 50f, 70f, 1.5f, 2250, 300)
                    .handTransform(new HandTransform(0.0d, 0.1d, 0.0d, 0f, 0f, 0f))
                    .magazine(30, 4).reloadTime(5, 13)
                    .recoil(1.7f)
                    .spread(0.4f, 0.8f, 2f)
                    .sway(1.4f, 2.2f).cameraShake(5f, 100f)
                    .fireSound(ModSounds.SOUND_ITEM_GUN_M4A4_FIRE)
                    .fireDistantSound(ModSounds.SOUND_ITEM_GUN_M4A4_FIRE_DISTANT)
                    .preSound(ModSounds.SOUND_ITEM_GUN_M4A4_PRE, true)
                    .echoDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG)
                    .foleyArmSound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG)
                    .reloadSound(ModSounds.SOUND_ITEM_GUN_M4A4_RELOAD)
                    .coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_LMG)
                    .coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_LMG)
                    .zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN)
                    .zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT)
                    .bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG)
                    .lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG)
                    .zoomAmount(.13d)
                    .muzzleOffset(new Vec3(-0.34d, 0.03999999910593033d, -0.10000000149011612d))
                    .sight(ScopeMode.DEFAULT, new SightSettings())
                    .category("smg").model("gun_m4a4")
                    .aimOffset(new GunAimOffset(3.4167f))
                    .fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    static {

        // Register a block item for every registered block
        for (RegistryObject<Block> block : ModBlocks.BLOCKS.getEntries()) {
            // Static initializers run in textual order, so this runs after every gun field above
            // has been registered. Reading ModBlocks.BLOCKS triggers the class init of ModBlocks,
            // so its entries exist before the loop. block.get() sits inside the supplier because
            // the block is not available until its own registry has fired. Each block item takes
            // its block's path as its name, so no gun may reuse a block's name.
            ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(ModItemGroups.BLOCKS)));
        }
    }

    /**
     * Resolves an id such as "gun_ak47" or "bf:gun_ak47" to the same item. It returns null when
     * nothing matches, including when ITEMS_TREE is empty.
     */
    public static Item getItemByItemID(String itemID) {
        // This is a linear scan over all values on every call. Nothing is cached.
        for(Item item : ITEMS_TREE.values()) {
            // An item with no registry key gives null here. The check on the next line skips such
            // items instead of failing.
            ResourceLocation location = ForgeRegistries.ITEMS.getKey(item);
            // An id is accepted either in full form or as a bare path with "bf:" prefixed. For
            // example, "gun_lewisgun" is compared as "bf:gun_lewisgun". A bare id from another
            // namespace never matches.
            if ((location != null) && ((location.toString().equals(itemID)) || (location.toString().equals("bf:" + itemID)))) {
                // If two values share a key, the one met first in the map's iteration order is
                // returned. That order is not defined for a hash map.
                return item;
            }
        }
        // Callers must handle null. There is no fallback item.
        return null;
    }
}
