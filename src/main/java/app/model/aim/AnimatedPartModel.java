package app.model.aim;

import bf.entity.AnimatedEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The player-shaped model of an animated humanoid, with wide or slim arms; subclasses add to the
 * pose it computes.
 */
@OnlyIn(Dist.CLIENT)
public class AnimatedPartModel extends PlayerModel<AnimatedEntity> {

    public AnimatedPartModel(ModelPart model, boolean slim) {
        super(model, slim);
    }
}
