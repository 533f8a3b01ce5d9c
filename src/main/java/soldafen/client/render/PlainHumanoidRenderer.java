/*
 * Renders AnimatedEntity types with a CameraBobModel baked with its flag false, taking textures
 * from each entity through SkinnedHumanoidRenderer.
 */
package soldafen.client.render;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import bf.entity.AnimatedEntity;
import app.model.aim.CameraBobModel;

@OnlyIn(Dist.CLIENT)
public final class PlainHumanoidRenderer
		extends SkinnedHumanoidRenderer<AnimatedEntity, CameraBobModel> {

	public PlainHumanoidRenderer(EntityRendererProvider.Context context) {
		super(context,
				new CameraBobModel(
						context.m_174023_(ModelLayers.f_171162_),
						false
				));
	}
}
