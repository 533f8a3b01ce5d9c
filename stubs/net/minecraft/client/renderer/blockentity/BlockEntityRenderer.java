// Stand-in for Minecraft's block entity renderer: draws one block entity of its type each frame it is in range.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public interface BlockEntityRenderer<T extends BlockEntity> {
    /** render */
    void m_6922_(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay);

    /** shouldRenderOffScreen */
    default boolean m_5932_(T blockEntity) {
        return false;
    }

    /** getViewDistance */
    default int m_142163_() {
        return 64;
    }

    /** shouldRender: the block's centre is within the view distance of the camera */
    default boolean m_142756_(T blockEntity, Vec3 cameraPos) {
        Vec3 centre = new Vec3(blockEntity.m_58899_().m_123341_() + 0.5, blockEntity.m_58899_().m_123342_() + 0.5, blockEntity.m_58899_().m_123343_() + 0.5);
        return centre.m_82557_(cameraPos) < (double) m_142163_() * m_142163_();
    }
}
