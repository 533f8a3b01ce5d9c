/*
 * Drives a MonkeyBombEntity player model with a fixed looping animation laid over the inherited
 * pose. After super.m_6973_ runs, a tick count from GuiDraw plus the entity's m_19879_ feeds three
 * sine waves: one swings two part groups sideways in opposite directions, the other two roll and
 * nod the f_102808_/f_102809_ pair. The remaining groups are held at constant angles each frame.
 */
package app.model.pose;

import bf.entities.MonkeyBombEntity;

import com.cyvovia.soldafen.client.gui.GuiDraw;

import javax.annotation.Nonnull;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Alternative Player Model
 */
@OnlyIn(Dist.CLIENT)
public final class ProceduralPlayerModel<T extends MonkeyBombEntity> extends BasePlayerModel {

    public ProceduralPlayerModel(ModelPart model, boolean slim) {
        super(model, slim);
    }

    public void animateLimbs(@Nonnull MonkeyBombEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        float ticks = GuiDraw.getTicks() + entity.m_19879_();
        // armSwing and headNod share divisor 2.5 and stay in step; headRoll runs at half their
        // rate.
        float armSwing = (float) Math.sin(ticks / 2.5f);
        float headRoll = (float) Math.sin(ticks / 5.0f);
        float headNod = (float) Math.sin(ticks / 2.5f);

        this.f_102808_.f_104205_ = f_102809_.f_104205_ = 0.2f * headRoll;
        this.f_102808_.f_104203_ = f_102809_.f_104203_ = 0.2f * headNod;

        float legMax = 0.8f;

        // Pitch is pinned to -1.0 each frame whatever the input; only yaw moves, e.g. armSwing 0.5
        // gives 0.4 on one side and -0.4 on the other.
        f_102812_.f_104203_ = f_103374_.f_104203_ = f_102811_.f_104203_ = f_103375_.f_104203_ = -1.0f;
        f_102812_.f_104204_ = f_103374_.f_104204_ = legMax * armSwing;
        f_102811_.f_104204_ = f_103375_.f_104204_ = -legMax * armSwing;

        // Constant pitch -1.6 and yaw of -0.5 or 0.5 keep these four parts still.
        f_102814_.f_104203_ = f_103376_.f_104203_ = f_102813_.f_104203_ = f_103377_.f_104203_ = -1.6f;
        f_102814_.f_104204_ = f_103376_.f_104204_ = -0.5f;
        f_102813_.f_104204_ = f_103377_.f_104204_ = 0.5f;
    }

    @Override
    public void m_6973_(@Nonnull MonkeyBombEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.animateLimbs(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
}
