// Stand-in for Minecraft's particle options: what a spawned particle is.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
