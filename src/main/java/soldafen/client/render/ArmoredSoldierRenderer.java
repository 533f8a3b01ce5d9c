package soldafen.client.render;

import soldafen.patrol.SoldierEntity;
import app.model.aim.ArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ArmoredSoldierRenderer extends ArmoredHumanoidRenderer<SoldierEntity, ArmorModel<SoldierEntity>> {

	/**
	 * The main model is baked from the player layer, the armor models from the player's outer and
	 * inner armor layers.
	 */
	public ArmoredSoldierRenderer(EntityRendererProvider.Context context) {
		super(
				context,
				new ArmorModel<>(context.m_174023_(ModelLayers.f_171162_)),
				new ArmorModel<>(context.m_174023_(ModelLayers.f_171165_)),
				new ArmorModel<>(context.m_174023_(ModelLayers.f_171164_))
		);
	}
}
