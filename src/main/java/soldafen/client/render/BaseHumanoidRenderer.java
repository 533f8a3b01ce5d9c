/*
 * Abstract humanoid renderer for Gunner types that uses the base renderer unchanged except for the
 * texture, which it reads from each entity's getSkinTexture.
 */
package soldafen.client.render;

import javax.annotation.Nonnull;

import bf.npc.Gunner;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class BaseHumanoidRenderer<T extends Gunner, M extends HumanoidModel<T>>
		extends HumanoidMobRenderer<T, M> {

	protected BaseHumanoidRenderer(EntityRendererProvider.Context context, M model) {
		super(context, model, 0.5F);
	}

	@Nonnull
	public final ResourceLocation getTexture(final Gunner entity) {
		return entity.getSkinTexture();
	}

	@Nonnull
	public ResourceLocation m_5478_(Mob mob) {
		return this.getTexture((Gunner) mob);
	}

	@Override
	@Nonnull
	public ResourceLocation m_5478_(T entity) {
		return this.getTexture((Gunner) entity);
	}
}
