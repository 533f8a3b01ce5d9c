package soldafen.client.render;

import app.model.aim.DogModel;
import app.particle.BloodParticle;
import app.particle.FlickerParticle;
import app.particle.PaperParticle;
import app.render.entity.FlameRenderer;
import app.render.nametag.BotNameTagRenderer;
import app.render.nametag.NameTagRenderer;
import app.render.nametag.PlayerNameTagRenderer;
import app.render.nametag.VehicleNameTagRenderer;
import bf.blockentity.BlockEntityLabel;
import bf.render.blocks.ItemBlockEntityRenderer;
import bf.render.bomb.BombEntityRenderer;
import bf.render.equipment.AmmoBagEntityRenderer;
import bf.render.equipment.LandmineEntityRenderer;
import bf.render.equipment.MedicalBagEntityRenderer;
import bf.render.blocks.TurretBlockRenderer;

import client.render.layer.InfectedEyesLayer;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.cyvovia.soldafen.common.registry.ModParticles;

import java.util.stream.Stream;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;

/**
 * The client's render setup, joined by SoldaFen on the mod bus: particle providers, entity and
 * block-entity renderers, model layers and the name-tag renderers.
 */
@OnlyIn(Dist.CLIENT)
public final class RenderSetup {
    private RenderSetup() {
    }

    /**
     * Sparks flicker; surrender leaflets tumble down and rustle when they land; blood, of a hit or
     * an explosion, falls.
     */
    public static void onRegisterParticles(RegisterParticleProvidersEvent event) {
        event.register(ModParticles.SPARK_PARTICLE.get(), FlickerParticle.Provider::new);
        event.register(ModParticles.SURRENDER_PAPER.get(), PaperParticle.Provider::new);
        event.register(ModParticles.BLOOD_PARTICLE.get(), BloodParticle::provider);
        event.register(ModParticles.EXPLOSION_BLOOD_PARTICLE.get(), BloodParticle::provider);
    }

