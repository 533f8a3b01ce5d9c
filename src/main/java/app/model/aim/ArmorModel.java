package app.model.aim;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The humanoid model of an armoured soldier: its body and the armour pieces drawn over it in its
 * pose.
 */
@OnlyIn(Dist.CLIENT)
public class ArmorModel<T extends LivingEntity> extends HumanoidModel<T> {

    public ArmorModel(ModelPart model) {
        super(model);
    }
}
