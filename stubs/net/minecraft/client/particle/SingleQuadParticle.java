// Stand-in for Minecraft's single-quad particle: a camera-facing quad of quadSize around the particle.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public abstract class SingleQuadParticle extends Particle {
    protected float f_107663_;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
        this.f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;
    }

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;
    }

    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTick) {
        Vec3 cam = camera.m_90583_();
        float x = (float) (Mth.m_14139_(partialTick, f_107209_, f_107212_) - cam.m_7096_());
        float y = (float) (Mth.m_14139_(partialTick, f_107210_, f_107213_) - cam.m_7098_());
        float z = (float) (Mth.m_14139_(partialTick, f_107211_, f_107214_) - cam.m_7094_());
        Quaternion rotation = new Quaternion(camera.m_90591_());
        if (f_107231_ != 0.0F) {
            rotation.m_80148_(Vector3f.f_122227_.m_122270_(Mth.m_14179_(partialTick, f_107204_, f_107231_)));
        }
        Vector3f[] corners = {new Vector3f(-1F, -1F, 0F), new Vector3f(-1F, 1F, 0F), new Vector3f(1F, 1F, 0F), new Vector3f(1F, -1F, 0F)};
        float size = m_5902_(partialTick);
        float[][] uv = {{m_5970_(), m_5951_()}, {m_5970_(), m_5950_()}, {m_5952_(), m_5950_()}, {m_5952_(), m_5951_()}};
        int light = m_6355_(partialTick);
        for (int i = 0; i < 4; i++) {
            corners[i].m_122251_(rotation);
            corners[i].m_122261_(size);
            corners[i].m_122272_(x, y, z);
            consumer.m_5483_(corners[i].m_122239_(), corners[i].m_122260_(), corners[i].m_122269_())
                    .m_7421_(uv[i][0], uv[i][1]).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_).m_85969_(light).m_5752_();
        }
    }

    /** getQuadSize */
    public float m_5902_(float partialTick) {
        return f_107663_;
    }

    /** getU0 */
    protected abstract float m_5970_();

    /** getU1 */
    protected abstract float m_5952_();

    /** getV0 */
    protected abstract float m_5951_();

    /** getV1 */
    protected abstract float m_5950_();
}
