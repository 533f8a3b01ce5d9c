/*
 * Renders an InfectedDogEntity with a DogModel and one fixed texture. Every draw goes through
 * renderModel, which prepares the model's animation from the entity and the partial tick before
 * handing over to the MobRenderer drawing. The shadow size is left to the constructor's caller.
 */
package soldafen.client.render;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import bf.enemy.InfectedDogEntity;
import app.model.aim.DogModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class InfectedDogRenderer extends MobRenderer<InfectedDogEntity, DogModel> {

	private static final ResourceLocation TEXTURE = SoldaFen.resourceLocation("textures/models/entities/infected/dog.png");

	public InfectedDogRenderer(EntityRendererProvider.Context context, DogModel dogModel, float shadowRadius) {
		super(context, dogModel, shadowRadius);
	}

	public void renderModel(@Nonnull InfectedDogEntity entity, float y, float pt, @Nonnull PoseStack pMatrixStack, @Nonnull MultiBufferSource source, int packedLight) {
		// Must run before the superclass draw, because the one model instance is shared by all
		// dogs and has to be set from this entity's f_20925_, f_20924_ and partial tick first.
		this.f_115290_.prepareAnimation(entity, entity.f_20925_, entity.f_20924_, pt);
		super.m_7392_(entity, y, pt, pMatrixStack, source, packedLight);
	}

	@Nonnull
	public final ResourceLocation getTexture(final @Nonnull InfectedDogEntity entity) {
		return TEXTURE;
	}

	// Every render overload forwards to renderModel with the concrete entity type
	@Nonnull
	@Override
	public ResourceLocation m_5478_(@Nonnull InfectedDogEntity entity) {
		return getTexture(entity);
	}

	@Override
	public void m_7392_(@Nonnull InfectedDogEntity entity, float entityYaw, float partialTicks, @Nonnull PoseStack poseStack, @Nonnull MultiBufferSource buffer, int packedLight) {
		renderModel(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}
}
