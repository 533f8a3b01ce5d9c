/*
 * Drives the magazine and bullet bones from the stack's ammo count. Nothing happens while the gun
 * has no magazine or is reloading. Otherwise the mag bone is shifted along magazineOffset in
 * proportion to spent ammo, and bullet bones are chosen by the index in their name.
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

public class MagazineFeature<T extends GunItem & IAnimatable> extends GunFeature<T> {
   public MagazineFeature(GunRenderer<T> renderer) {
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
      // Both bone kinds return false here, so during a reload the mag bone is not offset either.
      if (!gun.hasMagazine || gun.reloading) {
         return false;
      } else {
         float magSize = gun.magazineSize;
         float ammo = GunItem.getAmmo(itemStack);
         // Fraction of the magazine used. With magazineSize 30 and 15 rounds left, traveled is
         // 0.5, so the mag moves half of magazineOffset; a full magazine gives 0 and an empty one
         // gives 1.
         float traveled = 1.0F - ammo / magSize;
         if (bone.name.equalsIgnoreCase("mag")) {
            poseStack.m_85837_(
               gun.magazineOffset.f_82479_ * traveled, gun.magazineOffset.f_82480_ * traveled, gun.magazineOffset.f_82481_ * traveled
            );
         }

         // bullet bones carry their index in the name, e.g. "bullet3"
         if (bone.name.startsWith("bullet")) {
            try {
               // replace strips every occurrence of bullet, so bullet3 gives 3. A bare bullet
               // leaves an empty string, and a name like bullet_a fails to parse; both fall into
               // the catch and return false.
               int bulletNum = Integer.parseInt(bone.name.replace("bullet", ""));
               // With magSize 30 and 28 rounds left, normal order returns true for bullets 0 and 1
               // (num below 2), and reverse order returns true for bullet 28 and up (num above
               // 27).
               boolean shouldRender = gun.reverseOrder ? bulletNum > ammo - 1.0F : bulletNum < magSize - ammo;
               if (shouldRender) {
                  return true;
               }
            } catch (NumberFormatException ignored) {
            }
         }

         // The mag bone also ends here, so its offset is applied but the call still returns false.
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
      return false;
   }
}
