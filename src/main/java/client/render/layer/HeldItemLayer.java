package client.render.layer;

import app.model.aim.InfectedMobModel;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import javax.annotation.Nonnull;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemStack;

import soldafen.bot.BotEntity;

/**
 * Draws a bot's main-hand item in its right hand, following the arm's pose.
 */
public class HeldItemLayer extends AbstractEntityLayer {
    private final ItemRenderer itemRenderer;

    public HeldItemLayer(RenderLayerParent<BotEntity, InfectedMobModel> renderLayerParent, EntityRendererProvider.Context context) {
        super(renderLayerParent);
        this.itemRenderer = context.m_174025_();
    }

    /**
     * Nothing is drawn for an empty hand. The item sits at the arm's joint, turned with the arm,
     * then laid along the hand as the game holds items.
     */
    @Override
    public void renderLayer(@Nonnull PoseStack pPoseStack, @Nonnull MultiBufferSource pBuffer, int pPackedLight, @Nonnull BotEntity entity,
                            float f, float f1, float f2, float f3, float f4, float f5) {
        ItemStack stack = entity.m_21205_();
        if (stack.m_41619_()) {
            return;
        }
        ModelPart arm = this.m_117386_().f_102811_;
        pPoseStack.m_85836_();
        pPoseStack.m_85837_(arm.f_104200_ / 16.0F, arm.f_104201_ / 16.0F, arm.f_104202_ / 16.0F);
        pPoseStack.m_85845_(Vector3f.f_122227_.m_122270_(arm.f_104205_));
        pPoseStack.m_85845_(Vector3f.f_122225_.m_122270_(arm.f_104204_));
        pPoseStack.m_85845_(Vector3f.f_122223_.m_122270_(arm.f_104203_));
        pPoseStack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
        pPoseStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
        pPoseStack.m_85837_(1.0F / 16.0F, 0.125, -0.625);
        this.itemRenderer.m_115143_(stack, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, false, pPoseStack, pBuffer, pPackedLight,
                OverlayTexture.f_118083_, this.itemRenderer.m_174264_(stack, entity.f_19853_, entity, entity.m_19879_()));
        pPoseStack.m_85849_();
    }
}
