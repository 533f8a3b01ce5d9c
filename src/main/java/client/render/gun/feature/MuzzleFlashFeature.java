/*
 * Draws a two-sided flash quad at the muzzleflash bone, gated by flashActive. adjustLighting sets
 * flashActive and may raise the packed light; renderBone only reads the flag, so it follows
 * whatever the latest lighting call left there. The flash image comes from
 * FirstPersonRenderer.flashTextures, looked up by ClientTickHandler.tickCounter, so it changes
 * with the tick count.
 */
package client.render.gun.feature;

import app.clienthooks.ClientTickHandler;
import app.clienthooks.FirstPersonRenderer;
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

public class MuzzleFlashFeature<T extends GunItem & IAnimatable> extends GunFeature<T> {
   /**
    * State shared between the two hooks. It starts false, so nothing is drawn until adjustLighting
    * has set it.
    */
   boolean flashActive = false;

   public MuzzleFlashFeature(GunRenderer<T> renderer) {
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
      // Exact, case-sensitive name match; the cube check guards the get(0) below.
      if (!this.flashActive || !bone.name.equals("muzzleflash") || bone.childCubes.isEmpty()) {
         return false;
      } else {
         // Anchored at vertex 0 of quad 0 of the first cube, as at the eject bone.
         Vector3f flashVertex = bone.childCubes.get(0).quads[0].vertices[0].position;
         RenderSystem.m_69482_();
         poseStack.m_85836_();
         poseStack.m_85837_(flashVertex.m_122239_(), flashVertex.m_122260_(), flashVertex.m_122269_());
         poseStack.m_85836_();
         // draw the flash once per side, slightly offset from the bone
         poseStack.m_85837_(0.0, 0.0, -0.01F);
         // The first face is drawn 0.01 back along z. The eighth argument is 0.4 in compact mode
         // and 0.75 otherwise.
         GuiDraw.drawTinted(
            poseStack,
            0.0F,
            0.0F,
            FirstPersonRenderer.flashTextures.get(ClientTickHandler.tickCounter),
            1.0F,
            1.0F,
            0.0F,
            GunItem.compactMode ? 0.4F : 0.75F,
            16777215
         );
         // Turning 180 degrees about Vector3f.f_122223_ and then moving +0.01 in the turned frame
         // puts the second face next to the first, facing the other way.
         poseStack.m_85845_(new Quaternion(Vector3f.f_122223_.m_122240_(180.0F)));
         poseStack.m_85837_(0.0, 0.0, 0.01F);
         GuiDraw.drawTinted(
            poseStack,
            0.0F,
            0.0F,
            FirstPersonRenderer.flashTextures.get(ClientTickHandler.tickCounter),
            1.0F,
            1.0F,
            0.0F,
            GunItem.compactMode ? 0.4F : 0.75F,
            16777215
         );
         // One m_85849_ for each m_85836_ call above, keeping them paired; the RenderSystem call
         // after them pairs with the one at the start.
         poseStack.m_85849_();
         poseStack.m_85849_();
         RenderSystem.m_69465_();
         return true;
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
      // In transform types where m_111841_ holds, any positive GunItem.heldCount counts as aiming;
      // in all others the stack's own aim state is used.
      boolean hasAim = transformType.m_111841_() ? GunItem.heldCount > 0 : GunItem.isAimed(itemStack);
      this.flashActive = Minecraft.m_91087_().f_91066_.f_92063_ || ClientConfig.aimToggle.isEnabled() && hasAim;
      // 15728880 is full-bright packed light
      if (!(!GunItem.compactMode || sightSettings.texture == null) || !this.flashActive) {
         if (minecraft.f_91066_.f_92063_) {
            light.setValue(15728880);
         }
      } else {
         light.setValue(15728880);
      }

      return false;
   }
}
