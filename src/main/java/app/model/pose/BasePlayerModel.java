/*
 * Client-only abstract PlayerModel fixed to MonkeyBombEntity, passing the root part and slim flag
 * straight to PlayerModel for subclasses to animate.
 */
package app.model.pose;

import bf.entities.MonkeyBombEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class BasePlayerModel extends PlayerModel<MonkeyBombEntity> {

    protected BasePlayerModel(ModelPart root, boolean isSlim) {
        super(root, isSlim);
    }
}
