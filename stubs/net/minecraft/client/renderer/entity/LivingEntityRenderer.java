// Stand-in for Minecraft's living entity renderer: Forge's pre-render event, the model posed (prepareMobModel, setupAnim) from the entity's limb swing, age and head turn, the model's render type with the entity's texture asked of the buffer, then each layer, then the name tag; nothing is drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    /** model */
    protected M f_115290_;
    /** layers */
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    /** addLayer */
    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return this.f_115291_.add(layer);
    }

    /** getModel */
    @Override
    public M m_7200_() {
        return this.f_115290_;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<T, M>(entity, poseStack, buffer, packedLight, partialTick))) {
            return;
        }
        poseStack.m_85836_();
        boolean riding = entity.m_20202_() != null;
        this.f_115290_.f_102609_ = riding;
        float bodyYaw = entity.f_20883_;
        float netHeadYaw = entity.f_20885_ - bodyYaw;
        float headPitch = entity.m_5686_(partialTick);
        float ageInTicks = entity.f_19797_ + partialTick;
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F - bodyYaw));
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_85837_(0.0, -1.501F, 0.0);
        float limbSwingAmount = 0.0F;
        float limbSwing = 0.0F;
        if (!riding && entity.m_6084_()) {
            limbSwingAmount = Math.min(1.0F, entity.f_20924_);
            limbSwing = entity.f_20925_ - entity.f_20924_ * (1.0F - partialTick);
        }
        this.f_115290_.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
        this.f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        ResourceLocation texture = this.m_5478_(entity);
        if (texture != null) {
            RenderType type = this.f_115290_.m_103119_(texture);
            this.f_115290_.m_7695_(poseStack, buffer.m_6299_(type), packedLight, 655360, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        for (RenderLayer<T, M> layer : this.f_115291_) {
            layer.m_6494_(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
