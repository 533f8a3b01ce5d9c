package app.model.aim;

import bf.npc.Gunner;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The player-shaped model of an infected gunner, with wide or slim arms.
 */
@OnlyIn(Dist.CLIENT)
public class InfectedHumanoidModel extends PlayerModel<Gunner> {

    public InfectedHumanoidModel(ModelPart model, boolean slim) {
        super(model, slim);
    }
}
