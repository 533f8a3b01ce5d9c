/*
 * Adds a heat glow over bones whose name contains overheat. renderBoneTexture measures the stack's
 * heat against the gun's maxHeat and has the renderer draw the bone again with OVERHEAT_TEXTURE,
 * at a strength from 0 to 1. Every hook returns false, and the other three do nothing else.
 */
package client.render.gun.feature;

import app.item.GunItem;
import app.item.SightSettings;
import bf.render.GunRenderer;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3d;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms.TransformType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

import org.apache.commons.lang3.mutable.MutableInt;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoBone;

public class OverheatFeature<T extends GunItem & IAnimatable> extends GunFeature<T> {
   /**
    * Resolved once for the class through SoldaFen.resourceLocation.
    */
   private static final ResourceLocation OVERHEAT_TEXTURE = SoldaFen.resourceLocation("textures/misc/gun/overheat.png");

   public OverheatFeature(GunRenderer<T> renderer) {
      super(renderer);
   }

   @Override
   public void applyBoneTransform(
      Minecraft minecraft,
      PoseStack poseStack,
      GeoBone geoBone,
      ItemStack itemStack,
      TransformType transformType,
      T gun,
      float partialTick,
      float bobX,
      Vector3d moveVector,
      Vector3d vector3d,
      float shift
   ) {
   }

   @Override
   public boolean renderBone(
      Minecraft minecraft,
      PoseStack poseStack,
      GeoBone bone,
      ItemStack itemStack,
      TransformType transformType,
      T gun,
      int light,
      int combinedOverlay,
      float red,
      float green,
      float blue,
      float alpha
   ) {
      return false;
   }

   @Override
   public boolean renderBoneTexture(
      Minecraft minecraft,
      PoseStack poseStack,
      GeoBone geoBone,
      ItemStack itemStack,
      ResourceLocation location,
      TransformType transformType,
      VertexConsumer vertexBuilder,
      int packedLight,
      int combinedOverlay,
      float red,
      float green,
      float blue,
      float alpha
   ) {
      // Null stacks and stacks whose item is not a GunItem get no glow. The pattern variable
      // canHeat supplies maxHeat.
      if (itemStack != null && itemStack.m_41720_() instanceof GunItem canHeat && geoBone.name.contains("overheat")) {
         // The 2.5 factor makes the glow reach full strength at 40% of maxHeat. With maxHeat 100
         // and heat 20 the value is 0.5; at 40 or more the clamp holds it at 1.
         float heat = Mth.m_14036_(GunItem.getHeat(itemStack) / canHeat.maxHeat * 2.5F, 0.0F, 1.0F);
         int packedLightS = 15728880;
         // Vertices go to the global buffer source taken from Minecraft, not to the vertexBuilder
         // passed in, so the glow gets its own render type.
         MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
         // re-render the bone full-bright with the overheat texture, its alpha following the heat
         VertexConsumer glowVertexConsumer = bufferSource.m_6299_(RenderType.m_110460_(OVERHEAT_TEXTURE, true));
         renderer.renderGlow(geoBone, poseStack, glowVertexConsumer, 15728880, combinedOverlay, 1.0F, 1.0F, 1.0F, heat);
         // Before leaving, asks the same buffer source again for a render type built from the
         // bone's own location.
         bufferSource.m_6299_(RenderType.m_110470_(location));
         // Returns false even after drawing the glow, the same as when nothing matched.
         return false;
      } else {
         return false;
      }
   }

   @Override
   public boolean adjustLighting(
      Minecraft minecraft,
      PoseStack poseStack,
      ItemStack itemStack,
      MutableInt light,
      SightSettings sightSettings,
      TransformType transformType,
      PlayerData playerData
   ) {
      return false;
   }
}
