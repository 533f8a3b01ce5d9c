/*
 * Draws a LandmineEntity as the registered landmine item, turned by the entity's m_146908_ value
 * and raised by 0.25, before the base EntityRenderer call. It takes the same steps as the ammo bag
 * renderer, with a factor of 1.0 instead of 1.5.
 */
package bf.render.equipment;

import bf.equipment.LandmineEntity;

import com.cyvovia.soldafen.common.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class LandmineEntityRenderer extends EntityRenderer<LandmineEntity> {
   private final ItemRenderer itemRenderer;

   public LandmineEntityRenderer(EntityRendererProvider.Context context, ItemRenderer itemRenderer) {
      super(context);
      this.itemRenderer = itemRenderer;
      this.f_114477_ = 0.15F;
      this.f_114478_ = 0.75F;
   }

   @Override
   public void m_7392_(LandmineEntity mine, float yaw, float partialTick, PoseStack pose, @Nonnull MultiBufferSource source, int light) {
      ItemStack itemStack = new ItemStack((ItemLike)ModItems.equipment_item_landmine.get());
      float scale = 1.0F;
      float height = 0.25F;
      // The model lookup passes the mine's m_19879_ as its last argument, and the ItemStack is
      // built anew on every call.
      BakedModel bakedModel = this.itemRenderer.m_174264_(itemStack, mine.f_19853_, null, mine.m_19879_());
      pose.m_85836_();
      pose.m_85845_(Vector3f.f_122225_.m_122240_(mine.m_146908_()));
      // With a factor of 1.0 this call leaves sizes as they are, so the 0.25 offset below counts
      // in full.
      pose.m_85841_(1.0F, 1.0F, 1.0F);
      pose.m_85836_();
      pose.m_85837_(0.0, 0.25F, 0.0);
      this.itemRenderer.m_115143_(itemStack, ItemTransforms.TransformType.GROUND, false, pose, source, light, OverlayTexture.f_118083_, bakedModel);
      pose.m_85849_();
      // Both m_85849_ calls must stay before the base call, so that they match the two m_85836_
      // calls above.
      pose.m_85849_();
      super.m_7392_(mine, yaw, partialTick, pose, source, light);
   }

   @Nonnull
   @Override
   public ResourceLocation m_5478_(@Nonnull LandmineEntity mine) {
      return InventoryMenu.f_39692_;
   }
}
