/*
 * Adds an aim offset on top of the inherited part pose: m_6973_ runs super.m_6973_ first, then
 * reads entity.getAim with a value from the Minecraft client and turns it into f_104204_ and
 * f_104205_ angles on the f_102808_/f_102809_ pair.
 */
package app.model.aim;

import bf.entity.AnimatedEntity;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class CameraBobModel extends AnimatedPartModel {

    public CameraBobModel(ModelPart model, boolean slim) {
        super(model, slim);
    }

    public void applyAim(@Nonnull AnimatedEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        Minecraft minecraft = Minecraft.m_91087_();
        float aim = entity.getAim(minecraft.m_91296_());
        // Compound assignment adds aim to f_102809_'s current f_104204_ and copies the sum to
        // f_102808_, so f_102808_'s own value is dropped; e.g. 0.3 plus aim 0.2 gives 0.5 on both.
        this.f_102808_.f_104204_ = this.f_102809_.f_104204_ += aim;
        this.f_102808_.f_104205_ = this.f_102809_.f_104205_ = aim / 4.0f;
    }

    @Override
    public void m_6973_(@Nonnull AnimatedEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // applyAim calls super.m_6973_ directly, so routing the override through it does not
        // recurse.
        this.applyAim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
}
