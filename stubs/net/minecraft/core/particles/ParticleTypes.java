// Stand-in for Minecraft's built-in particle types that the mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123755_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123756_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123759_ = new SimpleParticleType(false);
    /** EXPLOSION */
    public static final SimpleParticleType f_123812_ = new SimpleParticleType(true);
    /** ASH */
    public static final SimpleParticleType f_123783_ = new SimpleParticleType(false);
    /** WHITE_ASH */
    public static final SimpleParticleType f_123790_ = new SimpleParticleType(false);
    /** SNOWFLAKE */
    public static final SimpleParticleType f_175821_ = new SimpleParticleType(false);
    /** SMOKE */
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(false);
    /** CAMPFIRE_COSY_SMOKE */
    public static final SimpleParticleType f_123796_ = new SimpleParticleType(true);
    /** EXPLOSION_EMITTER */
    public static final SimpleParticleType f_123813_ = new SimpleParticleType(true);
}
