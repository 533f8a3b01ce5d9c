/*
 * Renders BotEntity types and draws leaders with a second InfectedMobModel by briefly replacing
 * the renderer's model field for that one draw. Both models come from the constructor, which also
 * adds a HeldItemLayer. Textures come from TexturedHumanoidRenderer.
 */
package soldafen.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import soldafen.bot.BotEntity;
import app.model.aim.InfectedMobModel;
import client.render.layer.HeldItemLayer;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A bot renderer that swaps to a second model for leaders
 */
@OnlyIn(Dist.CLIENT)
public final class SwitchingHumanoidRenderer extends TexturedHumanoidRenderer<BotEntity, InfectedMobModel> {

	/**
	 * Baked with the flag true from the same ModelLayers entry that CorpseEntityRenderer uses for
	 * its slim model.
	 */
	private final InfectedMobModel crouchedModel;

	public SwitchingHumanoidRenderer(EntityRendererProvider.Context context) {
		super(context, new InfectedMobModel(context.m_174023_(ModelLayers.f_171162_), false));
		this.crouchedModel = new InfectedMobModel(context.m_174023_(ModelLayers.f_171166_), true);
		m_115326_(new HeldItemLayer(this, context));
	}

	public void renderModel(BotEntity entity, float entityYaw, float partialTicks, @Nonnull PoseStack pMatrixStack, @Nonnull MultiBufferSource source, int packedLight) {
		// The model field belongs to the single renderer instance, so the original is kept here
		// and put back after drawing; otherwise every bot drawn afterwards would use the leader
		// model.
		final InfectedMobModel model = this.f_115290_;
		if(entity.isLeader()) {
			this.f_115290_ = this.crouchedModel;
		}
		super.m_7392_(entity, entityYaw, partialTicks, pMatrixStack, source, packedLight);
		this.f_115290_ = model;
	}

	@Override
	public void m_7392_(BotEntity mob, float entityYaw, float partialTicks, @Nonnull PoseStack pMatrixStack, @Nonnull MultiBufferSource source, int packedLight) {
		renderModel(mob, entityYaw, partialTicks, pMatrixStack, source, packedLight);
	}
}
