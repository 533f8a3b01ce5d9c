/*
 * Abstract humanoid renderer for AnimatedEntity types whose only addition is the texture lookup,
 * which reads each entity's getSkinTexture on every call.
 */
package soldafen.client.render;

import javax.annotation.Nonnull;

import bf.entity.AnimatedEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class SkinnedHumanoidRenderer<T extends AnimatedEntity, M extends HumanoidModel<T>>
		extends HumanoidMobRenderer<T, M> {

	protected SkinnedHumanoidRenderer(EntityRendererProvider.Context context,
									  M model) {
		super(context, model, 0.5F);
	}

	@Nonnull
	public final ResourceLocation getTexture(final AnimatedEntity animatedEntity) {
		return animatedEntity.getSkinTexture();
	}

	@Nonnull
	public ResourceLocation m_5478_(Mob mob) {
		return this.getTexture((AnimatedEntity) mob);
	}

	@Override
	@Nonnull
	public ResourceLocation m_5478_(T entity) {
		return this.getTexture((AnimatedEntity) entity);
	}
}
