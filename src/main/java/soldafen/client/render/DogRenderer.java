package soldafen.client.render;

import app.model.aim.DogModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The infected dog's renderer: the dog model baked from its layer, with a small shadow.
 */
@OnlyIn(Dist.CLIENT)
public final class DogRenderer extends InfectedDogRenderer {

    public DogRenderer(EntityRendererProvider.Context context) {
        super(context, new DogModel(context.m_174023_(DogModel.LAYER_LOCATION)), 0.5F);
    }
}
