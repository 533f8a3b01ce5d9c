/*
 * Draws the scope lens at the scope_lens bone, laying two images over the lens face sized from the
 * bone's first cube. renderBone reads the sight settings from the gun on each call. adjustLighting
 * sets scopeActive from the f_92063_ option and the aim state and may raise the packed light in
 * place; it always returns false.
 */
package client.render.gun.feature;

import client.config.ClientConfig;
import app.item.GunItem;
import app.item.SightSettings;
import bf.render.GunRenderer;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3d;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemTransforms.TransformType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.apache.commons.lang3.mutable.MutableInt;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;

public class ScopeLensFeature<T extends GunItem & IAnimatable> extends GunFeature<T> {
   /**
    * Written on each adjustLighting call; renderBone does not read it.
    */
   boolean scopeActive = false;

   public ScopeLensFeature(GunRenderer<T> renderer) {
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
      // Exact name match; the cube check guards the get(0) below.
      if (bone.name.equals("scope_lens") && !bone.childCubes.isEmpty()) {
         GeoCube cube = bone.childCubes.get(0);
         Vector3f vertex = cube.quads[0].vertices[0].position;
         Vector3f size = cube.size;
         SightSettings sightSettings = gun.getSightSettings(itemStack);
         // Without a sight texture nothing is drawn and false is returned.
         if (sightSettings.texture == null) {
            return false;
         } else {
            RenderSystem.m_69482_();
            // Each quad is the cube's x and y size times 0.062, written out in both draw calls
            // below. For example, a 16 by 16 cube gives a 0.992 by 0.992 quad.
            float recompScaleFactor = 0.062F;
            poseStack.m_85836_();
            poseStack.m_85837_(vertex.m_122239_(), vertex.m_122260_(), vertex.m_122269_());
            // Turned 180 degrees about Vector3f.f_122223_ before drawing, as at the eject and
            // flash bones.
            poseStack.m_85845_(new Quaternion(Vector3f.f_122223_.m_122240_(180.0F)));
            // the main render target's colour texture first, then the sight texture over it
            GuiDraw.drawFlipped(
               poseStack,
               0.0F,
               0.0F,
               minecraft.m_91385_().m_83975_(),
               size.m_122239_() * 0.062F,
               size.m_122260_() * 0.062F,
               180.0F,
               1.0F
            );
            GuiDraw.drawTexture(
               poseStack, 0.0F, 0.0F, sightSettings.texture, size.m_122239_() * 0.062F, size.m_122260_() * 0.062F
            );
            // m_85849_ pairs with the m_85836_ above, and the second RenderSystem call pairs with
            // the first, bracketing both draws.
            poseStack.m_85849_();
            RenderSystem.m_69465_();
            // Returns true only after both images are drawn.
            return true;
         }
      } else {
         return false;
      }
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
      // True whenever the f_92063_ option is on; otherwise true only with the aim toggle enabled
      // and the stack aimed.
      this.scopeActive = Minecraft.m_91087_().f_91066_.f_92063_ || ClientConfig.aimToggle.isEnabled() && GunItem.isAimed(itemStack);
      // 15728880 is full-bright packed light
      if (!(!GunItem.compactMode || sightSettings.texture == null) || !this.scopeActive) {
         if (minecraft.f_91066_.f_92063_) {
            light.setValue(15728880);
         }
      } else {
         light.setValue(15728880);
      }

      return false;
   }
}
