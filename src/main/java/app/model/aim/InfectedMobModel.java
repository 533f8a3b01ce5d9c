package app.model.aim;

import soldafen.bot.BotEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The player-shaped model of a bot, with wide or slim arms.
 */
@OnlyIn(Dist.CLIENT)
public class InfectedMobModel extends PlayerModel<BotEntity> {

    public InfectedMobModel(ModelPart model, boolean slim) {
        super(model, slim);
    }
}
