/*
 * Defines the four per-bone and lighting hooks that each feature in this package implements: a
 * bone transform step, a bone render check, a bone texture step, and a lighting step that may
 * rewrite the packed light held in a MutableInt. The type bound ties each feature to guns that are
 * both GunItem and IAnimatable, matching the GunRenderer it is built with.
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

public abstract class GunFeature<T extends GunItem & IAnimatable> {
   /**
    * Set once in the constructor. Subclasses in this package can call back into it, as the
    * overheat feature does with renderGlow.
    */
   final GunRenderer<T> renderer;

   public GunFeature(GunRenderer<T> renderer) {
      this.renderer = renderer;
   }

   public abstract void applyBoneTransform(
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
   );

   public abstract boolean renderBone(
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
   );

   public abstract boolean renderBoneTexture(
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
   );

   /**
    * The features here change light through the MutableInt rather than through the return value;
    * the boolean is the only result the caller receives.
    */
   public abstract boolean adjustLighting(
      Minecraft minecraft,
      PoseStack poseStack,
      ItemStack itemStack,
      MutableInt light,
      SightSettings sightSettings,
      TransformType transformType,
      PlayerData playerData
   );
}
