/*
 * Renders Gunner entities with an InfectedHumanoidModel baked with its flag false, and adds an
 * InfectedEyesLayer on top of the model.
 */
package soldafen.client.render;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import bf.npc.Gunner;
import app.model.aim.InfectedHumanoidModel;
import client.render.layer.InfectedEyesLayer;

@OnlyIn(Dist.CLIENT)
public final class InfectedRendererParent extends BaseHumanoidRenderer<Gunner, InfectedHumanoidModel> {

	public InfectedRendererParent(EntityRendererProvider.Context context) {
		super(context, new InfectedHumanoidModel(context.m_174023_(ModelLayers.f_171162_), false));
		m_115326_(new InfectedEyesLayer(this, context));
	}
}
