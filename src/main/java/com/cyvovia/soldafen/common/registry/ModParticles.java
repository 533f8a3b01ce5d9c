package com.cyvovia.soldafen.common.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's particle types, registered in the bf namespace on the mod bus. The far smoke of the
 * map effects is seen from any distance; the others only near the camera.
 */
public class ModParticles {

    /**
     * Must stay above the constants: each of them registers into it while the class loads.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "bf");

    public static final RegistryObject<SimpleParticleType> BLOOD_PARTICLE = simple("blood", false);
    public static final RegistryObject<SimpleParticleType> EXPLOSION_BLOOD_PARTICLE = simple("explosion_blood", false);
    public static final RegistryObject<SimpleParticleType> COLD_BREATH_PARTICLE = simple("cold_breath", false);
    public static final RegistryObject<SimpleParticleType> GRENADE_FLASH_PARTICLE = simple("grenade_flash", false);
    public static final RegistryObject<SimpleParticleType> SPARK_PARTICLE = simple("spark", false);
    public static final RegistryObject<SimpleParticleType> FAR_SMOKE_PARTICLE = simple("far_smoke", true);
    public static final RegistryObject<SimpleParticleType> SURRENDER_PAPER = simple("surrender_paper", false);

    private static RegistryObject<SimpleParticleType> simple(String name, boolean alwaysShow) {
        return PARTICLES.register(name, () -> new SimpleParticleType(alwaysShow));
    }
}
