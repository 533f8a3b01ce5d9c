package app.particle;

import javax.annotation.Nonnull;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A drop of blood (a bullet hit, a settling corpse, a gore explosion): dark red, it falls and is
 * gone after two seconds.
 */
@OnlyIn(Dist.CLIENT)
public class BloodParticle extends ParticleBase {
    protected BloodParticle(ClientLevel level, double x, double y, double z, double motionX, double motionY, double motionZ, SpriteSet sprites) {
        super(level, x, y, z, motionX, motionY, motionZ);
        this.m_108335_(sprites);
        this.f_107227_ = 0.5F;
        this.f_107228_ = 0.0F;
        this.f_107229_ = 0.0F;
        this.f_107226_ = 1.0F;
        this.f_107225_ = 40;
    }

    public @Nonnull ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    /**
     * The provider of a blood type: each drop gets a sprite of the type's set.
     */
    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new BloodParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
    }
}
