/*
 * Draws the item an ItemAcceptor holds at its block, at a fixed height with a turn derived from
 * the block position. Under a condition it also draws the item's m_41611_ text above it, turned by
 * the negated m_146908_ value of minecraft.f_91075_. Nothing at all is drawn when getStoredItem
 * gives null or a stack that fails the m_41619_ check.
 */
package bf.render.blocks;

import bf.blockentity.ItemAcceptor;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class ItemBlockEntityRenderer implements BlockEntityRenderer<ItemAcceptor> {
   public ItemBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
   }

   /**
    * Returns true for every block entity, whatever its state.
    */
   public boolean m_5932_(@Nonnull ItemAcceptor item_acceptor_blockentity) {
      return true;
   }

   public int m_142163_() {
      // The value is fixed at 128, while TurretBlockRenderer returns 256 from the same method.
      return 128;
   }

   public void m_6922_(ItemAcceptor item_acceptor_blockentity, float pt, @Nonnull PoseStack pose, @Nonnull MultiBufferSource source, int packedLight, int packedOverlay) {
      ItemStack itemStack = item_acceptor_blockentity.getStoredItem();
      if (itemStack != null && !itemStack.m_41619_()) {
         Minecraft minecraft = Minecraft.m_91087_();
         BlockPos pos = item_acceptor_blockentity.m_58899_();
         BakedModel bakedModel = minecraft.m_91291_().m_174264_(itemStack, minecraft.f_91073_, null, 0);
         pose.m_85836_();
         pose.m_85837_(0.5, 0.85F, 0.5);
         pose.m_85845_(Vector3f.f_122223_.m_122240_(90.0F));
         // The angle factor grows by 45 for each step of x+y+z, so neighbouring blocks show their
         // items turned differently; for example, position (2, 64, -1) gives 45 * 65 = 2925.
         pose.m_85845_(Vector3f.f_122227_.m_122240_(45.0F * (pos.m_123341_() + pos.m_123342_() + pos.m_123343_())));
         minecraft.m_91291_().m_115143_(itemStack, ItemTransforms.TransformType.GUI, false, pose, source, packedLight, OverlayTexture.f_118083_, bakedModel);
         pose.m_85849_();
         // Item name floating above the block, turned towards the camera
         if (minecraft.f_91066_.m_92176_().m_90612_() && minecraft.f_91075_ != null) {
            float scale = -0.025F;
            pose.m_85836_();
            // The text gets its own m_85836_/m_85849_ pair and sits at 2.0, well above the 0.85
            // used for the item.
            pose.m_85837_(0.5, 2.0, 0.5);
            // All three axes use the same -0.025 factor.
            pose.m_85841_(-0.025F, -0.025F, -0.025F);
            pose.m_85845_(Vector3f.f_122225_.m_122240_(-minecraft.f_91075_.m_146908_()));
            GuiDraw.renderText(minecraft, pose, itemStack.m_41611_(), 0.0, 0.0, 1.0F);
            pose.m_85849_();
         }
      }
   }
}
