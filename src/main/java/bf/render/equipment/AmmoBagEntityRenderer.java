/*
 * Draws an AmmoBagEntity as the registered ammo bag item, turned by the entity's own m_146908_
 * value, scaled by 1.5 and raised by 0.2, then calls the base EntityRenderer.
 * LandmineEntityRenderer and MedicalBagEntityRenderer follow the same steps with their own items
 * and numbers.
 */
package bf.render.equipment;

import bf.equipment.AmmoBagEntity;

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
public final class AmmoBagEntityRenderer extends EntityRenderer<AmmoBagEntity> {
   private final ItemRenderer itemRenderer;

   public AmmoBagEntityRenderer(EntityRendererProvider.Context context, ItemRenderer itemRenderer) {
      super(context);
      this.itemRenderer = itemRenderer;
      this.f_114477_ = 0.15F;
      this.f_114478_ = 0.75F;
   }

   @Override
   public void m_7392_(AmmoBagEntity ammobag, float yaw, float partialTick, PoseStack pose, @Nonnull MultiBufferSource source, int light) {
      ItemStack itemStack = new ItemStack((ItemLike)ModItems.equipment_item_ammo_bag.get());
      float scale = 1.5F;
      float height = 0.2F;
      BakedModel bakedModel = this.itemRenderer.m_174264_(itemStack, ammobag.f_19853_, null, ammobag.m_19879_());
      pose.m_85836_();
      // Unlike BombEntityRenderer, the turn follows the entity's own value rather than
      // minecraft.f_91074_, and it is not negated.
      pose.m_85845_(Vector3f.f_122225_.m_122240_(ammobag.m_146908_()));
      pose.m_85841_(1.5F, 1.5F, 1.5F);
      pose.m_85836_();
      // The 0.2 offset comes after the m_85841_ call with 1.5, so it counts as 0.2 * 1.5 = 0.3 in
      // the entity's units.
      pose.m_85837_(0.0, 0.2F, 0.0);
      this.itemRenderer.m_115143_(itemStack, ItemTransforms.TransformType.GROUND, false, pose, source, light, OverlayTexture.f_118083_, bakedModel);
      pose.m_85849_();
      // These two m_85849_ calls match the two m_85836_ calls above and come before the base call.
      pose.m_85849_();
      super.m_7392_(ammobag, yaw, partialTick, pose, source, light);
   }

   @Nonnull
   @Override
   public ResourceLocation m_5478_(@Nonnull AmmoBagEntity ammobag) {
      return InventoryMenu.f_39692_;
   }
}
