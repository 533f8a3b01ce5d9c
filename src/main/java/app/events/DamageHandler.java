/*
 * Adjusts a LivingDamageEvent in four ways: it shields riders that a VehicleEntity protects,
 * cancels DamageSource.f_19315_ on entities whose f_19797_ is below 20, scales bullet damage by
 * the attacker's session multiplier, and records player-caused hits on the victim's PlayerData.
 */
package app.events;

import app.weapon.BulletDamageSource;
import bf.game.GameManager;
import bf.game.GameSession;
import app.vehicle.VehicleEntity;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

public final class DamageHandler {
   public static void onLivingDamage(LivingDamageEvent event) {
      LivingEntity entity = event.getEntity();
      DamageSource source = event.getSource();
      Entity caller = source.m_7639_();
      // Damage that has a caller is cancelled for riders that the vehicle's isRiderProtected
      // accepts. An amount of Float.MAX_VALUE always gets past this check.
      if (caller != null && entity.m_20202_() instanceof VehicleEntity vehicle) {
         // The rider check reads the amount as it stands when this handler runs, before any
         // multiplier below is applied.
         boolean isGunner = event.getAmount() < Float.MAX_VALUE && vehicle.isRiderProtected(entity);
         if (isGunner) {
            event.setCanceled(true);
            return;
         }
      }

      if (source == DamageSource.f_19315_ && entity.f_19797_ < 20) {
         event.setCanceled(true);
      } else if (caller instanceof Player) {
         GameSession gameSession = GameManager.getInstance().getGameForPlayer((Player)caller);
         if (gameSession != null && source instanceof BulletDamageSource) {
            // Example: 4.0 bullet damage with a multiplier of 1.5 becomes 6.0, and addDamage below
            // records the 6.0.
            event.setAmount(event.getAmount() * gameSession.getDamageMultiplier());
         }

         // Hits are keyed by the caller's m_20148_(). Amounts of zero or less, such as those left
         // by a multiplier of 0, are not recorded.
         if (event.getEntity() instanceof Player && event.getAmount() > 0.0F) {
            PlayerData data = PlayerDataCache.getPlayerData((Player)event.getEntity());
            data.addDamage(((Player)caller).m_20148_(), event.getAmount());
         }
      }
   }
}
