// Stand-in for Minecraft's entity renderer: texture, shadow, and the name tag step (Forge's RenderNameTagEvent decides; the shown tags, and the icon a listener draws as a tag, are recorded, not drawn).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;
    protected float f_114477_;
    protected float f_114478_ = 1.0F;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.m_174022_();
    }

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);

    /** render: the name tag step, as Forge runs it */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        RenderNameTagEvent event = new RenderNameTagEvent(entity, entity.m_5446_(), this, poseStack, buffer, packedLight, partialTick);
        ResourceLocation texture = com.mojang.blaze3d.systems.RenderSystem.getShaderTexture(0);
        com.mojang.blaze3d.systems.RenderSystem.m_157456_(0, null);
        MinecraftForge.EVENT_BUS.post(event);
        ResourceLocation icon = com.mojang.blaze3d.systems.RenderSystem.getShaderTexture(0);
        if (icon != null) {
            f_114476_.nameTagShown(entity, Component.m_237113_(icon.toString()));
        } else {
            com.mojang.blaze3d.systems.RenderSystem.m_157456_(0, texture);
        }
        if (event.getResult() != Event.Result.DENY && (event.getResult() == Event.Result.ALLOW || this.m_6512_(entity))) {
            this.m_7649_(entity, event.getContent(), poseStack, buffer, packedLight);
        }
    }

    /** shouldShowName: vanilla shows custom names only; the host has none, so no */
    protected boolean m_6512_(T entity) {
        return false;
    }

    /** renderNameTag: recorded with the dispatcher (within 64 blocks of the camera) */
    protected void m_7649_(T entity, Component text, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (f_114476_.m_114471_(entity) <= 4096.0) {
            f_114476_.nameTagShown(entity, text);
        }
    }

    /** shouldRender: within the entity's render distance (64 blocks per block of its box's mean size) and its box, grown by half a block, in view */
    public boolean m_5523_(T entity, net.minecraft.client.renderer.culling.Frustum frustum, double camX, double camY, double camZ) {
        net.minecraft.world.phys.AABB box = entity.m_20191_();
        double range = ((box.f_82291_ - box.f_82288_) + (box.f_82292_ - box.f_82289_) + (box.f_82293_ - box.f_82290_)) / 3.0 * 64.0;
        double dx = entity.m_20185_() - camX;
        double dy = entity.m_20186_() - camY;
        double dz = entity.m_20189_() - camZ;
        return dx * dx + dy * dy + dz * dz < range * range && frustum.m_113029_(box.m_82377_(0.5, 0.5, 0.5));
    }
}
