/*
 * A spawn point that refills the GunItem stacks of nearby listed players every seventh
 * refillNearby call and tells each player which guns were refilled. readFrom rebuilds a point from
 * coordinate strings in a nested compound, renderIcon draws its ammo marker on the client, and
 * copy and clonePoint give a fresh point at the same position and rotation.
 */
package bf.point;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import app.item.GunItem;
import bf.game.PlayerUtil;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Iterator;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public final class AmmoPoint extends SpawnPoint {
   /**
    * Counts refillNearby calls between refills; readFrom does not restore it, so a rebuilt point
    * starts at 0.
    */
   private int tickCounter = 0;

   public AmmoPoint(double x, double y, double z, float pitch, float yaw) {
      super(x, y, z, pitch, yaw);
   }

   public AmmoPoint(Player player) {
      super(player);
   }

   public static AmmoPoint readFrom(String type, FDSTagCompound compound) {
      // The nested key is "bl" plus the type, and a missing key returns null, so callers must
      // check. Coordinates are stored as strings and parsed, so a non-numeric value throws
      // NumberFormatException.
      if (compound.hasTag("bl" + type)) {
         FDSTagCompound blockLocationTag = compound.getTagCompound("bl" + type);
         double x = Double.parseDouble(blockLocationTag.getString("blockLocation-X"));
         double y = Double.parseDouble(blockLocationTag.getString("blockLocation-Y"));
         double z = Double.parseDouble(blockLocationTag.getString("blockLocation-Z"));
         float pitch = Float.parseFloat(blockLocationTag.getString("blockLocation-PITCH"));
         float yaw = Float.parseFloat(blockLocationTag.getString("blockLocation-YAW"));
         return new AmmoPoint(x, y, z, pitch, yaw);
      }

      return null;
   }

   public void refillNearby(Level runtime, ObjectList<UUID> state) {
      // Only runs the refill on every sixth call
      if (this.tickCounter++ <= 5) {
         return;
      }

      // Reached only when the post-increment saw a value above 5: counts 0 through 5 return, so
      // the seventh call in a row proceeds, then the count restarts from 0.
      this.tickCounter = 0;

      // Each player returned by the inherited getNearbyPlayers for the argument 6 and the given
      // UUID list is handled separately.
      for (Player player : this.getNearbyPlayers(runtime, 6, state)) {
         boolean foundRefillableGun = false;

         Iterator<ItemStack> iterator;
         // Scans every stack in f_35974_; stacks where m_41619_ is true or whose m_41720_ is not a
         // GunItem are skipped, and a gun for which tryRefill returns false gets no message.
         for (iterator = player.m_150109_().f_35974_.iterator(); iterator.hasNext(); ) {
            ItemStack stack = iterator.next();
            if (!stack.m_41619_() && stack.m_41720_() instanceof GunItem) {
               GunItem gun = (GunItem) stack.m_41720_();
               if (!PlayerUtil.tryRefill(stack, gun)) {
                  continue;
               }

               foundRefillableGun = true;
               MutableComponent itemComponent = gun.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.WHITE);
               // One message per refilled gun: a white prefix character and a space, then the
               // translated refill text with the gun's name in white as its argument.
               PlayerUtil.sendMessage(player, Component.m_237113_(String.valueOf('\ue009')).m_130940_(ChatFormatting.WHITE).m_130946_(" "), Component.m_237110_("bf.message.gamemode.ammopoint.refill", new Object[]{itemComponent}));
            }
         }

         // The sound plays once per player even when several guns were refilled.
         if (foundRefillableGun) {
            PlayerUtil.playSound(player, ModSounds.SOUND_MATCH_AMMOPOINT_REFILL.get());
         }
      }
   }

   @OnlyIn(Dist.CLIENT)
   public void renderIcon(Minecraft instance, PoseStack stack) {
      float size = 20.0F;
      // Draws a 20 by 20 icon 0.75 above the point's second coordinate.
      GuiDraw.renderWorldIcon(instance, stack, SoldaFen.resourceLocation("textures/misc/worldpoint/ammo.png"), this.f_82479_, this.f_82480_ + 0.75D, this.f_82481_, size, size, 0.5F, false);
   }

   public AmmoPoint copy() {
      // Passes the inherited fields in the constructor's x, y, z, pitch, yaw order; the new
      // point's tickCounter starts at 0.
      return new AmmoPoint(this.f_82479_, this.f_82480_, this.f_82481_, this.rotation.f_82470_, this.rotation.f_82471_);
   }

   @Override
   public SpawnPoint clonePoint() {
      // Lets a copy made through a SpawnPoint reference still be an AmmoPoint.
      return this.copy();
   }
}
