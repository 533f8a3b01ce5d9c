package bf.render;

import app.model.player.ItemAwarePlayerModel;

import client.render.layer.PlayerSkinRenderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The mod's player renderer, put in place of the game's own by the player model swapper: the wide
 * or slim item-aware player model (aim pose, lobby pose, the held item's pose) with the game skin,
 * backpack and rank layer, and the first-person arms drawn with the held gun.
 */
@OnlyIn(Dist.CLIENT)
public class PlayerModelRenderer extends PlayerRenderer {

    public PlayerModelRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, slim);
        this.f_115290_ = new ItemAwarePlayerModel(context.m_174023_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim);
        this.m_115326_(new PlayerSkinRenderer(context, this, (ItemAwarePlayerModel) this.f_115290_, slim));
    }

    /**
     * The right arm and its sleeve, as they hold a gun from the hip.
     */
    public void renderArms(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player) {
        this.renderArm(poseStack, buffer, packedLight, player, this.f_115290_.f_102811_, this.f_115290_.f_103375_);
    }

    /**
     * Both arms, as they hold a gun up to the scope.
     */
    public void renderScopedArms(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player) {
        this.renderArm(poseStack, buffer, packedLight, player, this.f_115290_.f_102811_, this.f_115290_.f_103375_);
        this.renderArm(poseStack, buffer, packedLight, player, this.f_115290_.f_102812_, this.f_115290_.f_103374_);
    }

    private void renderArm(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, ModelPart arm, ModelPart sleeve) {
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110446_(this.m_5478_(player)));
        arm.f_104203_ = 0.0F;
        sleeve.m_104315_(arm);
        arm.m_104301_(poseStack, consumer, packedLight, OverlayTexture.f_118083_);
        sleeve.m_104301_(poseStack, buffer.m_6299_(RenderType.m_110473_(this.m_5478_(player))), packedLight, OverlayTexture.f_118083_);
    }
}
