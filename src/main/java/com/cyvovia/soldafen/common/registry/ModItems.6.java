package com.cyvovia.soldafen.common.registry;

import app.clienthooks.HandTransform;
import bf.display.GunAimOffset;
import bf.display.GunRenderScale;
import app.item.GunItem;
import app.item.ScopeMode;
import app.item.SightSettings;
import app.projectile.Launchable;
import bf.weapon.FireMode;
import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Deferred item register and the gun items, each built with its stats, sounds, sights, aim and fire modes.
public class ModItems {
    /**
     * Every entry is registered under the "bf" namespace, so gun_type100 becomes "bf:gun_type100".
     * Each item is built lazily by its supplier when Forge fires the item registry event. A
     * RegistryObject here cannot be resolved with get() until that has happened.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bf");

    /**
     * The same string is the registry path, the first GunItem argument and the modelName. Renaming
     * it in one place leaves the others pointing at the old name. The long muzzleOffset fractions
     * are the double values of short float numbers. For example, 0.057F widens to
     * 0.05700000002980232, so writing it as a float literal gives the same vector.
     */
    public static final RegistryObject<GunItem> gun_type100 = ITEMS.register("gun_type100", () -> new GunItem("gun_type100", 4, 60.0F, 1.5F, 2250, 300).transform(new HandTransform(0.02, 0.1, 0.02, 0.0F, 0.0F, 0.0F)).magazine(30, 4).reloadTicks(7, 17).recoilKick(1.7F).recoil(0.4F, 0.8F, 2.0F).spread(1.4F, 2.2F).damageFalloff(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_TYPE100_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_TYPE100_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG).reloadSounds(ModSounds.SOUND_ITEM_GUN_TYPE100_RELOAD, ModSounds.SOUND_ITEM_GUN_TYPE100_RELOAD_EMPTY).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).muzzleFlashSize(0.13).muzzleOffset(new Vec3(-0.1842000037431717, 0.05700000002980232, 0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).category("smg").modelName("gun_type100").aimOffset(new GunAimOffset(4.0F, 5.5F)).fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Every stat up to damageFalloff matches gun_carcano except the first magazine number, 10 here
     * and 6 there. The numbers are copied literals, so tuning one rifle does not change the other.
     * This gun registers two sights, DEFAULT and SCOPE, and the SCOPE one names "scope_kar98k" as
     * its overlay string.
     */
    public static final RegistryObject<GunItem> gun_lee_enfield_mk1 = ITEMS.register("gun_lee_enfield_mk1", () -> new GunItem("gun_lee_enfield_mk1", 40, 60.0F, 4.0F, 1700, 300).transform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(10, 8).reloadTicks(20, 30).recoilKick(25.0F).recoil(2.6F, 4.6F, 8.0F).spread(0.8F, 1.2F).damageFalloff(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_LEE_ENFIELD_MK1_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_LEE_ENFIELD_MK1_FIRE_DISTANT).coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).preFireSoundDelayed(ModSounds.SOUND_ITEM_GUN_LEE_ENFIELD_MK1_PRE, true, 2).muzzleFlashSize(0.11).muzzleOffset(new Vec3(-0.26100000739097595, 0.125, 0.02)).sight(ScopeMode.DEFAULT, new SightSettings()).sight(ScopeMode.SCOPE, new SightSettings(true, 0.8F, "scope_kar98k", false)).modelName("gun_lee_enfield_mk1").renderScale(new GunRenderScale(1.25F, 0.4583F, 1.1667F)).fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * Unlike the other entries, this one adds spreadModifier(0.35F). It also takes a
     * single-argument GunAimOffset, where gun_type100 and gun_sten_mk2 pass two values.
     */
    public static final RegistryObject<GunItem> gun_bren_mk1 = ITEMS.register("gun_bren_mk1", () -> new GunItem("gun_bren_mk1", 5, 60.0F, 1.0F, 5200, 300).transform(new HandTransform(0.0, 0.0, 0.0, 0.0F, 0.0F, 0.0F)).magazine(30, 4).reloadTicks(9, 13).recoilKick(3.0F).recoil(2.2F, 4.0F, 12.0F).spread(1.0F, 1.5F).damageFalloff(8.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_BREN_MK1_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_BREN_MK1_FIRE_DISTANT).reloadSound(ModSounds.SOUND_ITEM_GUN_BREN_MK1_RELOAD).coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_BREN).coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_LMG).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).preFireSound(ModSounds.SOUND_ITEM_GUN_BREN_MK1_PRE, true).movementPenalty(0.2F).equipTime(0.8F).muzzleFlashSize(0.18).muzzleOffset(new Vec3(-0.15000000596046448, 0.11999999731779099, 0.02)).sight(ScopeMode.DEFAULT, new SightSettings()).spreadModifier(0.35F).category("mg").modelName("gun_bren_mk1").aimOffset(new GunAimOffset(4.125F)).mountable().fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * Its third GunItem argument is 120.0F, where every other entry here passes 40.0F, 60.0F or
     * 80.0F. Its 100-round magazine is the largest in this class. The pre-fire sound is borrowed
     * from the MG42 constant, not a Vickers one.
     */
    public static final RegistryObject<GunItem> gun_vickers_k = ITEMS.register("gun_vickers_k", () -> new GunItem("gun_vickers_k", 4, 120.0F, 1.0F, 5200, 300).transform(new HandTransform(0.0, 0.0, 0.28, -10.0F, 0.0F, 0.0F)).magazine(100, 3).reloadTicks(10, 15).recoilKick(1.5F).recoil(2.2F, 4.0F, 12.0F).spread(1.0F, 1.5F).damageFalloff(6.0F, 80.0F).fireSound(ModSounds.SOUND_ITEM_GUN_VICKERS_K_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_VICKERS_K_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_MG).reloadSound(ModSounds.SOUND_ITEM_GUN_VICKERS_K_RELOAD).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_MG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).preFireSound(ModSounds.SOUND_ITEM_GUN_MG42_PRE, true).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_MG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_MG).movementPenalty(0.2F).equipTime(0.8F).muzzleFlashSize(0.35).muzzleOffset(new Vec3(-0.30799999833106995, 0.04500000178813934, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).category("mg").modelName("gun_vickers_k").aimOffset(new GunAimOffset(4.1667F)).mountable().fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * The projectile is passed as a method reference, so ModEntities.ROCKET_ENTITY is only
     * resolved when the supplier is called, not when this item is built. The cast gives the method
     * reference its target type Supplier<EntityType<? extends Launchable>>. With magazine(1, 8)
     * and reloadTicks(1, 1), each shot is a single round followed by the shortest reload in this
     * class. No modelName call is made, so the model comes from whatever GunItem does without one.
     */
    public static final RegistryObject<GunItem> gun_piat = ITEMS.register("gun_piat", () -> new GunItem("gun_piat", 40, 80.0F, 5.0F, 2250, 300).transform(new HandTransform(0.3, 0.1, 0.4, 0.0F, 45.0F, 0.0F)).magazine(1, 8).reloadTicks(1, 1).recoilKick(1.7F).recoil(0.2F, 0.55F, 2.0F).spread(1.4F, 1.6F).damageFalloff(4.0F, 25.0F).fireSound(ModSounds.SOUND_ITEM_GUN_PANZERSCHRECK_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_PANZERSCHRECK_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_ROCKET).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RPG).ejectCasings(false).muzzleFlashSize(0.16).muzzleOffset(new Vec3(-0.15000000596046448, 0.10000000149011612, -0.05)).launcher().hideCrosshair().projectile((Supplier<EntityType<? extends Launchable>>) ModEntities.ROCKET_ENTITY::get).aimTime(3.0F).sight(ScopeMode.DEFAULT, new SightSettings(true, 0.3F, 0.025F, false)).fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * The fire sound and pre-fire sound are Webley constants, while the reload sound is the Colt
     * one. The large HandTransform rotation pairs with oneHanded() and revolver(). Both this entry
     * and gun_model_1935 use category "pistol", aimTime(0.75F) and equipTime(2.0F).
     */
    public static final RegistryObject<GunItem> gun_webley_mk6 = ITEMS.register("gun_webley_mk6", () -> new GunItem("gun_webley_mk6", 20, 40.0F, 2.0F, 200, 300).transform(new HandTransform(0.7, 0.62, 1.36, -90.0F, 200.0F, 25.0F)).magazine(6, 5).reloadTicks(12, 20).recoilKick(2.0F).recoil(0.2F, 0.6F, 2.0F).spread(1.2F, 2.0F).damageFalloff(2.0F, 3.5F).fireSound(ModSounds.SOUND_ITEM_GUN_WEBLEY_MK6_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_WEBLEY_MK6_FIRE_DISTANT).preFireSound(ModSounds.SOUND_ITEM_GUN_WEBLEY_MK6_PRE, true).reloadSound(ModSounds.SOUND_ITEM_GUN_COLT_RELOAD).coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_PISTOL).coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_PISTOL).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_PISTOL_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_PISTOL).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_PISTOL).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_PISTOL).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_PISTOL).movementPenalty(0.2F).movementPenalty(0.8F).equipTime(2.0F).muzzleFlashSize(0.02).muzzleOffset(new Vec3(-0.32499998807907104, 0.0, -0.05)).revolver().oneHanded().sight(ScopeMode.DEFAULT, new SightSettings()).hideCrosshair().category("pistol").aimTime(0.75F).fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * The recoil, spread and damageFalloff values are copied from gun_piat. The fire sounds are
     * reused from gun_lee_enfield_mk1. Unlike that gun, it registers only the DEFAULT sight.
     */
    public static final RegistryObject<GunItem> gun_lee_enfield_turner = ITEMS.register("gun_lee_enfield_turner", () -> new GunItem("gun_lee_enfield_turner", 16, 40.0F, 1.5F, 2250, 300).transform(new HandTransform(0.075, 0.1, 0.0, 0.0F, 0.0F, 0.0F)).magazine(10, 5).reloadTicks(10, 19).recoilKick(1.7F).recoil(0.2F, 0.55F, 2.0F).spread(1.4F, 1.6F).damageFalloff(4.0F, 25.0F).fireSound(ModSounds.SOUND_ITEM_GUN_LEE_ENFIELD_MK1_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_LEE_ENFIELD_MK1_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).muzzleFlashSize(0.11).muzzleOffset(new Vec3(-0.23000000417232513, 0.07000000029802322, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).modelName("gun_lee_enfield_turner").renderScale(new GunRenderScale(1.125F, 0.375F, 1.3333F)).fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * The stats match gun_type100 except for magazine(32, 4), reloadTicks(6, 15) and the offsets.
     * reloadSounds takes the regular reload sound first and the _EMPTY variant second.
     */
    public static final RegistryObject<GunItem> gun_sten_mk2 = ITEMS.register("gun_sten_mk2", () -> new GunItem("gun_sten_mk2", 4, 60.0F, 1.5F, 2250, 300).transform(new HandTransform(0.0, 0.1, 0.0, 0.0F, 0.0F, 0.0F)).magazine(32, 4).reloadTicks(6, 15).recoilKick(1.7F).recoil(0.4F, 0.8F, 2.0F).spread(1.4F, 2.2F).damageFalloff(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_STEN_MK2_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_STEN_MK2_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_SMG).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_SMG).reloadSounds(ModSounds.SOUND_ITEM_GUN_STEN_MK2_RELOAD, ModSounds.SOUND_ITEM_GUN_STEN_MK2_RELOAD_EMPTY).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).muzzleFlashSize(0.13).muzzleOffset(new Vec3(-0.38580000400543213, 0.10999999940395355, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).category("smg").modelName("gun_sten_mk2").aimOffset(new GunAimOffset(2.5F, 4.375F)).fireModes(new FireMode[]{FireMode.AUTO, FireMode.SEMI}));

    /**
     * The SCOPE sight uses the "scope_carcano" string, and the renderScale is larger than on the
     * Lee-Enfield variants. No category is set here, and the same is true for gun_lee_enfield_mk1,
     * gun_lee_enfield_turner and gun_piat.
     */
    public static final RegistryObject<GunItem> gun_carcano = ITEMS.register("gun_carcano", () -> new GunItem("gun_carcano", 40, 60.0F, 4.0F, 1700, 300).transform(new HandTransform(0.0, 0.05, 0.0, 0.0F, 0.0F, 0.0F)).magazine(6, 8).reloadTicks(20, 30).recoilKick(25.0F).recoil(2.6F, 4.6F, 8.0F).spread(0.8F, 1.2F).damageFalloff(25.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_CARCANO_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_CARCANO_FIRE_DISTANT).coreBassCloseSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_CLOSE_RIFLE).coreBassDistantSound(ModSounds.SOUND_ITEM_GUN_SHARED_CORE_BASS_DISTANT_RIFLE).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_RIFLE_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).lfeSound(ModSounds.SOUND_ITEM_GUN_SHARED_LFE_RIFLE).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_RIFLE).muzzleFlashSize(0.11).muzzleOffset(new Vec3(-0.335999995470047, 0.125, 0.03)).sight(ScopeMode.DEFAULT, new SightSettings()).sight(ScopeMode.SCOPE, new SightSettings(true, 0.8F, "scope_carcano", false)).modelName("gun_carcano").renderScale(new GunRenderScale(2.0F, 0.42F, 1.29F)).fireModes(new FireMode[]{FireMode.SEMI}));

    /**
     * The echo sound is the RIFLE_SEMI variant even though the category is "pistol". Only SEMI is
     * offered, so fireModes holds a single entry.
     */
    public static final RegistryObject<GunItem> gun_model_1935 = ITEMS.register("gun_model_1935", () -> new GunItem("gun_model_1935", 16, 60.0F, 1.5F, 2250, 300).transform(new HandTransform(0.0, 0.1, 0.0, 0.0F, 0.0F, 0.0F)).magazine(20, 4).reloadTicks(10, 19).recoilKick(1.7F).recoil(0.4F, 0.8F, 2.0F).spread(1.4F, 2.2F).damageFalloff(5.0F, 100.0F).fireSound(ModSounds.SOUND_ITEM_GUN_MODEL_1935_FIRE).distantFireSound(ModSounds.SOUND_ITEM_GUN_MODEL_1935_FIRE_DISTANT).echoSound(ModSounds.SOUND_ITEM_GUN_SHARED_ECHO_DISTANT_RIFLE_SEMI).foleySound(ModSounds.SOUND_ITEM_GUN_SHARED_FOLEY_ARM_RIFLE).reloadSound(ModSounds.SOUND_ITEM_GUN_MODEL_1935_RELOAD).zoomInSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_IN).zoomOutSound(ModSounds.SOUND_ITEM_GUN_SHARED_ZOOM_SMG_OUT).bulletSound(ModSounds.SOUND_ITEM_GUN_SHARED_BULLET_LMG).towardsSound(ModSounds.SOUND_ITEM_GUN_SHARED_TOWARDS_PISTOL).lastRoundSound(ModSounds.SOUND_ITEM_GUN_SHARED_LAST_ROUND_SMG).movementPenalty(0.8F).equipTime(2.0F).muzzleFlashSize(0.13).muzzleOffset(new Vec3(-0.12200000137090683, 0.019999999552965164, -0.05)).sight(ScopeMode.DEFAULT, new SightSettings()).category("pistol").aimTime(0.75F).modelName("gun_model_1935").aimOffset(new GunAimOffset(4.3F)).fireModes(new FireMode[]{FireMode.SEMI}));
}
