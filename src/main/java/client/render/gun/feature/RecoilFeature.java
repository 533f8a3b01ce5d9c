/*
 * Applies the recoil and sway motion to the gun's main bone. applyBoneTransform adds the incoming
 * rotation and move vectors to FirstPersonRenderer's static bob values. It then writes both
 * vectors onto the bone and copies the rotation to BipodWobbleRenderer. The render, texture and
 * lighting hooks do nothing.
 */
package client.render.gun.feature;

import app.clienthooks.FirstPersonRenderer;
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

public class RecoilFeature<T extends GunItem & IAnimatable> extends GunFeature<T> {
   public RecoilFeature(GunRenderer<T> renderer) {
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
      // Only the exact name main is handled; every other bone is left as it was passed in.
      if (geoBone.name.equals("main")) {
         float bobScale = 0.1F;
         // Each bob axis is added to, not set, by the rotation component times 0.1 times bobX. For
         // example, a rotation x of 2 with bobX 0.5 adds 0.1.
         FirstPersonRenderer.bobX = (float)(FirstPersonRenderer.bobX + vector3d.f_86214_ * bobScale * bobX);
         FirstPersonRenderer.bobY = (float)(FirstPersonRenderer.bobY + vector3d.f_86215_ * bobScale * bobX);
         FirstPersonRenderer.bobZ = (float)(FirstPersonRenderer.bobZ + vector3d.f_86216_ * bobScale * bobX);
         // bobX also loses six times the move vector's y component times bobX. For example, y of
         // 0.1 with bobX 0.5 subtracts 0.3.
         FirstPersonRenderer.bobX = (float)(FirstPersonRenderer.bobX + -moveVector.f_86215_ * 6.0 * bobX);
         // These calls come after the bob sums, so the sums read the vectors as passed in. The
         // bone and bipod values below read them as they stand after m_176283_.
         moveVector.m_176283_(bobX);
         vector3d.m_176283_(bobX);
         geoBone.setPosition(moveVector);
         geoBone.setRotation(vector3d);
         // BipodWobbleRenderer receives the rotation components, not the position.
         BipodWobbleRenderer.bipodOffsetX = vector3d.f_86214_;
         BipodWobbleRenderer.bipodOffsetY = vector3d.f_86215_;
         BipodWobbleRenderer.bipodOffsetZ = vector3d.f_86216_;
      }
   }

   @Override
   public boolean renderBone(
      Minecraft minecraft,
      PoseStack poseStack,
      GeoBone geoBone,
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
      return false;
   }
}
