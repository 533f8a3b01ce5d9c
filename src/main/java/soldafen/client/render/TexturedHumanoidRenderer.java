/*
 * Abstract humanoid renderer for BotEntity types whose texture comes from each entity's
 * getModelTexture rather than from a fixed resource.
 */
package soldafen.client.render;

import javax.annotation.Nonnull;

import soldafen.bot.BotEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class TexturedHumanoidRenderer<T extends BotEntity, M extends HumanoidModel<T>>
		extends HumanoidMobRenderer<T, M> {

	protected TexturedHumanoidRenderer(EntityRendererProvider.Context context, M model) {
		super(context, model, 0.5F);
	}

	@Nonnull
	public final ResourceLocation getTexture(final BotEntity entity) {
		return entity.getModelTexture();
	}

	@Nonnull
	public ResourceLocation m_5478_(Mob mob) {
		return getTexture((BotEntity) mob);
	}

	@Override
	@Nonnull
	public ResourceLocation m_5478_(T entity) {
		return getTexture((BotEntity) entity);
	}
}
