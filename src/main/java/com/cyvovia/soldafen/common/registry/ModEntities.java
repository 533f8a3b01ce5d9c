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
    /** The head hitbox that follows a player or bot (headshots). */
    public static final RegistryObject<EntityType<bf.entities.CorpseEntity>> DEAD_CORPSE_ENTITY = projectile("dead_corpse", bf.entities.CorpseEntity::new, 0.6F);
    public static final RegistryObject<EntityType<bf.entities.HeadEntity>> HEAD_ENTITY = projectile("head", bf.entities.HeadEntity::new, 0.5F);
    /** The monkey bomb: a player model drawn at 0.35 scale (BobbingMobRenderer), so 0.35 of a player's size. */
    public static final RegistryObject<EntityType<bf.entities.MonkeyBombEntity>> MONKEY_BOMB_ENTITY = ENTITIES.register("monkey_bomb", () -> EntityType.Builder.m_20704_(bf.entities.MonkeyBombEntity::new, MobCategory.MISC).m_20699_(0.21F, 0.63F).m_20712_("bf:monkey_bomb"));
    /** The tanks the maps spawn for their sides. */
    public static final RegistryObject<EntityType<bf.tank.ShermanTank>> SHERMAN_TANK = vehicle("sherman_tank", bf.tank.ShermanTank::new);
    public static final RegistryObject<EntityType<bf.tank.ChihaTankEntity>> CHIHA_TANK = vehicle("chiha_tank", bf.tank.ChihaTankEntity::new);
    public static final RegistryObject<EntityType<bf.tank.PanzerIvTank>> PANZERIV_TANK = vehicle("panzeriv_tank", bf.tank.PanzerIvTank::new);
    public static final RegistryObject<EntityType<bf.tank.LanciaEntity>> LANCIA_1ZM = vehicle("lancia_1zm", bf.tank.LanciaEntity::new);
    public static final RegistryObject<EntityType<bf.tank.Flak88ShieldEntity>> FLAK88_SHIELD = vehicle("flak88_shield", bf.tank.Flak88ShieldEntity::new);
    public static final RegistryObject<EntityType<bf.tank.Type96Tank>> TYPE96_SHIELD = vehicle("type96_shield", bf.tank.Type96Tank::new);
    /** What the tank guns fire: the shell, and the Type 96's anti-air rocket. */
    public static final RegistryObject<EntityType<bf.projectile.ShellEntity>> SHELL_ENTITY = projectile("shell", bf.projectile.ShellEntity::new, 0.25F);
    public static final RegistryObject<EntityType<bf.projectile.ShellEntity>> ANTI_AIR_ROCKET_ENTITY = projectile("anti_air_rocket", bf.projectile.ShellEntity::new, 0.25F);
    /** The shells an air strike brings down. */
    public static final RegistryObject<EntityType<bf.artillery.ArtilleryProjectile>> ARTILLERY_SHELL_ENTITY = projectile("artillery_shell", bf.artillery.ArtilleryProjectile::new, 0.25F);
    /** The equipment players put down: ammo bag, medical bag and landmine. */
    public static final RegistryObject<EntityType<bf.equipment.AmmoBagEntity>> AMMO_BAG_ENTITY = projectile("ammo_bag", bf.equipment.AmmoBagEntity::new, 0.5F);
    public static final RegistryObject<EntityType<bf.equipment.MedicalBagEntity>> MEDICAL_BAG_ENTITY = projectile("medical_bag", bf.equipment.MedicalBagEntity::new, 0.5F);
    public static final RegistryObject<EntityType<bf.equipment.LandmineEntity>> LANDMINE_ENTITY = projectile("landmine", bf.equipment.LandmineEntity::new, 0.5F);
    public static final RegistryObject<EntityType<game.bomb.TimedBomb>> TIMED_BOMB_ENTITY = projectile("timed_bomb", game.bomb.TimedBomb::new, 0.5F);
    public static final RegistryObject<EntityType<soldafen.bot.BotEntity>> BOT_ENTITY = ENTITIES.register("bot", () -> EntityType.Builder.m_20704_(soldafen.bot.BotEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("bf:bot"));
    /** The two nextbots of the randomat (the same hunter, two faces). */
    public static final RegistryObject<EntityType<bf.entity.NextbotEntity>> NEXTBOT_OBUNGA_ENTITY = ENTITIES.register("nextbot_obunga", () -> EntityType.Builder.m_20704_(bf.entity.NextbotEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("bf:nextbot_obunga"));
    public static final RegistryObject<EntityType<bf.entity.NextbotEntity>> NEXTBOT_MICHAEL_ENTITY = ENTITIES.register("nextbot_michael", () -> EntityType.Builder.m_20704_(bf.entity.NextbotEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("bf:nextbot_michael"));
    /** The humanoid mobs drawn by the humanoid renderers: the aiming humanoid, the patrol soldier, the infected gunner and dog. */
    public static final RegistryObject<EntityType<bf.entity.AnimatedEntity>> ANIMATED_ENTITY = ENTITIES.register("animated", () -> EntityType.Builder.m_20704_(bf.entity.AnimatedEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("bf:animated"));
    public static final RegistryObject<EntityType<soldafen.patrol.SoldierEntity>> SOLDIER_ENTITY = ENTITIES.register("soldier", () -> EntityType.Builder.m_20704_(soldafen.patrol.SoldierEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("bf:soldier"));
    public static final RegistryObject<EntityType<bf.npc.Gunner>> GUNNER_ENTITY = ENTITIES.register("gunner", () -> EntityType.Builder.m_20704_(bf.npc.Gunner::new, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("bf:gunner"));
    public static final RegistryObject<EntityType<bf.enemy.InfectedDogEntity>> INFECTED_DOG_ENTITY = ENTITIES.register("infected_dog", () -> EntityType.Builder.m_20704_(bf.enemy.InfectedDogEntity::new, MobCategory.MISC).m_20699_(0.6F, 0.85F).m_20712_("bf:infected_dog"));

    /**
     * A small, miscellaneous (never spawned naturally) entity type: the thrown and fired things and
     * the cutscene camera.
     */
    /**
     * A vehicle: a large miscellaneous entity, three blocks wide and two and a half high.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> vehicle(String name, EntityType.EntityFactory<T> factory) {
        return ENTITIES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MISC).m_20699_(3.0F, 2.5F).m_20712_("bf:" + name));
    }

    private static <T extends Entity> RegistryObject<EntityType<T>> projectile(String name, EntityType.EntityFactory<T> factory, float size) {
        return ENTITIES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MISC).m_20699_(size, size).m_20712_("bf:" + name));
    }
}
