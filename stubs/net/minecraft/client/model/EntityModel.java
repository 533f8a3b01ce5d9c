// Stand-in for Minecraft's entity model: attack time, riding and young flags, mob preparation and the per-frame pose.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public float f_102608_;
    public boolean f_102609_;
    public boolean f_102610_ = true;

    /** setupAnim */
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    /** prepareMobModel */
    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }

    /** copyPropertiesTo */
    public void m_102624_(EntityModel<T> other) {
        other.f_102608_ = this.f_102608_;
        other.f_102609_ = this.f_102609_;
        other.f_102610_ = this.f_102610_;
    }

    /** renderType: the render type the model is drawn with for a texture (entity cutout, no culling) */
    public net.minecraft.client.renderer.RenderType m_103119_(net.minecraft.resources.ResourceLocation texture) {
        return net.minecraft.client.renderer.RenderType.m_110458_(texture);
    }

    /** renderToBuffer: the model's parts are drawn into the consumer (the host draws nothing) */
    public void m_7695_(com.mojang.blaze3d.vertex.PoseStack poseStack, com.mojang.blaze3d.vertex.VertexConsumer consumer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
    }
}
