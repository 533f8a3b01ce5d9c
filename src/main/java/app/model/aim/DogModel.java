package app.model.aim;

import bf.enemy.InfectedDogEntity;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nonnull;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The infected dog: a wolf-shaped body whose legs trot with its limb swing and whose head follows
 * its look.
 */
@OnlyIn(Dist.CLIENT)
public class DogModel extends EntityModel<InfectedDogEntity> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(SoldaFen.resourceLocation("infected_dog"), "main");

    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart upperBody;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;
    private final ModelPart tail;

    public DogModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.upperBody = root.m_171324_("upper_body");
        this.rightHindLeg = root.m_171324_("right_hind_leg");
        this.leftHindLeg = root.m_171324_("left_hind_leg");
        this.rightFrontLeg = root.m_171324_("right_front_leg");
        this.leftFrontLeg = root.m_171324_("left_front_leg");
        this.tail = root.m_171324_("tail");
    }

    /**
     * The layer's parts, placed as a wolf's.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -3.0F, -2.0F, 6.0F, 6.0F, 4.0F), PartPose.m_171419_(-1.0F, 13.5F, -7.0F));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(18, 14).m_171481_(-3.0F, -2.0F, -3.0F, 6.0F, 9.0F, 6.0F),
                PartPose.m_171423_(0.0F, 14.0F, 2.0F, (float) (Math.PI / 2), 0.0F, 0.0F));
        root.m_171599_("upper_body", CubeListBuilder.m_171558_().m_171514_(21, 0).m_171481_(-3.0F, -3.0F, -3.0F, 8.0F, 6.0F, 7.0F),
                PartPose.m_171423_(-1.0F, 14.0F, -3.0F, (float) (Math.PI / 2), 0.0F, 0.0F));
        CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(0.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F);
        root.m_171599_("right_hind_leg", leg, PartPose.m_171419_(-2.5F, 16.0F, 7.0F));
        root.m_171599_("left_hind_leg", leg, PartPose.m_171419_(0.5F, 16.0F, 7.0F));
        root.m_171599_("right_front_leg", leg, PartPose.m_171419_(-2.5F, 16.0F, -4.0F));
        root.m_171599_("left_front_leg", leg, PartPose.m_171419_(0.5F, 16.0F, -4.0F));
        root.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(9, 18).m_171481_(0.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F),
                PartPose.m_171423_(-1.0F, 12.0F, 8.0F, 0.6F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * The trot: diagonal legs swing together (right hind with left front), the tail wags with
     * them. A limb swing amount of 0 stands the dog still.
     */
    public void prepareAnimation(@Nonnull InfectedDogEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        float swing = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        float counterSwing = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.rightHindLeg.f_104203_ = swing;
        this.leftHindLeg.f_104203_ = counterSwing;
        this.rightFrontLeg.f_104203_ = counterSwing;
        this.leftFrontLeg.f_104203_ = swing;
        this.tail.f_104204_ = swing;
    }

    @Override
    public void m_6839_(@Nonnull InfectedDogEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        this.prepareAnimation(entity, limbSwing, limbSwingAmount, partialTick);
    }

    /**
     * The head follows the look (degrees to radians).
     */
    @Override
    public void m_6973_(@Nonnull InfectedDogEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
    }

    @Override
    public void m_7695_(@Nonnull PoseStack poseStack, @Nonnull VertexConsumer consumer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        for (ModelPart part : new ModelPart[]{this.head, this.body, this.upperBody, this.rightHindLeg, this.leftHindLeg, this.rightFrontLeg,
                this.leftFrontLeg, this.tail}) {
            part.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        }
    }
}
