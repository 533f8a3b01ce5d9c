// Stand-in for Minecraft's particle options: what a spawned particle is made from.
package net.minecraft.core.particles;

public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();
}
