/*
 * Models a short-lived particle that flickers while airborne and stops flickering once f_107218_
 * is set. The constructor fixes its starting fields, and each tick runs the parent tick first and
 * then updates either f_107230_ or the visible flag. Rendering skips the parent draw whenever
 * visible is false. Provider hands the shared sprite set to each new particle.
 */
package app.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nonnull;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FlickerParticle extends ParticleBase {
    /**
     * Starts true so the particle is drawn until the first airborne tick rolls a value.
     */
    private boolean visible = true;

    protected FlickerParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, double motionX, double motionY, double motionZ, SpriteSet sprites) {
        super(level, xCoord, yCoord, zCoord, motionX, motionY, motionZ);
        this.m_107268_(3.0F);
        this.m_108335_(sprites);
        this.f_107226_ = 0.3F;
        // Random per particle, in the range [0, 0.1).
        this.f_107663_ = (float) (0.1F * Math.random());
        this.f_107225_ = 80;
        this.f_107229_ = 0.9F;
        this.f_107228_ = 0.9F;
        this.f_107227_ = 0.9F;
        this.m_107250_(0.01F, 0.01F);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (this.f_107218_) {
            // While f_107218_ holds, visible is no longer rolled, so the particle keeps whichever
            // state its last airborne tick chose.
            this.f_107230_ = Mth.m_14179_(0.1F, this.f_107230_, 0.0F);
        } else {
            // Randomly shown or hidden each tick while airborne, giving a flicker
            this.visible = Math.random() < 0.5;
        }
    }

    @Override
    public void m_5744_(@Nonnull VertexConsumer consumer, @Nonnull Camera camera, float partialTicks) {
        // A hidden particle emits no vertices at all for that frame.
        if (this.visible) {
            super.m_5744_(consumer, camera, partialTicks);
        }
    }

    public @Nonnull ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    protected int m_6355_(float partialTick) {
        // Returns the same value for every partialTick.
        return 15728880;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(@Nonnull SimpleParticleType particleType, @Nonnull ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new FlickerParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
