/*
 * Draws a burning Molotov as one flat quad that fades in, grows with the entity's f_19797_ value
 * and cycles through five flame textures. The static block fills the texture list once when the
 * class loads. The draw method picks one entry from it each frame using the shared animation time,
 * while m_5478_ reports the first entry. Culling is bypassed, so the quad is drawn whatever the
 * view frustum.
 */
package app.render.entity;

import app.projectile.Molotov;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class FlameRenderer extends EntityRenderer<Molotov> {

    /**
     * Holds flame0 to flame4 in index order. Only the static block adds to it, and drawing reads
     * it by index.
     */
    private static final ObjectList<ResourceLocation> flameTextures = new ObjectArrayList<>();

    public FlameRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.15F;
        this.f_114478_ = 0.75F;
    }

    static {
        for (int i = 0; i < 5; i++) {
            flameTextures.add(SoldaFen.resourceLocation("textures/models/entities/flame" + i + ".png"));
        }
    }

    /**
     * Emits one corner of the quad on the z = 0 plane with white colour, so only alpha and the
     * texture set its look. The normal is a fixed (0, 1, 0) transformed by normalMatrix.
     */
    private static void addVertex(@Nonnull VertexConsumer consumer, @Nonnull Matrix4f matrix, @Nonnull Matrix3f normalMatrix, float x, float y, float alpha, float u, float v, int packedLight) {
        consumer.m_85982_(matrix, x, y, (float) 0)
                .m_85950_((float) 1, (float) 1, (float) 1, alpha)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_85977_(normalMatrix, 0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    @Override
    public boolean m_5523_(@Nonnull Molotov molotov, @Nonnull Frustum frustum, double camX, double camY, double camZ) {
        // Always true, whatever the frustum or camera position, so the flame is never culled.
        return true;
    }

    @Override
    public void m_7392_(Molotov molotov, float yaw, float partialTicks, @Nonnull PoseStack poseStack, @Nonnull MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        float minU = 0.0F;
        float maxU = 1.0F;
        float minV = 0.0F;
        float maxV = 1.0F;

        // At f_19797_ = 0 alpha is 0.1. At 6 it reaches 0.1 + 0.9 = 1.0, and the min holds it
        // there.
        float alpha = Math.min(1.0F, 0.1F + 0.15F * molotov.f_19797_);

        // Scale grows by 0.1 per unit of f_19797_ and caps at 3.0 from 30 onward. At 0 the quad
        // has zero size.
        float scale = Math.min(3.0F, 0.1F * molotov.f_19797_);
        poseStack.m_85841_(scale, scale, scale);
        poseStack.m_85845_(this.f_114476_.m_114470_());
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));

        // Animates by cycling through the flame textures over time
        int texID = (int) ((GuiDraw.getAnimationTime() / 3.0F) % flameTextures.size());
        // Casting after the float modulo keeps the index in 0..4 for non-negative time. Each
        // texture stays for 3 time units, so a full cycle takes 15.
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110467_(flameTextures.get(texID)));

        PoseStack.Pose posestack$pose = poseStack.m_85850_();
        Matrix4f matrix4f = posestack$pose.m_85861_();
        Matrix3f matrix3f = posestack$pose.m_85864_();

        // The quad spans x -0.5..0.5 and y -0.25..0.75, so it sits mostly above the origin. maxV
        // is on the bottom corners and minV on the top, which keeps the texture upright. The same
        // light constant is given to all four corners in place of packedLight.
        addVertex(vertexconsumer, matrix4f, matrix3f, -0.5F, -0.25F, alpha, minU, maxV, 15728880);
        addVertex(vertexconsumer, matrix4f, matrix3f, 0.5F, -0.25F, alpha, maxU, maxV, 15728880);
        addVertex(vertexconsumer, matrix4f, matrix3f, 0.5F, 0.75F, alpha, maxU, minV, 15728880);
        addVertex(vertexconsumer, matrix4f, matrix3f, -0.5F, 0.75F, alpha, minU, minV, 15728880);

        // The stack is restored before the super call, so super receives the untransformed pose.
        poseStack.m_85849_();
        super.m_7392_(molotov, yaw, partialTicks, poseStack, buffer, 15728880);
    }

    @Nonnull
    @Override
    public ResourceLocation m_5478_(@Nonnull Molotov entity) {
        // Returns the first frame only; the animated frame is chosen in the draw method, not here.
        return flameTextures.get(0);
    }
}
