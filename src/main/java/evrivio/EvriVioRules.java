/*
 * Game rules for the survival mode, holding the single Allies roster and the list of random
 * spawns. A joining player is placed at a spawn with no other player nearby when one exists.
 * Damage, pickups and chest use work only during GAME, and opening an unlooted chest asks
 * EvriVioMode to drop one item. A kill announces the victim and the remaining count, plays the
 * cannon to the listed players and passes the death on, and onPlayerReset turns the player into a
 * spectator at a random survivor's position. Helpers average the spawns for the border centre and
 * list the players still alive.
 */
package evrivio;

import bf.stat.StatKeys;
import bf.point.KillEvent;
import bf.point.Loadout;
import bf.point.SpawnPoint;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModItems;
import com.cyvovia.soldafen.common.registry.ModSounds;

import bf.game.GameMode;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.game.Team2;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.phys.Vec3;

import app.util.Randoms;

public final class EvriVioRules extends GameMode<EvriVioMode> {
   /**
    * Only one slot is filled, with the tactical knife; every other slot is null.
    */
   public static final Loadout defaultClass = new Loadout("Default", null, null, new ItemStack((ItemLike)ModItems.melee_item_knife_tactical.get()), null, null, null, null, null);
   /**
    * Filled by the spawnadd command and by readExtraData, and saved by writeExtraData;
    * findSafeSpawn and pickRandomSpawn expect it to be non-empty.
    */
   public final ObjectList<SpawnPoint> spawns = new ObjectArrayList();

   public EvriVioRules(EvriVioMode mode) {
      super(mode);
      Style primaryStyle = Style.f_131099_.m_131148_(TextColor.m_131266_(7633224));
      Style secondaryStyle = Style.f_131099_.m_131148_(TextColor.m_131266_(14540755));
      // The only team this mode adds; its capacity comes from getMaxPlayersPerTeam, which is 128.
      this.addTeam(new Team2("Allies", this.getMaxPlayersPerTeam(), primaryStyle, secondaryStyle));
   }

   public void playSounds(List<UUID> players) {
      Iterator iterator = players.iterator();

      while(iterator.hasNext()) {
         UUID uuid = (UUID)iterator.next();
         // Precondition: lobbySpawn is set, since its pitch is passed as the sound pitch. Each
         // player hears the cannon twice, then the stereo variant.
         PlayerUtil.playSound(uuid, ModSounds.SOUND_MATCH_GAMEMODE_SG_CANNON.get(), 100.0F, this.lobbySpawn.getPitch());
         PlayerUtil.playSound(uuid, ModSounds.SOUND_MATCH_GAMEMODE_SG_CANNON.get(), 100.0F, this.lobbySpawn.getPitch());
         PlayerUtil.playSound(uuid, ModSounds.SOUND_MATCH_GAMEMODE_SG_CANNON_STEREO.get());
      }

   }

   @Override
   public void onTeamAssigned(ServerPlayer player, Team2 team) {
      // The joining player is placed at the spawn chosen by findSafeSpawn before the welcome title
      // appears.
      PlayerUtil.teleportToSpawn(player, this.findSafeSpawn(player.f_19853_));
      ((Player)player).m_150109_().m_6211_();
      PlayerUtil.showTitle((Player)player, (Component)Component.m_237115_("bf.message.gamemode.evrivio.welcome").m_130940_(ChatFormatting.RED));
   }

   @Override
   public Team2 getDefaultTeam() {
      return this.getTeamByName("Allies");
   }

   public boolean canRespawn(Player player) {
      return true;
   }

   public void onRespawn(ServerPlayer player) {
   }

   @Override
   public void broadcastKill(ServerPlayer player, KillEvent event) {
   }

   @Override
   public void onPlayerTick(ServerPlayer player, PlayerData data) {
   }

   @Override
   public void onPlayerKilled(ServerPlayer player, DamageSource source, ObjectList<UUID> players) {
      // Counted before handleDeath runs, so the number reflects the roster as it stands when the
      // kill is reported.
      int remaining = this.getAlivePlayers().size();
      MutableComponent nameComponent = Component.m_237113_(player.m_6302_()).m_130940_(ChatFormatting.DARK_RED);
      MutableComponent remainingComponent = Component.m_237113_(String.valueOf(remaining)).m_130940_(ChatFormatting.DARK_RED);
      PlayerUtil.sendMessage(players, Component.m_237110_("bf.message.gamemode.evrivio.death", new Object[]{nameComponent, remainingComponent}).m_130940_(ChatFormatting.RED));
      this.playSounds(players);
      PlayerUtil.spawnEffect(player.f_19853_, Vec3.m_82539_(player.m_20097_()));
      // The death itself is delegated last, after the message, sounds and effect.
      PlayerUtil.handleDeath(player, source, this.game);
   }

