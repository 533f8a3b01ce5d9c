/*
 * Draws a TimedBomb as the registered bomb item, scaled by 1.5 and turned by the negated m_6080_
 * value of minecraft.f_91074_, then calls the base EntityRenderer. A new ItemStack is built on
 * every call.
 */
package bf.render.bomb;

import game.bomb.TimedBomb;

import com.cyvovia.soldafen.common.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class BombEntityRenderer extends EntityRenderer<TimedBomb> {
   private final ItemRenderer itemRenderer;

   public BombEntityRenderer(EntityRendererProvider.Context context, ItemRenderer itemRenderer) {
      super(context);
      this.itemRenderer = itemRenderer;
      // The ammo bag, landmine and medical bag renderers set the same 0.15 and 0.75 values.
      this.f_114477_ = 0.15F;
      this.f_114478_ = 0.75F;
   }

   @Override
   public void m_7392_(@Nonnull TimedBomb bomb, float yaw, float partialTick, @Nonnull PoseStack pose, @Nonnull MultiBufferSource source, int light) {
      Minecraft minecraft = Minecraft.m_91087_();
      // When f_91074_ is null the method draws nothing, and the base class call is skipped as
      // well.
      if (minecraft.f_91074_ != null) {
         ItemStack itemStack = new ItemStack(this.getBombItem());
         // The model lookup passes the bomb's m_19879_ as its last argument.
         BakedModel bakedModel = this.itemRenderer.m_174264_(itemStack, bomb.f_19853_, null, bomb.m_19879_());
         pose.m_85836_();
         pose.m_85845_(Vector3f.f_122225_.m_122240_(-minecraft.f_91074_.m_6080_()));
         pose.m_85841_(1.5F, 1.5F, 1.5F);
         this.itemRenderer.m_115143_(itemStack, ItemTransforms.TransformType.GROUND, false, pose, source, light, OverlayTexture.f_118083_, bakedModel);
         pose.m_85849_();
         super.m_7392_(bomb, yaw, partialTick, pose, source, light);
      }
   }

   @Nonnull
   @Override
   public ResourceLocation m_5478_(@Nonnull TimedBomb bomb) {
      return InventoryMenu.f_39692_;
   }

   /**
    * The item is read from ModItems on each call rather than being stored in a field.
    */
   private Item getBombItem() {
      return (Item)ModItems.equipment_item_bomb.get();
   }
}
