/*
 * Base for render layers drawn on BotEntity with an InfectedMobModel. The inherited render hook
 * m_6494_ hands its ten arguments unchanged and in the same order to the abstract renderLayer, so
 * a subclass only has to implement renderLayer.
 */
package client.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import app.model.aim.InfectedMobModel;
import soldafen.bot.BotEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.Entity;

public abstract class AbstractEntityLayer extends RenderLayer<BotEntity, InfectedMobModel> {
    public AbstractEntityLayer(RenderLayerParent<BotEntity, InfectedMobModel> renderLayerParent) {
        super(renderLayerParent);
    }

    /**
     * Receives exactly what m_6494_ was given: the pose stack, the buffer source, the packed
     * light, the entity and the six float values.
     */
    public abstract void renderLayer(@Nonnull PoseStack pPoseStack,
                                     @Nonnull MultiBufferSource pBuffer,
                                     int pPackedLight,
                                     @Nonnull BotEntity entity,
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
                        @Nonnull BotEntity entity,
                        float f,
                        float f1,
                        float f2,
                        float f3,
                        float f4,
                        float f5) {
        // Plain forwarding with no state of its own; any setup or pose pushing is the subclass's
        // job.
        this.renderLayer(pPoseStack, pBuffer, pPackedLight, entity, f, f1, f2, f3, f4, f5);
    }
}
