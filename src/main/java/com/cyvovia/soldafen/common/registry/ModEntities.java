package com.cyvovia.soldafen.common.registry;

import app.projectile.Molotov;
import bf.entities.CutsceneCamera;
import bf.entity.DeployableEntity;
import bf.entity.RocketEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's entity types, registered in the bf namespace on the mod bus.
 */
public class ModEntities {

    /**
     * Must stay above the constants: each of them registers into it while the class loads.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bf");

    public static final RegistryObject<EntityType<DeployableEntity>> FRAG_GRENADE_ENTITY = projectile("frag_grenade", DeployableEntity::new, 0.25F);
    public static final RegistryObject<EntityType<DeployableEntity>> DECOY_GRENADE_ENTITY = projectile("decoy_grenade", DeployableEntity::new, 0.25F);
    public static final RegistryObject<EntityType<DeployableEntity>> FIRE_GRENADE_ENTITY = projectile("fire_grenade", DeployableEntity::new, 0.25F);
    public static final RegistryObject<EntityType<DeployableEntity>> FLASH_GRENADE_ENTITY = projectile("flash_grenade", DeployableEntity::new, 0.25F);
    public static final RegistryObject<EntityType<DeployableEntity>> SMOKE_GRENADE_ENTITY = projectile("smoke_grenade", DeployableEntity::new, 0.25F);
    public static final RegistryObject<EntityType<DeployableEntity>> HOLY_HAND_GRENADE_ENTITY = projectile("holy_hand_grenade", DeployableEntity::new, 0.25F);
    public static final RegistryObject<EntityType<RocketEntity>> ROCKET_ENTITY = projectile("rocket", RocketEntity::new, 0.25F);
    public static final RegistryObject<EntityType<RocketEntity>> MELON_ROCKET_ENTITY = projectile("melon_rocket", RocketEntity::new, 0.5F);
    public static final RegistryObject<EntityType<Molotov>> FLAME_THROWER_FIRE = projectile("flame_thrower_fire", Molotov::new, 0.25F);
    public static final RegistryObject<EntityType<CutsceneCamera>> CAMERA_ENTITY = projectile("camera", CutsceneCamera::new, 0.1F);
    public static final RegistryObject<EntityType<game.bomb.TimedBomb>> TIMED_BOMB_ENTITY = projectile("timed_bomb", game.bomb.TimedBomb::new, 0.5F);

    /**
     * A small, miscellaneous (never spawned naturally) entity type: the thrown and fired things and
     * the cutscene camera.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> projectile(String name, EntityType.EntityFactory<T> factory, float size) {
        return ENTITIES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MISC).m_20699_(size, size).m_20712_("bf:" + name));
    }
}