   @Override
   public void onPlayerReset(ServerPlayer player) {
      // A fresh list, so removing the player here leaves the roster untouched; excluding them
      // keeps a player from being placed at their own position.
      ObjectList alivePlayers = this.getAlivePlayers();
      alivePlayers.remove(player.m_20148_());
      player.m_21153_(player.m_21233_());
      // Falls back to the lobby spawn when nobody else is alive or the picked survivor is not
      // online.
      SpawnPoint target = this.lobbySpawn;
      // Eliminated players spectate from a random surviving player's position
      if (!alivePlayers.isEmpty()) {
         UUID survivorId = (UUID)Randoms.pickRandom(alivePlayers);
         ServerPlayer survivor = PlayerUtil.getPlayer(survivorId);
         if (survivor != null) {
            target = new SpawnPoint(survivor);
         }
      }

      PlayerUtil.teleportToSpawn(player, target);
      // Spectator mode also keeps the player out of getAlivePlayers; endMatch later puts them back
      // into SURVIVAL.
      player.m_143403_(GameType.SPECTATOR);
   }

   @Override
   public boolean canHurt(Player player, DamageSource source) {
      // Damage needs both the GAME state and the session's lobby flag cleared.
      if (this.game.getState() != GameState.GAME) {
         return false;
      } else {
         return !this.game.lobby;
      }
   }

   public boolean isDamageable(LivingEntity entity, DamageSource source) {
      return true;
   }

   @Override
   public int getMaxPlayersPerTeam() {
      return 128;
   }

   public boolean allowsFlight(ServerPlayer player) {
      return false;
   }

   @Override
   public ObjectList<ItemEntity> filterDrops(Player player, ObjectList<ItemEntity> drops) {
      return drops;
   }

   @Override
   public boolean onItemAdded(Player player, ItemStack stack) {
      player.m_150109_().m_36054_(stack);
      PlayerUtil.updateInventory(player);
      return false;
   }

   @Override
   public boolean canPickUp(Player player, ItemEntity entity, ItemStack stack) {
      return this.game.getState() == GameState.GAME;
   }

   @Override
   public boolean canBreakBlock(Player player, Block block) {
      return false;
   }

   @Override
   public boolean canPlaceBlock(Player player, Block block) {
      return false;
   }

   @Override
   public boolean canInteractWithBlock(Player player, Block block, BlockPos pos) {
      if (player.f_19853_.f_46443_) {
         return true;
      } else if (this.game.getState() != GameState.GAME) {
         return false;
      } else if (!PlayerDataCache.getPlayerData(player).isFrozen() && !player.m_5833_()) {
         if (block instanceof ChestBlock chest) {
            // canLoot must come before spawnLoot, because spawnLoot records the position; opening
            // the same chest a second time gets the cancel sound and the empty message.
            if (!this.game.canLoot(player, pos)) {
               PlayerUtil.playSound(player, ModSounds.SOUND_GUI_LOBBY_SEARCH_CANCEL.get());
               PlayerUtil.sendMessage(player, Component.m_237115_("bf.message.gamemode.evrivio.loot.fail.empty").m_130940_(ChatFormatting.RED));
               return false;
            }

            PlayerUtil.playSound(player, ModSounds.SOUND_MATCH_AMMOPOINT_REFILL.get());
            this.game.spawnLoot(player, pos);
         }

         // Blocks other than chests pass with true and give no loot.
         return true;
      } else {
         return false;
      }
   }

   public boolean isLobby() {
      // Same test as the HUD's isBetweenRounds: anything but GAME.
      return this.game.getState() != GameState.GAME;
   }

   @Override
   public void onClassSelected(ServerPlayer player, String className) {
      Team2 team = this.getTeam(player);
      Loadout loadout = PlayerUtil.getTeamLoadout(this.game, team, className);
      // With no loadout for this class name nothing happens, and the selection is not stored
      // either.
      if (loadout != null) {
         UUID uuid = player.m_20148_();
         // Read before the setString below; swapping the two would make every selection look like
         // a repeat.
         boolean firstSelection = this.game.getPlayerStats(uuid).getString(StatKeys.SELECTED_CLASS.getKey()) == null;
         this.game.getPlayerStats(uuid).setString(StatKeys.SELECTED_CLASS.getKey(), className);
         // Worked case: a second pick made 10 blocks from every spawn only sends the respawn
         // message, while within 4 blocks of any spawn it is applied at once.
         if (firstSelection || this.isNearSpawn(player, 4.0D)) {
            PlayerUtil.setLoadout(player, loadout);
            PlayerUtil.playSound(player.f_19853_, player.m_20097_(), ModSounds.SOUND_MATCH_CLASSES_CHANGE.get());
            PlayerDataCache.getPlayerData(player).setFreezeTicks(25);
         } else {
            MutableComponent classComponent = Component.m_237113_(className).m_130940_(ChatFormatting.GRAY);
            PlayerUtil.sendMessage(uuid, Component.m_237110_("bf.message.gamemode.class.respawn", new Object[]{classComponent}).m_130940_(ChatFormatting.WHITE));
         }
      }

   }

