// Stand-in for Minecraft's block entity render dispatcher: the renderers by type (built from the registered providers) and each block entity's render call relative to the camera.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
    public Camera f_112249_ = new Camera();

    /** Builds the renderers from the registered providers (resource reload). */
    public void onResourceManagerReload() {
        renderers.clear();
        BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context();
        BlockEntityRenderers.PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.m_173570_(context)));
    }

    /** prepare: the camera of the frame */
    public void m_173564_(Camera camera) {
        this.f_112249_ = camera;
    }

    /** getRenderer */
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
    }

    /** render: a block entity with a renderer, in range of the camera, at its position relative to the camera */
    public <E extends BlockEntity> void m_112267_(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        BlockEntityRenderer<E> renderer = m_112265_(blockEntity);
        if (renderer == null || !renderer.m_142756_(blockEntity, f_112249_.m_90583_())) {
            return;
        }
        BlockPos pos = blockEntity.m_58899_();
        poseStack.m_85836_();
        poseStack.m_85837_(pos.m_123341_() - f_112249_.m_90583_().m_7096_(), pos.m_123342_() - f_112249_.m_90583_().m_7098_(), pos.m_123343_() - f_112249_.m_90583_().m_7094_());
        renderer.m_6922_(blockEntity, partialTick, poseStack, buffer, 15728880, OverlayTexture.f_118083_);
        poseStack.m_85849_();
    }
}
