/*
 * Abstract renderer for SoldierEntity types that adds one HumanoidArmorLayer built from two extra
 * models on top of the main model. Each soldier's texture comes from the entity through
 * getSkinTexture, so different soldiers can show different skins.
 */
package soldafen.client.render;

import javax.annotation.Nonnull;

import soldafen.patrol.SoldierEntity;
import app.model.aim.ArmorModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class ArmoredHumanoidRenderer<T extends SoldierEntity, M extends ArmorModel<T>>
		extends HumanoidMobRenderer<T, M> {

	protected ArmoredHumanoidRenderer(EntityRendererProvider.Context context, M model, M modelArmor, M modelArmorLegs) {
		super(context, model, 0.5F);
		// modelArmorLegs goes into the layer's first (inner) model slot and modelArmor into the second (outer).
		this.m_115326_(new HumanoidArmorLayer<>(this, modelArmorLegs, modelArmor));
	}

	@Nonnull
	public final ResourceLocation getTexture(final SoldierEntity entity) {
		// Reads the texture from the entity on every call, so changes to a soldier's skin show up
		// without any state in the renderer.
		return entity.getSkinTexture();
	}

	@Nonnull
	public ResourceLocation m_5478_(Mob mob) {
		return this.getTexture((SoldierEntity) mob);
	}

	@Override
	@Nonnull
	public ResourceLocation m_5478_(T entity) {
		return this.getTexture((SoldierEntity) entity);
	}
}