   public SpawnPoint findSafeSpawn(Level level) {
      SpawnPoint found = null;
      // Worked trace: passes run at radius 50, 45 and so on down to 0, eleven in all; if none
      // finds a free spawn, the fallback picks a random one regardless of nearby players.
      int radius = 50;
      ObjectList shuffled = new ObjectArrayList(this.spawns);
      Collections.shuffle(shuffled);

      // Shrink the search radius by 5 each pass; at 0 fall back to a random spawn
      while(found == null) {
         Iterator iterator = shuffled.iterator();

         while(iterator.hasNext()) {
            SpawnPoint spawn = (SpawnPoint)iterator.next();
            // Scanning continues after a hit, so the last free spawn in shuffled order is the one
            // chosen; that one is copied.
            if (spawn.getNearbyPlayer(level, radius) == null) {
               found = spawn.copy();
            }
         }

         if (found == null) {
            if (radius > 0) {
               radius -= 5;
            } else {
               // The random index here needs at least one spawn in the list.
               found = (SpawnPoint)shuffled.get(level.f_46441_.m_188503_(shuffled.size()));
            }
         }
      }

      return found;
   }

   public SpawnPoint pickRandomSpawn(Random random) {
      // Precondition: spawns is non-empty, since Random.nextInt(0) throws.
      return this.spawns.get(random.nextInt(this.spawns.size()));
   }

   public void assignRandomSpawns() {
      Iterator iterator = this.getPlayers().iterator();

      while(iterator.hasNext()) {
         UUID uuid = (UUID)iterator.next();
         // Picks are independent, so two players may land on the same spawn.
         PlayerUtil.teleportToSpawn(PlayerUtil.getPlayer(uuid), this.pickRandomSpawn(ThreadLocalRandom.current()));
      }

   }

   /**
    * The middle of the world border, set from the spawns by {@link #getBorderCenter}.
    */
   public SpawnPoint center;

   /**
    * The border closes in on the middle of the random spawns (the lobby when there are none).
    */
   public SpawnPoint getBorderCenter() {
      // Example: two spawns whose values summed into x are 0 and 10 give a centre x of 5; yaw and
      // pitch are set to 0.
      double x = 0.0D, y = 0.0D, z = 0.0D;
      for (SpawnPoint spawn : this.spawns) {
         x += spawn.f_82479_;
         y += spawn.f_82480_;
         z += spawn.f_82481_;
      }
      if (!this.spawns.isEmpty()) {
         this.center = new SpawnPoint(x / this.spawns.size(), y / this.spawns.size(), z / this.spawns.size(), 0.0F, 0.0F);
      } else {
         this.center = this.lobbySpawn != null ? this.lobbySpawn : new SpawnPoint(0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
      }
      // The result is also stored in center, so that field holds the value from the latest call.
      return this.center;
   }

   /**
    * The players still in the match: online, alive and not spectating.
    */
   public ObjectList<UUID> getAlivePlayers() {
      // Built fresh on each call, so callers such as onPlayerReset may modify it.
      ObjectList<UUID> alive = new ObjectArrayList<>();
      for (UUID uuid : this.getPlayers()) {
         ServerPlayer player = PlayerUtil.getPlayer(uuid);
         if (player != null && player.m_6084_() && !player.m_5833_()) alive.add(uuid);
      }
      return alive;
   }

   /**
    * Whether the player stands within the distance of one of the spawns.
    */
   public boolean isNearSpawn(Player player, double distance) {
      for (SpawnPoint spawn : this.spawns) {
         // Returns on the first spawn within range; an empty spawn list gives false.
         if (spawn.m_82554_(player.m_20182_()) <= distance) return true;
      }
      return false;
   }

   /**
    * Everyone is on their own: the one team is only the roster.
    */
   @Override
   public boolean isTeamBased() {
      return false;
   }
}
