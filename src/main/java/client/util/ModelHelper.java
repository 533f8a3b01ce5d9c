package client.util;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;

/**
 * Keeps a layer's model in step with the model it is drawn over: the flags, and the pose and
 * visibility of every part, including a player model's sleeves, pants and jacket.
 */
public final class ModelHelper {
    private ModelHelper() {
    }

    /**
     * Copies from source onto target. A part hidden on the source is hidden on the target too.
     */
    public static void copyModelProperties(HumanoidModel<?> target, HumanoidModel<?> source) {
        target.f_102608_ = source.f_102608_;
        target.f_102609_ = source.f_102609_;
        target.f_102610_ = source.f_102610_;
        target.f_102817_ = source.f_102817_;
        copyPart(target.f_102808_, source.f_102808_);
        copyPart(target.f_102809_, source.f_102809_);
        copyPart(target.f_102810_, source.f_102810_);
        copyPart(target.f_102811_, source.f_102811_);
        copyPart(target.f_102812_, source.f_102812_);
        copyPart(target.f_102813_, source.f_102813_);
        copyPart(target.f_102814_, source.f_102814_);
        if (target instanceof PlayerModel<?> to && source instanceof PlayerModel<?> from) {
            copyPart(to.f_103374_, from.f_103374_);
            copyPart(to.f_103375_, from.f_103375_);
            copyPart(to.f_103376_, from.f_103376_);
            copyPart(to.f_103377_, from.f_103377_);
            copyPart(to.f_103378_, from.f_103378_);
        }
    }

    private static void copyPart(ModelPart target, ModelPart source) {
        target.m_104315_(source);
        target.f_104207_ = source.f_104207_;
    }
}
