/*
 * Handles the bone named eject and the lighting pass. renderBone matches that exact name only when
 * the bone has at least one cube; it then works on the pose stack at the first vertex of that cube
 * and returns true. adjustLighting recomputes lightOverride on each call and may raise the packed
 * light held in the shared MutableInt; it never returns true.
 */
package client.render.gun.feature;

import client.config.ClientConfig;
import app.item.GunItem;
import app.item.SightSettings;
import bf.render.GunRenderer;
import com.cyvovia.soldafen.common.player.PlayerData;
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

public class EjectFeature<T extends GunItem & IAnimatable> extends GunFeature<T> {
   /**
    * Rewritten on each adjustLighting call from the f_92063_ option and the aim state; it starts
    * false.
    */
   boolean lightOverride = false;

   public EjectFeature(GunRenderer<T> renderer) {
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
      // The isEmpty check guards the get(0) below. An eject bone with no cubes returns false, as
      // does any other name, including Eject in another case.
      if (bone.name.equals("eject") && !bone.childCubes.isEmpty()) {
         // The anchor is the position of vertex 0 of quad 0 of the first cube, used as the pose
         // stack translation.
         Vector3f vertex = bone.childCubes.get(0).quads[0].vertices[0].position;
         poseStack.m_85836_();
         poseStack.m_85837_(vertex.m_122239_(), vertex.m_122260_(), vertex.m_122269_());
         // Turns 180 degrees about the Vector3f.f_122223_ axis.
         poseStack.m_85845_(new Quaternion(Vector3f.f_122223_.m_122240_(180.0F)));
         poseStack.m_85849_();
         return true;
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
      // True whenever the f_92063_ option is on; otherwise true only when the aim toggle setting
      // is enabled and the stack reports as aimed.
      this.lightOverride = Minecraft.m_91087_().f_91066_.f_92063_ || ClientConfig.aimToggle.isEnabled() && GunItem.isAimed(itemStack);
      // 15728880 is full-bright packed light
      if (!(!GunItem.compactMode || sightSettings.texture == null) || !this.lightOverride) {
         if (minecraft.f_91066_.f_92063_) {
            light.setValue(15728880);
         }
      } else {
         light.setValue(15728880);
      }

      return false;
   }
}
