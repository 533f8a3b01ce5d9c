/*
 * Handles a LivingDeathEvent in order. First it sends a GORE_EXPLOSION SpawnPointMessage to each
 * ServerPlayer in the level for grenade kills and for kills by a GunItem with baseDamage of at
 * least 25. A ServerPlayer in a session is then frozen, a DeathListener session listener hears the
 * death, and kill credit goes to the game mode, a bot's VehicleListener or a Gunner's
 * DamageListener, depending on the killer. The frozen player's death is cancelled and its stacks
 * are dropped through a LivingDropsEvent posted here. Last, MatchMob, BotEntity and Gunner deaths
 * reach their match listeners.
 */
package app.events;

import soldafen.bot.BotEntity;
import app.weapon.GrenadeDamageSource;
import app.weapon.WeaponDamageSource;
import app.projectile.ExplosionType;
import app.projectile.MatchMob;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.npc.Gunner;
import app.item.GunItem;
import app.modifier.DamageListener;
import app.modifier.TeamListener;
import app.modifier.VehicleListener;
import bf.network.NetworkHandler;
import bf.network.SpawnCorpsePacket;
import bf.network.SpawnPointMessage;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public final class DeathHandler {
   public static void onLivingDeath(LivingDeathEvent event) {
      LivingEntity entity = event.getEntity();
      DamageSource source = event.getSource();
      if (source instanceof GrenadeDamageSource) {
         for (Player serverPlayer : entity.f_19853_.m_6907_()) {
            if (serverPlayer instanceof ServerPlayer player) {
               NetworkHandler.sendToPlayer(new SpawnPointMessage(ExplosionType.GORE_EXPLOSION, entity.m_146892_()), player);
            }
         }
      }

      if (source instanceof WeaponDamageSource wep) {
         // The stack is checked with m_41619_() before its item is read; a GunItem with baseDamage
         // 30 sends the effect, and one with 24 does not.
         if (!wep.getWeapon().m_41619_() && wep.getWeapon().m_41720_() instanceof GunItem gw && gw.baseDamage >= 25) {
            for (Player serverPlayer : entity.f_19853_.m_6907_()) {
               if (serverPlayer instanceof ServerPlayer player) {
                  NetworkHandler.sendToPlayer(new SpawnPointMessage(ExplosionType.GORE_EXPLOSION, entity.m_146892_()), player);
               }
            }
         }
      }

      if (entity instanceof ServerPlayer) {
         ServerPlayer player = (ServerPlayer)entity;
         GameSession gameSession = GameManager.getInstance().getGameForPlayer(player);
         PlayerData data = PlayerDataCache.getPlayerData(player);
         if (gameSession != null) {
            Entity killer = source.m_7639_();
            NetworkHandler.sendToMatch(new SpawnCorpsePacket(entity.m_19879_(), event.getSource().f_19326_), gameSession);
            player.m_20095_();
            // This flag sends the death into the drop-and-cancel block below; AttackHandler and
            // PickupHandler read the same flag to block attacks and pickups.
            data.setFrozen(true);
            data.setStamina(120);
            if (gameSession.getListener() instanceof bf.game.DeathListener<?> listener) {
               listener.onLivingDeath(event);
            }
            ObjectList list = gameSession.getGameMode().getPlayers();
            if (killer instanceof ServerPlayer serverPlayer) {
               // A player killer from another game gets no credit at all, because the final else
               // is not taken for a ServerPlayer.
               if (GameManager.getInstance().isSameGame(serverPlayer, player)) {
                  gameSession.getGameMode().onPlayerKilled(player, source, list);
                  if (gameSession instanceof TeamListener && source.m_7639_() instanceof Player killerPlayer) {
                     ((TeamListener)gameSession).onGroupDisbanded(player, killerPlayer, list);
                  }
               }
            } else if (killer instanceof BotEntity bot) {
               if (bot.getMatch() != null && bot.getMatch() instanceof VehicleListener vstats) {
                  vstats.onKill(bot, player);
               }
            } else if (killer instanceof Gunner tank) {
               if (tank.getMatch() != null && tank.getMatch() instanceof DamageListener mstats) {
                  mstats.onKill(tank, player);
               }
            } else {
               // A null killer, or any killer that is not a ServerPlayer, BotEntity or Gunner,
               // still credits the death through the game mode's onPlayerKilled.
               gameSession.getGameMode().onPlayerKilled(player, source, list);
            }

            // Keep the player alive and drop the inventory through a manually posted drops event
            if (data.isFrozen()) {
               BlockPos pos = player.m_20183_();
               // Each non-empty stack of f_35974_, f_35975_ and f_35976_ becomes an ItemEntity at
               // the player's block position, built from the stack's m_41777_(). This happens
               // before m_6211_() runs.
               ObjectArrayList<ItemEntity> items = Stream.of(player.m_150109_().f_35974_, player.m_150109_().f_35975_, player.m_150109_().f_35976_)
                  .flatMap(stacks -> stacks.stream())
                  .filter(item -> !item.m_41619_())
                  .map(itemstack -> new ItemEntity(player.f_19853_, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), itemstack.m_41777_()))
                  .collect(Collectors.toCollection(ObjectArrayList::new));
               player.m_150109_().m_6211_();
               entity.m_21153_(entity.m_21233_());
               // The new LivingDropsEvent gets looting level 0 and recentlyHit false, so drop
               // handlers such as DropsHandler still see this list and may rewrite it.
               event.setCanceled(true);
               LivingDropsEvent dropEvent = new LivingDropsEvent(player, source, items, 0, false);
               // post returns true when a listener cancels, so the items are spawned only if none
               // did; for example, DropsHandler cancels when filterDrops returns nothing.
               if (!MinecraftForge.EVENT_BUS.post(dropEvent)) {
                  items.forEach(item -> {
                     player.f_19853_.m_7967_((Entity)item);
                     return;
                  });
               }
            }
         }

         // Damage records are cleared after every ServerPlayer death, whether or not the player is
         // in a session.
         data.clearDamage();
      }

      // These last checks run for every entity, so an entity that is a MatchMob and also a
      // BotEntity or Gunner reaches both listeners.
      if (entity instanceof MatchMob mob && mob.getMatch() != null) {
         if (mob.getMatch().getListener() instanceof bf.game.DeathListener<?> listener) {
            listener.onLivingDeath(event);
         }
      }

      if (entity instanceof BotEntity bot && bot.getMatch() instanceof VehicleListener vstats) {
         vstats.onHurt(bot, event.getSource());
      }

      if (entity instanceof Gunner tank && tank.getMatch() instanceof DamageListener dstats) {
         dstats.onHurt(tank, event.getSource());
      }
   }
}
