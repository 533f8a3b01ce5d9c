/*
 * Draws the MonkeyBombEntity with a player-shaped model that is shrunk, lowered and rocked from
 * side to side over time, by wrapping the parent renderer's drawing in its own transforms.
 */
package app.render.entity;

import app.model.pose.ProceduralPlayerModel;
import bf.entities.MonkeyBombEntity;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import javax.annotation.Nonnull;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class BobbingMobRenderer extends ModelEntityRenderer<MonkeyBombEntity, ProceduralPlayerModel<MonkeyBombEntity>> {

    public BobbingMobRenderer(EntityRendererProvider.Context dispatcher) {
        // Each renderer instance builds one model here, from the baked layer
        // ModelLayers.f_171162_, and reuses it for every entity it draws.
        super(dispatcher, new ProceduralPlayerModel<>(dispatcher.m_174023_(ModelLayers.f_171162_), false));
    }

    @Override
    public void m_7392_(@Nonnull MonkeyBombEntity entity, float entityYaw, float partialTicks, @Nonnull PoseStack poseStack,
                              @Nonnull MultiBufferSource buffer, int packedLight) {
        // sin(t / 5) stays in -1..1 and repeats every 10π (about 31.4) units of animation time, so
        // the angle passed to m_122240_ below swings between -2 and 2.
        float sin = (float) Math.sin(GuiDraw.getAnimationTime() / 5.0F);
        // m_85836_ here and m_85849_ at the end bracket the transforms, so the super call draws
        // inside them.
        poseStack.m_85836_();
        poseStack.m_85841_(0.35f, 0.35f, 0.35f);
        poseStack.m_85837_(0.0, -0.65f, 0.0);
        poseStack.m_85845_(new Quaternion(Vector3f.f_122227_.m_122240_(2.0F * sin)));
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
