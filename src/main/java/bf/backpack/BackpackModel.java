package bf.backpack;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nonnull;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The backpack worn on a player's back. It hangs on the body part of the model it is drawn over
 * ({@link #body}), so it leans and turns with that body.
 */
@OnlyIn(Dist.CLIENT)
public class BackpackModel<T extends LivingEntity> extends EntityModel<T> {
    /**
     * The body part of the model the backpack is worn over; null leaves the backpack in its rest
     * pose.
     */
    public ModelPart body;
    private final ModelPart backpack;

    public BackpackModel(ModelPart root) {
        this.backpack = root.m_171324_("backpack");
    }

    /**
     * A pack of 8 by 10 by 4 behind the shoulders.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("backpack", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, 0.0F, 2.0F, 8.0F, 10.0F, 4.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    /**
     * The backpack takes the body's pose.
     */
    public void applyPose(@Nonnull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        if (this.body != null) {
            this.backpack.m_104315_(this.body);
        }
    }

    @Override
    public void m_6973_(@Nonnull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.applyPose(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public void m_7695_(@Nonnull PoseStack poseStack, @Nonnull VertexConsumer consumer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        this.backpack.m_104301_(poseStack, consumer, packedLight, packedOverlay);
    }
}
