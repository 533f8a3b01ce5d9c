/*
 * Abstract humanoid renderer for MonkeyBombEntity types that ignores the entity and always returns
 * one fixed monkey-bomb texture. Subclasses supply the model, and the constructor passes 0.1 where
 * the other humanoid renderers pass 0.5.
 */
package app.render.entity;

import com.cyvovia.soldafen.SoldaFen;

import javax.annotation.Nonnull;

import bf.entities.MonkeyBombEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class ModelEntityRenderer<T extends MonkeyBombEntity, M extends HumanoidModel<T>>
		extends HumanoidMobRenderer<T, M> {

	private static final ResourceLocation TEXTURE = SoldaFen.resourceLocation("textures/models/entities/monkeybomb/monkeybomb.png");

	protected ModelEntityRenderer(
			EntityRendererProvider.Context context,
			M model
	) {
		super(context, model, 0.1f);
	}

	@Nonnull
	public final ResourceLocation getTexture(final @Nonnull MonkeyBombEntity device) {
		return TEXTURE;
	}

	/**
	 * Takes any Mob but casts it to MonkeyBombEntity, so a mob of another type throws
	 * ClassCastException.
	 */
	@Nonnull
	public ResourceLocation m_5478_(@Nonnull Mob mob) {
		return getTexture((MonkeyBombEntity) mob);
	}

	@Override
	@Nonnull
	public ResourceLocation m_5478_(@Nonnull T entity) {
		return getTexture((MonkeyBombEntity) entity);
	}
}
