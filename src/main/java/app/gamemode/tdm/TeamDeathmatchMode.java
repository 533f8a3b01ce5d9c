/*
 * Runs a free-for-all deathmatch on top of a single "Allies" team that only serves as the player
 * roster. Players are placed through pickSpawn on team assignment, respawn and reset. Team
 * assignment and respawn also write a 150-tick SPAWN_PROTECTION stat, which onPlayerTick counts
 * down and can cancel early. canHurt refuses damage to protected players and strips protection
 * from anyone who attacks. onPlayerKilled turns kills made during GameState.GAME into score,
 * longshot bonuses and kill-streak broadcasts. randomSpawns is filled by the spawn command
 * handler, and pickSpawn needs at least one entry in it.
 */
package app.gamemode.tdm;

import app.weapon.GrenadeDamageSource;
import bf.game.GameMode;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.game.Team2;
import bf.point.KillEvent;
import bf.point.Loadout;
import bf.point.SpawnPoint;
import bf.stat.StatKeys;
import bf.popup.PopupMessage;

import com.cyvovia.soldafen.common.registry.ModSounds;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Collections;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public final class TeamDeathmatchMode extends GameMode<ServerGame> {
    /**
     * Tick count, equal to the literal 150 that onTeamAssigned and onPlayerRespawn write into
     * SPAWN_PROTECTION.
     */
    public static final int RESPAWN_TICKS = 150;

    /**
     * Public and mutable, so TeamSpawnCommand adds to and clears it directly. pickSpawn,
     * pickRandomSpawn, canSpawnNow and onPlayerReset all read it.
     */
    public final ObjectList<SpawnPoint> randomSpawns = new ObjectArrayList<>();
    /**
     * Filled and emptied through the wpadd and wpclear subcommands.
     */
    public final ObjectList<SpawnPoint> weaponSpawns = new ObjectArrayList<>();

    /**
     * Registers the one team, capped at getMaxPlayersPerTeam (16) players. The two styles are
     * built from fixed color values, one for the team prefix and one for the score.
     */
    public TeamDeathmatchMode(ServerGame game) {
        super(game);
        Style teamPrefix = Style.f_131099_.m_131148_(TextColor.m_131266_(7633224));
        Style score = Style.f_131099_.m_131148_(TextColor.m_131266_(14540755));
        this.addTeam(new Team2("Allies", this.getMaxPlayersPerTeam(), teamPrefix, score));
    }

    /**
     * Places the newly assigned player at a spawn from pickSpawn and resets them. It then tells
     * them their team name, for example "Allies Team", and starts full spawn protection.
     */
    @Override
    public void onTeamAssigned(ServerPlayer serverPlayer, Team2 team2) {
        PlayerUtil.teleportToSpawn(serverPlayer, this.pickSpawn(serverPlayer.f_19853_));
        PlayerUtil.resetPlayer(serverPlayer);
        PlayerUtil.sendMessage(serverPlayer, Component.m_237113_(team2.getName() + " Team").m_6270_(team2.getStyle()));
        PlayerUtil.setStat(this.game, serverPlayer, StatKeys.SPAWN_PROTECTION, 150);
    }

    @Override
    public Team2 getDefaultTeam() {
        // The name must match the one registered in the constructor, or the lookup finds no team.
        return this.getTeamByName("Allies");
    }

    public boolean canAcceptPlayer(Player player) {
        return true;
    }

    public void onPlayerLeave(ServerPlayer serverPlayer) {
    }

    public void onSpawnSelected(ServerPlayer serverPlayer, KillEvent killEvent) {
    }

    @Override
    public void onPlayerTick(ServerPlayer serverPlayer, PlayerData playerData) {
        // The value is read before the decrement, so the movement check below sees the count from
        // the start of this tick.
        int respawnTicks = PlayerUtil.getStat(this.game, serverPlayer, StatKeys.SPAWN_PROTECTION);
        if (respawnTicks > 0) {
            PlayerUtil.decrementStat(this.game, serverPlayer, StatKeys.SPAWN_PROTECTION);
        }

        // Spawn protection ends early once the player moves, sneaks or rises
        if ((double) respawnTicks < 120.0) {
            Vec3 pos = serverPlayer.m_20318_(1.0F);
            // Only the first two comparisons also need f_19797_ to be at least 20. The last two
            // can trigger on their own.
            if (serverPlayer.f_19797_ >= 20 && serverPlayer.f_19790_ != pos.f_82479_
                    || serverPlayer.f_19797_ >= 20 && serverPlayer.f_19792_ != pos.f_82481_
                    || serverPlayer.m_6047_() || pos.f_82480_ > serverPlayer.f_19791_) {
                PlayerUtil.setStat(this.game, serverPlayer, StatKeys.SPAWN_PROTECTION, 0);
            }
        }
    }

    @Override
    public void onPlayerKilled(ServerPlayer serverPlayer, DamageSource damageSource, ObjectList<UUID> objectList) {
        // handleDeath runs for every death that passes this check, even when no player caused it.
        // Scoring below needs a Player as the source entity.
        if (!serverPlayer.f_19853_.m_5776_()) {
            Entity sourceEntity = damageSource.m_7639_();
            PlayerUtil.handleDeath(serverPlayer, damageSource, this.game);
            if (sourceEntity instanceof Player) {
                Player killer = (Player) sourceEntity;
                Team2 team = this.getTeam(killer);
                // Suicides give no score
                if (this.game.getState() == GameState.GAME && !killer.m_6302_().equalsIgnoreCase(serverPlayer.m_6302_())) {
                    int score = team.getStat(StatKeys.SCORE);
                    team.setStat(StatKeys.SCORE, score + 1);

                    // Streak tracking
                    int victimStreak = PlayerUtil.getStat(this.game, serverPlayer, StatKeys.KILL_STREAK);
                    int streakMilestone = 5;
                    if (victimStreak >= streakMilestone) {
                        PlayerUtil.playSound(objectList, ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_END.get());
                        PlayerUtil.broadcastMessage(objectList, ChatFormatting.DARK_RED + killer.m_6302_() + " ended " + serverPlayer.m_6302_() + "'s " + victimStreak + " kill streak!");
                    }

                    // Longshot tracking
                    double distance = serverPlayer.m_20270_(killer);
                    // Example: a kill at 57.8 blocks shows "57m" in the popup, because the cast
                    // drops the fraction, and gives the killer 3 personal SCORE. A kill at 39.9
                    // blocks gives nothing.
                    if (distance >= 40.0) {
                        PlayerUtil.sendPopup(killer, new PopupMessage(Component.m_237110_("bf.popup.message.longshot", new Object[]{(int) distance + "m"}).m_130940_(ChatFormatting.YELLOW), 40));
                        PlayerUtil.addStat(this.game, killer, StatKeys.SCORE, 3);
                    }

                    // The victim's streak is cleared only after the broadcast check above has used
                    // its value.
                    PlayerUtil.setStat(this.game, serverPlayer, StatKeys.KILL_STREAK, 0);
                    // The killer's streak is taken as stored; this method never raises it.
                    // Announcements fire only on nonzero multiples of 5.
                    int killerStreak = PlayerUtil.getStat(this.game, killer, StatKeys.KILL_STREAK);
                    if (killerStreak != 0 && killerStreak % streakMilestone == 0) {
                        ChatFormatting color;
                        Supplier<SoundEvent> sound;
                        // Streaks of 5 and 10 show green, 15 aqua, 20 red, and 25 and 30 dark red.
                        // Any streak of 35 or more falls to the default and gets the MAX sound.
                        switch (killerStreak) {
                            case 5:
                                color = ChatFormatting.GREEN;
                                sound = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_5;
                                break;

                            case 10:
                                color = ChatFormatting.GREEN;
                                sound = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_10;
                                break;

                            case 15:
                                color = ChatFormatting.AQUA;
                                sound = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_15;
                                break;

                            case 20:
                                color = ChatFormatting.RED;
                                sound = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_20;
                                break;

                            case 25:
                                color = ChatFormatting.DARK_RED;
                                sound = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_25;
                                break;

                            case 30:
                                color = ChatFormatting.DARK_RED;
                                sound = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_30;
                                break;

                            default:
                                color = ChatFormatting.DARK_RED;
                                sound = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_MAX;
                        }

                        // The leading "" makes the + join the ChatFormatting values as strings.
                        // Without it, the expression would not compile.
                        String streakTitle = "" + ChatFormatting.BOLD + color + killerStreak + " kill streak!";
                        PlayerUtil.playSound(objectList, sound.get());
                        // The bonus equals the streak itself: reaching 10 adds 10 to the killer's
                        // SCORE, and reaching 35 adds 35.
                        PlayerUtil.addStat(this.game, killer, StatKeys.SCORE, killerStreak);
                        PlayerUtil.broadcastMessage(objectList, killer.m_6302_() + " has a " + streakTitle);
                    }
                }
            }

        }
    }

    @Override
    public void onPlayerRespawn(ServerPlayer serverPlayer) {
        serverPlayer.m_21153_(serverPlayer.m_21233_());

        Team2 team = this.getTeam(serverPlayer);
        PlayerUtil.teleportToSpawn(serverPlayer, this.pickSpawn(serverPlayer.f_19853_));
        PlayerUtil.resetPlayer(serverPlayer);
        // Each respawn restarts the full 150-tick protection window.
        PlayerUtil.setStat(game, serverPlayer, StatKeys.SPAWN_PROTECTION, 150);
        String selectedClass = this.game.getPlayerStats(serverPlayer.m_20148_()).getString(StatKeys.SELECTED_CLASS.getKey());
        // The stored class is reapplied only when both the team and a previously selected class
        // are known. A player who never picked a class keeps whatever resetPlayer leaves.
        if (team != null && selectedClass != null) {
            PlayerUtil.setLoadout(serverPlayer, PlayerUtil.getTeamLoadout(this.game, team, selectedClass));
        }
    }

    /**
     * Damage from a non-player source is always allowed. Player damage to oneself is allowed only
     * from a grenade. Player damage to another player is allowed only once that target's
     * protection has reached 0.
     */
    @Override
    public boolean canHurt(Player player, DamageSource damageSource) {
        Entity sourceEntity = damageSource.m_7639_();
        if (sourceEntity instanceof Player) {
            Player damageInstigator = (Player) sourceEntity;
            // This runs before the outcome is decided, so an attacker loses protection even when
            // the hit is refused.
            PlayerUtil.setStat(this.game, damageInstigator, StatKeys.SPAWN_PROTECTION, 0);
            if (player.m_6302_().equalsIgnoreCase(damageInstigator.m_6302_())) {
                return damageSource instanceof GrenadeDamageSource;
            } else {
                return PlayerUtil.getStat(this.game, player, StatKeys.SPAWN_PROTECTION) <= 0;
            }
        } else {
            return true;
        }
    }

    public boolean isDamageAllowed(LivingEntity livingEntity, DamageSource damageSource) {
        return true;
    }

    @Override
    public int getMaxPlayersPerTeam() {
        return 16;
    }

    @Override
    public boolean canSwitchTeam(ServerPlayer serverPlayer) {
        return false;
    }

    @Override
    public ObjectList<ItemEntity> filterDrops(Player player, ObjectList<ItemEntity> objectList) {
        return null;
    }

    /**
     * Puts the stack into the inventory returned by m_150109_ and pushes an inventory update. It
     * then returns false.
     */
    @Override
    public boolean onItemAdded(Player player, ItemStack itemStack) {
        player.m_150109_().m_36054_(itemStack);
        PlayerUtil.updateInventory(player);
        return false;
    }

    @Override
    public boolean canPickUp(Player player, ItemEntity itemEntity, ItemStack itemStack) {
        return false;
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
        return true;
    }

    public boolean allowsBuilding() {
        return true;
    }

    /**
     * Ignores unknown classes before anything is stored. Otherwise it records the choice, then
     * either applies it now or defers it to the next respawn.
     */
    @Override
    public void onClassSelected(ServerPlayer selector, String classId) {
        UUID playerId = selector.m_20148_();
        Team2 team = this.getTeam(selector);
        Loadout loadout = PlayerUtil.getTeamLoadout(this.game, team, classId);
        if (loadout == null) {
            return;
        }
        // This must be computed before the setString below. Once the new class is stored, the
        // lookup would never be null again.
        boolean isFirstSelection = this.game.getPlayerStats(playerId).getString(StatKeys.SELECTED_CLASS.getKey()) == null;
        this.game.getPlayerStats(playerId).setString(StatKeys.SELECTED_CLASS.getKey(), classId);
        // A first choice always applies at once. A later change made more than 4.0 from every
        // random spawn is only stored and announced, and onPlayerRespawn applies it on the next
        // life.
        if (!isFirstSelection && !this.canSpawnNow(selector, 4.0)) {
            MutableComponent className = Component.m_237113_(classId).m_130940_(ChatFormatting.GRAY);
            PlayerUtil.sendMessage(playerId, Component.m_237110_("bf.message.gamemode.class.respawn", new Object[]{className}).m_130940_(ChatFormatting.WHITE));
        } else {
            PlayerUtil.setLoadout(selector, loadout);
            PlayerUtil.playSound(selector.f_19853_, selector.m_20097_(), ModSounds.SOUND_MATCH_CLASSES_CHANGE.get());
            // Holds the player for 25 ticks after the loadout swap.
            PlayerDataCache.getPlayerData(selector).setFreezeTicks(25);
        }
    }

    // Prefers a free spawn, shrinking the search range until one is found
    public SpawnPoint pickSpawn(Level level) {
        SpawnPoint spawn = null;
        // The range passed to getNearbyPlayer goes 50, 45 and so on down to 0: 11 scans over the
        // shuffled copy. If none finds a free point, a random entry is taken. An empty list makes
        // that final pick throw.
        int ticks = 50;
        ObjectList<SpawnPoint> spawns = new ObjectArrayList<>(this.randomSpawns);
        Collections.shuffle(spawns);
        while (spawn == null) {
            for (SpawnPoint point : spawns) {
                if (point.getNearbyPlayer(level, ticks) == null) {
                    // The loop does not stop at the first match. The last free point in shuffled
                    // order wins, and it is returned as a copy.
                    spawn = point.copy();
                }
            }
            if (spawn == null) {
                if (ticks > 0) {
                    ticks -= 5;
                } else {
                    // Unlike the free pick, this returns the list element itself rather than a
                    // copy().
                    spawn = spawns.get(level.m_213780_().m_188503_(spawns.size()));
                }
            }
        }
        return spawn;
    }

    /**
     * Uniform pick. An empty list makes nextInt throw IllegalArgumentException.
     */
    public SpawnPoint pickRandomSpawn(Random random) {
        return this.randomSpawns.get(random.nextInt(this.randomSpawns.size()));
    }

    /**
     * Each player draws independently, so two players can land on the same point.
     */
    public void assignRandomSpawns() {
        for (UUID id : this.getPlayers()) {
            SpawnPoint spawnPoint = this.pickRandomSpawn(ThreadLocalRandom.current());
            PlayerUtil.teleportToSpawn(PlayerUtil.getPlayer(id), spawnPoint);
        }

    }

    /**
     * Whether the player stands within the distance of one of the random spawns, where a new class
     * is given at once.
     */
    public boolean canSpawnNow(Player player, double distance) {
        for (SpawnPoint spawn : this.randomSpawns) {
            // The comparison is inclusive, so exactly 4.0 still counts. With no random spawns it
            // returns false, so every later class change is deferred.
            if (spawn.m_82554_(player.m_20182_()) <= distance) return true;
        }
        return false;
    }

    /**
     * A new start: a free random spawn, full health.
     */
    @Override
    public void onPlayerReset(ServerPlayer player) {
        // Falling back to lobbySpawn keeps pickSpawn from running on an empty list.
        PlayerUtil.teleportToSpawn(player, this.randomSpawns.isEmpty() ? this.lobbySpawn : this.pickSpawn(player.f_19853_));
        PlayerUtil.resetPlayer(player);
    }

    /**
     * Everyone is on their own: the one team is only the roster.
     */
    @Override
    public boolean isTeamBased() {
        return false;
    }
}
