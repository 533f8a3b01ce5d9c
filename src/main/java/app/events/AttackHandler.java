/*
 * Decides whether a LivingAttackEvent may go ahead. It cancels the event at the first rule that
 * refuses and returns at once, so later rules never see a refused attack. The rules run in a fixed
 * order: the attacker's seat in a VehicleEntity, then the target player's frozen flag and game
 * mode, then, for a player attacker, its own state, its session's canHurt, and the session's
 * listeners for BotEntity and Gunner targets. Nothing runs when
 * event.getEntity().f_19853_.f_46443_ is true, and a null source ends the method with no check.
 */
package app.events;

import soldafen.bot.BotEntity;
import app.weapon.FireDamageSource;
import app.weapon.GrenadeDamageSource;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.npc.Gunner;
import app.modifier.DamageListener;
import app.modifier.VehicleListener;
import bf.vehicle.stats.RenderSettings;
import app.vehicle.VehicleEntity;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public final class AttackHandler {
   /**
    * The handler keeps no state and only ever calls setCanceled; the amount and source are left as
    * they are.
    */
   public static void onLivingAttack(LivingAttackEvent event) {
      if (!event.getEntity().f_19853_.f_46443_) {
         DamageSource source = event.getSource();
         if (source != null) {
            Entity caller = source.m_7639_();
            if (caller != null) {
               Entity callerVehicle = caller.m_20202_();
               if (callerVehicle instanceof VehicleEntity) {
                  VehicleEntity vehicle = (VehicleEntity)callerVehicle;
                  // A null seat result, as for a caller with no seat data, skips the seat rule and
                  // leaves the decision to the later checks.
                  RenderSettings seatData = vehicle.getSeatData(caller);
                  // A rider attacking from a seat that hides or protects its rider is blocked
                  // unless source.m_19372_() is true.
                  if (seatData != null && !source.m_19372_() && (seatData.hidesRider || seatData.protectsRider)) {
                     event.setCanceled(true);
                     return;
                  }
               }
            }

            // These target checks do not need a caller, so a frozen player also has attacks with a
            // null caller cancelled.
            LivingEntity target = event.getEntity();
            if (target instanceof Player) {
               Player player = (Player)target;
               PlayerData pData2 = PlayerDataCache.getPlayerData(player);
               if (pData2.isFrozen()) {
                  event.setCanceled(true);
                  return;
               }

               GameSession gameSession2 = GameManager.getInstance().getGameForPlayer(player);
               if (gameSession2 != null && !gameSession2.getGameMode().canHurt(player, source)) {
                  event.setCanceled(true);
                  return;
               }
            }

            if (caller instanceof Player) {
               Player player = (Player)caller;
               PlayerData pData = PlayerDataCache.getPlayerData(player);
               // Grenade and fire damage still apply while the attacker is newly spawned, frozen or hurting itself
               if (player.f_19797_ <= 20 || pData.isFrozen() || player.equals(event.getEntity())) {
                  if (!(source instanceof GrenadeDamageSource) && !(source instanceof FireDamageSource)) {
                     event.setCanceled(true);
                     return;
                  }
               }

               // This looks up the attacker's own session; when attacker and target are in
               // different sessions, both game modes' canHurt can veto the hit.
               GameSession gameSession = GameManager.getInstance().getGameForPlayer(player);
               if (gameSession != null) {
                  if (target instanceof Player targetPlayer && !gameSession.getGameMode().canHurt(targetPlayer, source)) {
                     event.setCanceled(true);
                     return;
                  }

                  // A BotEntity or Gunner target is judged only when the session implements
                  // VehicleListener or DamageListener; any other session lets such hits through.
                  if (target instanceof BotEntity bot) {
                     if (gameSession instanceof VehicleListener vstats && !vstats.canBeHurt(bot, source)) {
                        event.setCanceled(true);
                        return;
                     }
                  }

                  if (target instanceof Gunner tank) {
                     // The attack is cancelled when shouldCancelDamage returns true and kept when
                     // it returns false.
                     if (gameSession instanceof DamageListener mstats && mstats.shouldCancelDamage(tank, source, event.getAmount())) {
                        event.setCanceled(true);
                     }
                  }
               }
            }
         }
      }
   }
}
