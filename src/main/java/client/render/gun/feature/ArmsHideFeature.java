/*
 * Selects the bone named arms, in any letter case, through renderBone and otherwise leaves the gun
 * as it is: it applies no bone transform, adds no texture pass and makes no lighting change.
 */
package client.render.gun.feature;

import app.item.GunItem;
import app.item.SightSettings;
import bf.render.GunRenderer;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3d;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemTransforms.TransformType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.apache.commons.lang3.mutable.MutableInt;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoBone;

public class ArmsHideFeature<T extends GunItem & IAnimatable> extends GunFeature<T> {
   public ArmsHideFeature(GunRenderer<T> renderer) {
      super(renderer);
   }

   /**
    * Empty, so no bone is moved here, whatever its name.
    */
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
      // Only the bone name is read, and case is ignored, so bones named arms, Arms or ARMS return
      // true. Every other bone returns false, whatever the stack, transform type or colour.
      return bone.name.equalsIgnoreCase("arms");
   }

   @Override
   public boolean renderBoneTexture(
      Minecraft minecraft,
      PoseStack poseStack,
      GeoBone geoBone,
      ItemStack itemStack,
      ResourceLocation resourceLocation,
      TransformType transformType,
      VertexConsumer vertexBuilder,
      int packedLight,
      int combinedOverlay,
      float red,
      float green,
      float blue,
      float alpha
   ) {
      // Always false, for any bone or texture.
      return false;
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
      // Always false, and the MutableInt is never written.
      return false;
   }
}
