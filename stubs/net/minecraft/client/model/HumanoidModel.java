// Stand-in for Minecraft's humanoid model: head, hat, body, arms and legs from the baked root, the crouch flag, and copying its pose to another humanoid model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_;
    public final ModelPart f_102809_;
    public final ModelPart f_102810_;
    public final ModelPart f_102811_;
    public final ModelPart f_102812_;
    public final ModelPart f_102813_;
    public final ModelPart f_102814_;
    public boolean f_102817_;

    public HumanoidModel(ModelPart root) {
        this.f_102808_ = root.m_171324_("head");
        this.f_102809_ = root.m_171324_("hat");
        this.f_102810_ = root.m_171324_("body");
        this.f_102811_ = root.m_171324_("right_arm");
        this.f_102812_ = root.m_171324_("left_arm");
        this.f_102813_ = root.m_171324_("right_leg");
        this.f_102814_ = root.m_171324_("left_leg");
    }

    /** A baked humanoid root with its seven parts. */
    public static ModelPart bakeRoot(String... extraParts) {
        String[] names = new String[7 + extraParts.length];
        System.arraycopy(new String[]{"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"}, 0, names, 0, 7);
        System.arraycopy(extraParts, 0, names, 7, extraParts.length);
        return ModelPart.withChildren(names);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.f_102808_.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180F);
        this.f_102811_.f_104203_ = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
        this.f_102812_.f_104203_ = (float) Math.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
        this.f_102813_.f_104203_ = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.f_102814_.f_104203_ = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.f_102809_.m_104315_(this.f_102808_);
    }

    /** copyPropertiesTo: flags and the pose of every part */
    public void m_102872_(HumanoidModel<T> model) {
        super.m_102624_(model);
        model.f_102817_ = this.f_102817_;
        model.f_102808_.m_104315_(this.f_102808_);
        model.f_102809_.m_104315_(this.f_102809_);
        model.f_102810_.m_104315_(this.f_102810_);
        model.f_102811_.m_104315_(this.f_102811_);
        model.f_102812_.m_104315_(this.f_102812_);
        model.f_102813_.m_104315_(this.f_102813_);
        model.f_102814_.m_104315_(this.f_102814_);
    }

    /** createMesh: the humanoid's parts (head, hat, body, arms, legs), boxes grown by the deformation, raised by the y offset */
    public static net.minecraft.client.model.geom.builders.MeshDefinition m_170681_(net.minecraft.client.model.geom.builders.CubeDeformation deformation, float yOffset) {
        net.minecraft.client.model.geom.builders.MeshDefinition mesh = new net.minecraft.client.model.geom.builders.MeshDefinition();
        net.minecraft.client.model.geom.builders.PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_().m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation), net.minecraft.client.model.geom.PartPose.m_171419_(0.0F, yOffset, 0.0F));
        root.m_171599_("hat", net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_().m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), net.minecraft.client.model.geom.PartPose.m_171419_(0.0F, yOffset, 0.0F));
        root.m_171599_("body", net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_().m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, deformation), net.minecraft.client.model.geom.PartPose.m_171419_(0.0F, yOffset, 0.0F));
        root.m_171599_("right_arm", net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), net.minecraft.client.model.geom.PartPose.m_171419_(-5.0F, 2.0F + yOffset, 0.0F));
        root.m_171599_("left_arm", net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), net.minecraft.client.model.geom.PartPose.m_171419_(5.0F, 2.0F + yOffset, 0.0F));
        root.m_171599_("right_leg", net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), net.minecraft.client.model.geom.PartPose.m_171419_(-1.9F, 12.0F + yOffset, 0.0F));
        root.m_171599_("left_leg", net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), net.minecraft.client.model.geom.PartPose.m_171419_(1.9F, 12.0F + yOffset, 0.0F));
        return mesh;
    }
}
