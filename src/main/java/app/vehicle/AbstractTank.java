/*
 * Tank entity logic that keeps turret yaw, a firing flag and the ammo count in synced entity data
 * so both sides read the same values. m_8119_ copies the synced yaw into turretYaw. It then runs
 * either the client-only updateInterpolation, which sends the seat-leave packet and plays the zoom
 * sounds, or the reload countdown. fireShell uses that countdown and the ammo count to gate a
 * shot, aims it from the turret yaw and sway, and notifies riding players. Subclasses supply the
 * sound set through getStats.
 */
package app.vehicle;

import bf.block.TankBlock;
import bf.projectile.ShellEntity;
import bf.modules.ActiveModule;
import bf.modules.EntityPart;
import bf.blockentity.BlockEntityLabel;
import bf.network.AmountMessage;
import bf.network.LeaveSeatPacket;
import bf.network.NetworkHandler;
import bf.vehicle.stats.TankSettings;
import soldafen.vehicle.sound.ShermanSoundSet;
import soldafen.vehicle.sound.BaseVehicleSoundSet;

import com.cyvovia.soldafen.common.registry.ModBlocks;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public abstract class AbstractTank extends VehicleEntity {
   /**
    * Three keys registered on AbstractTank's synced data; m_8097_ gives them their start values,
    * and the getters and setters below read and write them.
    */
   private static final EntityDataAccessor<Float> turretYawData = SynchedEntityData.m_135353_(AbstractTank.class, EntityDataSerializers.f_135029_);
   private static final EntityDataAccessor<Boolean> firingData = SynchedEntityData.m_135353_(AbstractTank.class, EntityDataSerializers.f_135035_);
   private static final EntityDataAccessor<Integer> ammoData = SynchedEntityData.m_135353_(AbstractTank.class, EntityDataSerializers.f_135028_);
   /**
    * Static, so one value is shared by every AbstractTank instance; updateInterpolation reads it
    * to choose between the zoom-in and zoom-out sounds.
    */
   public static boolean aiming = false;
   /**
    * turretYaw mirrors the synced yaw on each m_8119_, and prevTurretYaw keeps the value from the
    * call before.
    */
   public float turretYaw;
   public float prevTurretYaw = 0.0F;
   /**
    * Calls left before fireShell accepts another shot; fireShell sets it to reloadTicks and each
    * m_8119_ outside the client branch lowers it by one.
    */
   private int reloadCooldown = 0;
   /**
    * These flags make updateInterpolation act once per change of state rather than on every call:
    * scopeKeyHeld for the leave-seat packet, the other two for the two zoom sounds.
    */
   private boolean scopeKeyHeld = false;
   private boolean firingSoundPlayed = false;
   private boolean idleSoundPlayed = false;

   public AbstractTank(
      EntityType<?> entityType,
      Level level,
      BlockEntityType<? extends BlockEntityLabel> blockEntityType,
      BlockState blockState,
      BlockEntityType<? extends BlockEntityLabel> customBlockEntityType,
      BlockState customBlockState
   ) {
      super(entityType, level, blockEntityType, blockState, customBlockEntityType, customBlockState);
   }

   /**
    * Returns, in spec order, every module that is an ActiveModule with active set; a new list is
    * built on each call and is empty when none match.
    */
   public ObjectList<ActiveModule> findDriverId() {
      ObjectList<? extends EntityPart> parts = this.getSpec().modules;
      ObjectList active = new ObjectArrayList();

      for (EntityPart part : parts) {
         if (part instanceof ActiveModule activeModule && activeModule.active) {
            active.add(activeModule);
         }
      }

      return active;
   }

   @Override
   public void m_8119_() {
      super.m_8119_();
      this.prevTurretYaw = this.turretYaw;
      this.turretYaw = this.getTurretYaw();
      // The true branch runs the client-only updateInterpolation, so the reload countdown only
      // advances where this check is false.
      if (this.f_19853_.f_46443_) {
         this.updateInterpolation();
      } else if (this.reloadCooldown > 0) {
         this.reloadCooldown--;
      }
   }

   @OnlyIn(Dist.CLIENT)
   public void updateInterpolation() {
      Minecraft mc = Minecraft.m_91087_();
      ShermanSoundSet stats = this.getStats();
      // The packet goes out only on the first call where both checks hold; a call where either
      // fails clears scopeKeyHeld, so the next press sends it again.
      if (this.m_20363_(mc.f_91074_) && mc.f_91067_.m_91560_()) {
         if (!this.scopeKeyHeld) {
            this.scopeKeyHeld = true;
            NetworkHandler.sendToServer(new LeaveSeatPacket());
         }
      } else {
         this.scopeKeyHeld = false;
      }

      // On the first seated call with aiming false, idleSoundPlayed is still false, so
      // zoomOutSound plays once; turning aiming true then clears it and plays zoomInSound once.
      if (this.m_20363_(mc.f_91074_)) {
         if (aiming) {
            this.idleSoundPlayed = false;
            if (!this.firingSoundPlayed) {
               this.firingSoundPlayed = true;
               mc.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(stats.zoomInSound, 1.0F, 1.0F));
            }
         } else {
            this.firingSoundPlayed = false;
            if (!this.idleSoundPlayed) {
               this.idleSoundPlayed = true;
               mc.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(stats.zoomOutSound, 1.0F, 1.0F));
            }
         }
      }
   }

   public void fireShell(ServerPlayer player, ActiveModule module) {
      int ammo = this.getAmmo();
      // With no ammo or a running cooldown the method returns and nothing changes.
      if (ammo <= 0 || this.reloadCooldown > 0) {
         return;
      }

      ShellEntity shell = (ShellEntity)module.projectileType.m_20615_(this.f_19853_);
      // Returning here happens before the cooldown is set or ammo spent.
      if (shell == null) {
         return;
      }

      TankSettings tank = this.getSpec();
      ShermanSoundSet stats = this.getStats();
      // Example: with reloadTicks 80, the next shot is accepted after 80 decrements in m_8119_.
      this.reloadCooldown = tank.reloadTicks;
      float yaw = this.getTurretYaw();
      float bodyYaw = this.m_146908_();
      Vec3 origin = this.m_20318_(1.0F);
      // Pitch adds six times the sway x component to the player's pitch, so hull tilt shifts the
      // aim.
      float shell_yaw = bodyYaw + yaw;
      float shell_pitch = player.m_146909_() + 6.0F * this.getMotionState().swayAngles.f_82470_;
      // Spawn the shell at the gun muzzle, 4 blocks out along the firing direction
      Vec3 spawnPos = origin
         .m_82520_(0.0, 2.95, 0.0)
         .m_82520_(
            -Mth.m_14031_(shell_yaw / 180.0F * (float) Math.PI) * 4.0F,
            -Mth.m_14031_(shell_pitch / 180.0F * (float) Math.PI) * 4.0F,
            Mth.m_14089_(shell_yaw / 180.0F * (float) Math.PI) * 4.0F
         );
      // For spawnPos, shell_yaw 0 and shell_pitch 0 add (0, 0, 4) on top of the 2.95 lift, and
      // shell_yaw 90 adds (-4, 0, 0).
      shell.launch(
         player,
         spawnPos,
         7.0,
         new ItemStack(((TankBlock)ModBlocks.SHERMAN_TANK.get()).m_5456_()),
         shell_yaw,
         shell_pitch
      );
      shell.m_20242_(true);
      this.f_19853_.m_7967_(shell);
      this.m_5496_(stats.turretReloadSound, 1.0F, 1.0F);
      this.m_5496_(stats.turretFireSound, 5.0F, 1.0F);
      this.m_5496_(stats.turretFireHifiSound, 5.0F, 1.0F);
      this.m_5496_(stats.turretFireAddSound, 10.0F, 1.0F);
      this.m_5496_(stats.turretFireDistantSound, 10.0F, 1.0F);
      // Uses the count read at the top, so each shot removes exactly one.
      this.setAmmo(ammo - 1);
      NetworkHandler.sendToPlayers(new AmountMessage(module.id), this.getPlayerPassengers());
   }

   /**
    * getModel returns this same object.
    */
   public abstract ShermanSoundSet getStats();

   public int getAmmo() {
      return this.f_19804_.m_135370_(ammoData);
   }

   public void setAmmo(int amount) {
      this.f_19804_.m_135381_(ammoData, amount);
   }

   /**
    * setFiring and setFiringState write the same key.
    */
   public void setFiring(boolean firing) {
      this.f_19804_.m_135381_(firingData, firing);
   }

   public float getTurretYaw() {
      return this.f_19804_.m_135370_(turretYawData);
   }

   public void setTurretYaw(float yaw) {
      this.f_19804_.m_135381_(turretYawData, yaw);
   }

   public boolean isFiring() {
      return this.f_19804_.m_135370_(firingData);
   }

   public void setFiringState(boolean firing) {
      this.f_19804_.m_135381_(firingData, firing);
   }

   @Override
   protected void m_8097_() {
      super.m_8097_();
      // getSpec() must already return settings when m_8097_ runs, because startingAmmo is read
      // here.
      TankSettings tank = this.getSpec();
      this.f_19804_.m_135372_(ammoData, tank.startingAmmo);
      this.f_19804_.m_135372_(turretYawData, 0.0F);
      this.f_19804_.m_135372_(firingData, false);
   }

   @Override
   public float getDriveFactor() {
      TankSettings tank = this.getSpec();
      float speed = this.getSpeed();
      // Keeps the sign. With maxForwardSpeed 0.1, a speed of 0.05 gives 0.5; with maxReverseSpeed
      // 0.1, a speed of -0.05 gives -0.5.
      return speed / (speed < 0.0F ? tank.maxReverseSpeed : tank.maxForwardSpeed);
   }

   @Override
   public BaseVehicleSoundSet getModel() {
      return this.getStats();
   }
}
