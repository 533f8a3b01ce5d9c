/*
 * Base for render layers drawn on Gunner entities with an InfectedHumanoidModel. The inherited
 * render hook m_6494_ passes each of its arguments unchanged to the abstract renderLayer, so
 * subclasses such as the eyes layer only implement renderLayer.
 */
package client.render.layer;

import app.model.aim.InfectedHumanoidModel;
import bf.npc.Gunner;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.Entity;

public abstract class AbstractHumanoidLayer extends RenderLayer<Gunner, InfectedHumanoidModel> {
    public AbstractHumanoidLayer(RenderLayerParent<Gunner, InfectedHumanoidModel> renderLayerParent) {
        super(renderLayerParent);
    }

    /**
     * Takes the same arguments as m_6494_, with the entity typed as Gunner and the floats kept in
     * the caller's order.
     */
    public abstract void renderLayer(@Nonnull PoseStack pPoseStack,
                                     @Nonnull MultiBufferSource pBuffer,
                                     int pPackedLight,
                                     @Nonnull Gunner gunner,
                                     float f,
                                     float f1,
                                     float f2,
                                     float f3,
                                     float f4,
                                     float f5);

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
        // Only forwards; a subclass that overrides m_6494_ again must still call renderLayer
        // itself.
        this.renderLayer(pPoseStack, pBuffer, pPackedLight, entity, f, f1, f2, f3, f4, f5);
    }
}
