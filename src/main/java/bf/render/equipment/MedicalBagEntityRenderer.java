/*
 * Draws a MedicalBagEntity as the registered medical bag item, turned by the entity's own
 * m_146908_ value, scaled by 1.5 and raised by 0.2, then calls the base EntityRenderer. Its
 * numbers match AmmoBagEntityRenderer.
 */
package bf.render.equipment;

import bf.equipment.MedicalBagEntity;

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
public final class MedicalBagEntityRenderer extends EntityRenderer<MedicalBagEntity> {
   private final ItemRenderer itemRenderer;

   public MedicalBagEntityRenderer(EntityRendererProvider.Context context, ItemRenderer itemRenderer) {
      super(context);
      this.itemRenderer = itemRenderer;
      this.f_114477_ = 0.15F;
      // These are the same 0.15 and 0.75 values that the other equipment renderers and the bomb
      // renderer set.
      this.f_114478_ = 0.75F;
   }

   @Override
   public void m_7392_(MedicalBagEntity medicalBagEntity, float yaw, float partialTick, PoseStack pose, @Nonnull MultiBufferSource source, int light) {
      // A new ItemStack is created from ModItems on each call.
      ItemStack itemStack = new ItemStack((ItemLike)ModItems.equipment_item_medical_bag.get());
      float scale = 1.5F;
      float height = 0.2F;
      BakedModel bakedModel = this.itemRenderer.m_174264_(itemStack, medicalBagEntity.f_19853_, null, medicalBagEntity.m_19879_());
      pose.m_85836_();
      pose.m_85845_(Vector3f.f_122225_.m_122240_(medicalBagEntity.m_146908_()));
      pose.m_85841_(1.5F, 1.5F, 1.5F);
      pose.m_85836_();
      // Because it comes after the 1.5 factor, the 0.2 offset amounts to 0.3 in the entity's
      // units.
      pose.m_85837_(0.0, 0.2F, 0.0);
      this.itemRenderer.m_115143_(itemStack, ItemTransforms.TransformType.GROUND, false, pose, source, light, OverlayTexture.f_118083_, bakedModel);
      pose.m_85849_();
      // The two m_85849_ calls pair with the two m_85836_ calls above before the base call runs.
      pose.m_85849_();
      super.m_7392_(medicalBagEntity, yaw, partialTick, pose, source, light);
   }

   @Nonnull
   @Override
   public ResourceLocation m_5478_(@Nonnull MedicalBagEntity medicalBagEntity) {
      // This is the same InventoryMenu.f_39692_ value the other three renderers return.
      return InventoryMenu.f_39692_;
   }
}
