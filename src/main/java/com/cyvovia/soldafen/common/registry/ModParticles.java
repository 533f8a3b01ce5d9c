package com.cyvovia.soldafen.common.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's particle types, in the "bf" namespace. Their providers are set up on the client.
 */
public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "bf");

    public static final RegistryObject<SimpleParticleType> BLOOD_PARTICLE = simple("blood");
    public static final RegistryObject<SimpleParticleType> COLD_BREATH_PARTICLE = simple("cold_breath");
    public static final RegistryObject<SimpleParticleType> EXPLOSION_BLOOD_PARTICLE = simple("explosion_blood");
    public static final RegistryObject<SimpleParticleType> FAR_SMOKE_PARTICLE = simple("far_smoke");
    public static final RegistryObject<SimpleParticleType> GRENADE_FLASH_PARTICLE = simple("grenade_flash");
    public static final RegistryObject<SimpleParticleType> SPARK_PARTICLE = simple("spark");
    public static final RegistryObject<SimpleParticleType> SURRENDER_PAPER = simple("surrender_paper");

    private static RegistryObject<SimpleParticleType> simple(String name) {
        return PARTICLES.register(name, () -> new SimpleParticleType(false));
    }
}