    /**
     * The entity renderers (the flame thrower's fire as the molotov flame) and the block-entity
     * renderers (the open crate shows its stored item, the tank blocks their models).
     */
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.FLAME_THROWER_FIRE.get(), FlameRenderer::new);
        // The dead lie as corpses: the owner's skin (burned when bleeding) in a lying pose, with the game skin layer.
        event.registerEntityRenderer(ModEntities.DEAD_CORPSE_ENTITY.get(), app.render.entity.CorpseEntityRenderer::new);
        // The humanoid mobs (the aiming humanoid, the armoured soldier, the infected gunner with its
        // glowing eyes, the bot with its held item) and the infected dog.
        event.registerEntityRenderer(ModEntities.ANIMATED_ENTITY.get(), PlainHumanoidRenderer::new);
        event.registerEntityRenderer(ModEntities.SOLDIER_ENTITY.get(), ArmoredSoldierRenderer::new);
        event.registerEntityRenderer(ModEntities.GUNNER_ENTITY.get(), InfectedRendererParent::new);
        event.registerEntityRenderer(ModEntities.BOT_ENTITY.get(), SwitchingHumanoidRenderer::new);
        event.registerEntityRenderer(ModEntities.INFECTED_DOG_ENTITY.get(), DogRenderer::new);
        // The equipment put down and the planted bomb: their items drawn where they lie.
        event.registerEntityRenderer(ModEntities.AMMO_BAG_ENTITY.get(), context -> new AmmoBagEntityRenderer(context, context.m_174025_()));
        event.registerEntityRenderer(ModEntities.MEDICAL_BAG_ENTITY.get(), context -> new MedicalBagEntityRenderer(context, context.m_174025_()));
        event.registerEntityRenderer(ModEntities.LANDMINE_ENTITY.get(), context -> new LandmineEntityRenderer(context, context.m_174025_()));
        event.registerEntityRenderer(ModEntities.TIMED_BOMB_ENTITY.get(), context -> new BombEntityRenderer(context, context.m_174025_()));
        // The monkey bomb: a small rocking player model.
        event.registerEntityRenderer(ModEntities.MONKEY_BOMB_ENTITY.get(), app.render.entity.BobbingMobRenderer::new);
        // The vehicles: each drawn as its model block (the wreck once destroyed).
        Stream.of(ModEntities.SHERMAN_TANK, ModEntities.PANZERIV_TANK, ModEntities.CHIHA_TANK, ModEntities.LANCIA_1ZM,
                ModEntities.FLAK88_SHIELD, ModEntities.TYPE96_SHIELD)
                .forEach(type -> event.<app.vehicle.VehicleEntity>registerEntityRenderer(type.get(), app.render.entity.VehicleRenderer::new));
        event.registerBlockEntityRenderer(ModBlockEntities.PACKAGED_BLOCK_ENTITY.get(), ItemBlockEntityRenderer::new);
        // The tank model blocks: body and turret turned by block state and module yaw.
        Stream.of(ModBlockEntities.SHERMAN_BLOCK_ENTITY, ModBlockEntities.SHERMAN_DESTROYED_BLOCK_ENTITY,
                ModBlockEntities.PANZERIV_BLOCK_ENTITY, ModBlockEntities.PANZERIV_DESTROYED_BLOCK_ENTITY,
                ModBlockEntities.CHIHA_BLOCK_ENTITY, ModBlockEntities.CHIHA_DESTROYED_BLOCK_ENTITY,
                ModBlockEntities.FLAK88_SHIELD_BLOCK_ENTITY, ModBlockEntities.FLAK88_SHIELD_DESTROYED_BLOCK_ENTITY,
                ModBlockEntities.TYPE96_SHIELD_BLOCK_ENTITY, ModBlockEntities.TYPE96_SHIELD_DESTROYED_BLOCK_ENTITY,
                ModBlockEntities.LANCIA_1ZM_BLOCK_ENTITY)
                .forEach(type -> event.<BlockEntityLabel>registerBlockEntityRenderer(type.get(), TurretBlockRenderer::new));
    }

    /**
     * The model layers of the mod's own models: the gunner's eyes (a humanoid), the dog and the
     * backpack.
     */
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(InfectedEyesLayer.eyesLayerLocation,
                () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64));
        event.registerLayerDefinition(DogModel.LAYER_LOCATION, DogModel::createBodyLayer);
        event.registerLayerDefinition(client.render.layer.BfModelLayers.BACKPACK, bf.backpack.BackpackModel::createBodyLayer);
    }

    /**
     * The team name tags: players, bots and each vehicle type (client setup).
     */
    public static void registerNameTags() {
        NameTagRenderer.register(EntityType.f_20532_, new PlayerNameTagRenderer());
        NameTagRenderer.register(ModEntities.BOT_ENTITY.get(), new BotNameTagRenderer());
        VehicleNameTagRenderer vehicleTags = new VehicleNameTagRenderer();
        Stream.of(ModEntities.SHERMAN_TANK, ModEntities.PANZERIV_TANK, ModEntities.CHIHA_TANK, ModEntities.LANCIA_1ZM,
                ModEntities.FLAK88_SHIELD, ModEntities.TYPE96_SHIELD).forEach(type -> NameTagRenderer.register(type.get(), vehicleTags));
    }

    private static bf.render.GunRenderer<app.item.GunItem> gunRenderer;

    /**
     * The guns' client extensions (each gun gives them in initializeClient): one gun renderer,
     * built on first use, draws every gun with its features.
     */
    public static net.minecraftforge.client.extensions.common.IClientItemExtensions gunRendering() {
        return new net.minecraftforge.client.extensions.common.IClientItemExtensions() {
            @Override
            public net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (gunRenderer == null) {
                    gunRenderer = new bf.render.GunRenderer<>();
                }
                return gunRenderer;
            }
        };
    }
}
