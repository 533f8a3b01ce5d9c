/*
 * Animates and draws a paper sprite that sways as it falls, then fades out after f_107218_ is set.
 * Each tick writes fresh values to f_107215_, f_107216_ and f_107217_ before the parent tick runs.
 * The first grounded tick may play a landing sound, and later ticks lower f_107230_ until
 * m_107274_ is called. While airborne, f_107230_ climbs toward 1. Rendering builds its own quad,
 * tumbled by sine rotations seeded from GuiDraw.getRenderTime() and the object's hashCode.
 */
package app.particle;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import javax.annotation.Nonnull;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PaperParticle extends TextureSheetParticle {
    /**
     * Ensures the 50% landing-sound roll happens at most once per particle.
     */
    private boolean soundPlayed = false;

    protected PaperParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, double motionX, double motionY, double motionZ, SpriteSet sprites) {
        super(level, xCoord, yCoord, zCoord, motionX, motionY, motionZ);
        this.m_108335_(sprites);
        this.f_107230_ = 0.0F;
        this.f_107663_ = 0.25F;
        this.f_107225_ = 800;
        this.f_107229_ = 0.9F;
        this.f_107228_ = 0.9F;
        this.f_107227_ = 0.9F;
        this.f_107219_ = true;
    }

    @Override
    public void m_5744_(@Nonnull VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        // Adding hashCode()/60 puts particles out of step with each other; a hashCode of 600
        // shifts the seed by 10.
        float rotSeed = GuiDraw.getRenderTime() + this.hashCode() / 60.0F;
        // The divisors 20, 25 and 30 give each axis a different period, so the three sines rarely
        // line up; each result lies in [-1, 1].
        float rotationX = (float) Math.sin(rotSeed / 20.0F);
        float rotationY = (float) Math.sin(rotSeed / 25.0F);
        float rotationZ = (float) Math.sin(rotSeed / 30.0F);
        Vec3 cameraPos = camera.m_90583_();
        // Each coordinate is m_14139_ of partialTicks between two position fields, minus the
        // matching cameraPos component, so the vertices end up relative to cameraPos.
        float particleX = (float) (Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPos.m_7096_());
        float particleY = (float) (Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPos.m_7098_());
        float particleZ = (float) (Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPos.m_7094_());
        // Starts from camera.m_90591_() and then multiplies in the X, Y and Z rotations in that
        // order; quaternion products do not commute, so reordering them changes the tumble.
        Quaternion rotation = new Quaternion(camera.m_90591_());
        rotation.m_80148_(Vector3f.f_122223_.m_122270_(rotationX));
        rotation.m_80148_(Vector3f.f_122225_.m_122270_(rotationY));
        rotation.m_80148_(Vector3f.f_122227_.m_122270_(rotationZ));
        Vector3f rotationVector = new Vector3f(-1.0F, -1.0F, 0.0F);
        rotationVector.m_122251_(rotation);
        // Corners of a 2 by 2 square in the z = 0 plane, listed in the order in which they are
        // emitted below.
        Vector3f[] vectors = new Vector3f[]{
                new Vector3f(-1.0F, -1.0F, 0.0F),
                new Vector3f(-1.0F, 1.0F, 0.0F),
                new Vector3f(1.0F, 1.0F, 0.0F),
                new Vector3f(1.0F, -1.0F, 0.0F)
        };
        float quadSize = this.m_5902_(partialTicks);
        // Each corner is rotated, then scaled by quadSize, then translated. Translating before
        // rotating would swing the quad around the camera-relative origin instead of its own
        // centre.
        for (int i = 0; i < 4; ++i) {
            Vector3f vector3f1 = vectors[i];
            vector3f1.m_122251_(rotation);
            vector3f1.m_122261_(quadSize);
            vector3f1.m_122272_(particleX, particleY, particleZ);
        }
        // The corners map to (u0,v0), (u0,v1), (u1,v1) and (u1,v0) in turn, matching their signs:
        // -1 goes with u0 or v0, and +1 goes with u1 or v1.
        float u1 = this.m_5970_();
        float u0 = this.m_5952_();
        float v1 = this.m_5951_();
        float v0 = this.m_5950_();
        // Computed once and shared by all four vertices.
        int packedLight = this.m_6355_(partialTicks);
        vertexConsumer.m_5483_((vectors[0]).m_122239_(), (vectors[0]).m_122260_(), (vectors[0]).m_122269_())
                .m_7421_(u0, v0)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
                .m_85969_(packedLight)
                .m_5752_();
        vertexConsumer.m_5483_((vectors[1]).m_122239_(), (vectors[1]).m_122260_(), (vectors[1]).m_122269_())
                .m_7421_(u0, v1)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
                .m_85969_(packedLight)
                .m_5752_();
        vertexConsumer.m_5483_((vectors[2]).m_122239_(), (vectors[2]).m_122260_(), (vectors[2]).m_122269_())
                .m_7421_(u1, v1)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
                .m_85969_(packedLight)
                .m_5752_();
        vertexConsumer.m_5483_((vectors[3]).m_122239_(), (vectors[3]).m_122260_(), (vectors[3]).m_122269_())
                .m_7421_(u1, v0)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
                .m_85969_(packedLight)
                .m_5752_();
    }

    @Override
    public void m_5989_() {
        float rotSeed = GuiDraw.getRenderTime() + this.hashCode() / 60.0F;
        // Slow sideways sway plus a random falling speed
        float driftX = (float) Math.sin((rotSeed + this.f_107212_) / 240.0);
        // Adding f_107212_ and f_107213_ makes particles at different positions sway differently.
        // The larger divisors make this sway much slower than the render tumble.
        float driftZ = (float) Math.sin((rotSeed + this.f_107213_) / 260.0);
        // With driftX in [-1, 1], the result lies in [-0.045, 0.025], so the drift leans slightly
        // toward negative values.
        this.f_107215_ = -0.01F + 0.035 * driftX;
        // A new value in (-0.07, 0] is drawn on every tick.
        this.f_107216_ = -(0.07F * Math.random());
        this.f_107217_ = -0.01F + 0.035 * driftZ;
        // The fields are set before the parent tick so that the parent tick uses this tick's
        // values.
        super.m_5989_();
        if (this.f_107218_) {
            if (!this.soundPlayed) {
                this.soundPlayed = true;
                if (Math.random() < 0.5) {
                    this.f_107208_.m_7785_(this.f_107212_, this.f_107213_, this.f_107214_, ModSounds.SOUND_PARTICLE_SURRENDER_PAPER_FALL.get(), SoundSource.AMBIENT, 1.0F, 1.0F, false);
                }
            }
            // Starting from 1.0, it takes 40 grounded ticks at 0.025 each to reach zero.
            this.f_107230_ -= 0.025F;
            if (this.f_107230_ <= 0.0F) {
                // Called on the first tick at which f_107230_ is at or below zero.
                this.m_107274_();
            }
        } else {
            // Starting from 0, it takes about 100 airborne ticks at 0.01 each to reach the cap.
            this.f_107230_ += 0.01F;
            if (this.f_107230_ > 1.0F) {
                this.f_107230_ = 1.0F;
            }
        }
    }

    public @Nonnull ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(@Nonnull SimpleParticleType particleType, @Nonnull ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new PaperParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
