/*
 * Draws a second humanoid model over infected Gunner entities using a per-gunner "_bright" texture
 * at a fixed light value. Each frame the eyes model is handed to the parent model and then
 * animated with the parent's arguments. It then copies the parent's properties through
 * ModelHelper, switches one part's flag on, and renders. All of this happens inside a single push
 * and pop of the pose stack.
 */
package client.render.layer;

import app.model.aim.InfectedHumanoidModel;
import bf.npc.Gunner;
import soldafen.client.render.InfectedRendererParent;
import client.util.ModelHelper;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nonnull;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;

public class InfectedEyesLayer extends AbstractHumanoidLayer {
    /**
     * Public and static, so every instance and every registration of the eyes model layer share
     * this one location.
     */
    public static ModelLayerLocation eyesLayerLocation =
            new ModelLayerLocation(SoldaFen.resourceLocation("infected"), "eyes_layer");

    public final HumanoidModel<Gunner> eyesModel;

    public InfectedEyesLayer(InfectedRendererParent renderer, EntityRendererProvider.Context context) {
        super(renderer);
        // Baked once from the context when the layer is built and reused on every frame.
        this.eyesModel = new HumanoidModel<>(context.m_174023_(eyesLayerLocation));
    }

    @Override
    public void renderLayer(@Nonnull PoseStack pPoseStack,
                            @Nonnull MultiBufferSource pBuffer,
                            int pPackedLight,
                            @Nonnull Gunner gunner,
                            float f,
                            float f1,
                            float f2,
                            float f3,
                            float f4,
                            float f5) {
        // Pushed here and popped at the end of renderLayer, so any pose changes made while drawing
        // do not leak to later layers.
        pPoseStack.m_85836_();

        // The parent renderer's model, which already holds the pose for this frame.
        final InfectedHumanoidModel parentModel = this.m_117386_();

        parentModel.m_102872_(this.eyesModel);

        // Both calls reuse the parent's float arguments, so the eyes move in step with the body.
        this.eyesModel.m_6839_(gunner, f, f1, f2);
        this.eyesModel.m_6973_(gunner, f, f1, f3, f4, f5);

        // Comes after the animation calls, so the values copied from the parent are the ones that
        // end up drawn.
        ModelHelper.copyModelProperties(eyesModel, parentModel);

        // Set after the copy so that the copy cannot switch this part's flag back off.
        this.eyesModel.f_102809_.f_104207_ = true;

        // Eyes are drawn at a fixed light level so they stay bright in the dark
        this.renderEyesModel(pPoseStack, pBuffer, 256, this.eyesModel, gunner);

        pPoseStack.m_85849_();
    }

    /**
     * Texture is resolved per call from the gunner, so gunners with different texture names get
     * different eye textures from one layer.
     */
    private void renderEyesModel(PoseStack pPoseStack,
                          MultiBufferSource multiBufferSource,
                          int pPackedLight,
                          EntityModel<Gunner> model,
                          Gunner gunner) {
        // Example: directory "a" and name "b" resolve to
        // textures/models/entities/infected/a/b_bright.png in the mod's namespace.
        VertexConsumer vertexconsumer = multiBufferSource
                .m_6299_(RenderType
                        .m_110488_(SoldaFen.resourceLocation("textures/models/entities/infected/"
                                + gunner.getTextureDirectory() +
                                "/" + gunner.getTextureName() +
                                "_bright.png")));
        // Colour and alpha are all 1.0, so the texture is not tinted.
        model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Same forwarding as the inherited AbstractHumanoidLayer method, with the arguments unchanged.
     */
    @Override
    public void m_6494_(@Nonnull PoseStack pPoseStack,
                        @Nonnull MultiBufferSource pBuffer,
                        int pPackedLight,
                        @Nonnull Gunner entity,
                        float f,
                        float f1,
                        float f2,
                        float f3,
                        float f4,
                        float f5) {
        this.renderLayer(pPoseStack, pBuffer, pPackedLight, entity, f, f1, f2, f3, f4, f5);
    }
}
