/*
 * Rules of the team deathmatch mode, built on two teams named Allies and Axis. onPlayerKilled
 * raises the killer team's SCORE, which getLeadingTeam and canJoinTeam compare and GamePhase uses
 * to end the match. Spawn protection is a per-player stat: it is set to DEFAULT_SCORE on
 * assignment and reset, counted down in onPlayerTick and checked by canHurt. Breaking and placing
 * blocks and picking up items are refused, while block interaction, containers and revives are
 * allowed.
 */
package game.teamdeathmatch;

import app.item.GunItem;
import app.weapon.GrenadeDamageSource;
import bf.popup.PopupMessage;
import bf.stat.StatKeys;
import bf.game.GameMode;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.game.Team2;
import bf.network.NetworkHandler;
import bf.network.VoteSoundPacket;
import bf.point.KillEvent;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.registry.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TeamDeathmatchMode2 extends GameMode<TeamDeathmatchMode> {

    /**
     * Each team's cap is getMaxPlayersPerTeam() / 2, which is 16 / 2 = 8, the same limit that
     * handlePlayer enforces on a switch. Both teams are registered under the exact names that the
     * rest of the class and the phases look up.
     */
    public TeamDeathmatchMode2(@NotNull TeamDeathmatchMode game) {
        super(game);

        int maxTeamSize = this.getMaxPlayersPerTeam() / 2;
        Style allies1 = Style.f_131099_.m_131148_(TextColor.m_131266_(7633224));
        Style allies2 = Style.f_131099_.m_131148_(TextColor.m_131266_(14540755));
        Style axis1 = Style.f_131099_.m_131148_(TextColor.m_131266_(8271921));
        Style axis2 = Style.f_131099_.m_131148_(TextColor.m_131266_(14996948));
        this.addTeam(new Team2("Allies", maxTeamSize, allies1, allies2));
        this.addTeam(new Team2("Axis", maxTeamSize, axis1, axis2));
    }

    /**
     * Despite the name, this value is used here as the starting SPAWN_PROTECTION, set in
     * onTeamAssigned and onPlayerReset.
     */
    public static final int DEFAULT_SCORE = 150;

    /**
     * Gives a newly assigned player the team loadout and resets them. It names them "<team> Team"
     * in the team style and starts their spawn protection at 150.
     */
    @Override
    public void onTeamAssigned(@NotNull ServerPlayer player, @NotNull Team2 team) {
        PlayerUtil.setLoadout(player, team.getLoadout(game));
        PlayerUtil.resetPlayer(player);
        PlayerUtil.setDisplayName(player, Component.m_237113_(team.getName() + " Team").m_6270_(team.getStyle()));
        PlayerUtil.setStat(game, player, StatKeys.SPAWN_PROTECTION, TeamDeathmatchMode2.DEFAULT_SCORE);
    }

    public void onPlayerRemoved(@NotNull ServerPlayer player) {

    }

    /**
     * Kills without an icon are not broadcast. Otherwise a VoteSoundPacket carrying the event goes
     * to each member of the killer's team, and UUIDs with no online player are skipped.
     */
    @Override
    public void broadcastKill(@NotNull ServerPlayer player, @NotNull KillEvent killEvent) {
        if (killEvent.getIcon() == null) {
            return;
        }
        Team2 team = this.getTeam(player);
        for (UUID uuid : team.getPlayers()) {
            ServerPlayer teammate = PlayerUtil.getPlayer(uuid);
            if (teammate == null) {
                continue;
            }
            NetworkHandler.sendToPlayer(new VoteSoundPacket(killEvent, player.m_20148_()), teammate);
        }
    }

    @Override
    public void onPlayerTick(@NotNull ServerPlayer player, @NotNull PlayerData playerData) {
        if (this.game.getState() == GameState.GAME) {
            PlayerUtil.incrementStat(this.game, player, StatKeys.TIME_PLAYED);
        }
        // Protection loses one each tick while it is above zero, and the check below uses the
        // value read before that decrement. Starting from 150, reads from 150 down to 120 skip the
        // check, so the first 31 ticks after a spawn keep protection. From a read of 119 onward,
        // the condition below can clear it to 0.
        int spawn_protection = PlayerUtil.getStat(this.game, player, StatKeys.SPAWN_PROTECTION);
        if (spawn_protection > 0) {
            PlayerUtil.decrementStat(this.game, player, StatKeys.SPAWN_PROTECTION);
        }
        if (spawn_protection < 120) {
            Vec3 position = player.m_20318_(1.0f);
            if ((player.f_19797_ >= 20 && player.f_19790_ != position.f_82479_ || player.f_19797_ >= 20 && player.f_19792_ != position.f_82481_ || player.m_6047_()) || position.f_82480_ > player.f_19791_) {
                PlayerUtil.setStat(this.game, player, StatKeys.SPAWN_PROTECTION, 0);
            }
        }
    }

    @Override
    public void onPlayerKilled(@NotNull ServerPlayer player, @NotNull DamageSource source, @NotNull ObjectList<UUID> playerUUIDs) {
        if (player.f_19853_.m_5776_()) {
            return;
        }
        PlayerUtil.handleDeath(player, source, this.game);
        // Only deaths credited to a player go on.
        if (!(source.m_7639_() instanceof Player)) {
            return;
        }
        Player killer = (Player) source.m_7639_();
        // applyGunStats runs on every non-empty GunItem stack in the killer's inventory list. This
        // happens before the GAME-state and self-kill checks, so it also runs in other states and
        // on self-kills.
        for (ItemStack stack : killer.m_150109_().f_35974_) {
            if (stack.m_41619_() || !(stack.m_41720_() instanceof GunItem gunItem)) continue;
            PlayerUtil.applyGunStats(stack, gunItem);

        }
        if (this.game.getState() != GameState.GAME) {
            return;
        }
        if (player.equals(killer)) {
            return;
        }
        // Only the team SCORE rises here, by one per kill. The longshot and streak bonuses below
        // go to the killer's own SCORE stat, so they do not count toward the team totals used by
        // GamePhase and canJoinTeam.
        Team2 killerTeam = this.getTeam(killer);
        int score = killerTeam.getStat(StatKeys.SCORE);
        killerTeam.setStat(StatKeys.SCORE, score + 1);
        PlayerUtil.incrementStat(this.game, killer, StatKeys.SCORE);
        // The victim's streak is read before it is reset below. A streak of 5 or more is announced
        // to everyone in the list as ended.
        int kill_streak = PlayerUtil.getStat(this.game, player, StatKeys.KILL_STREAK);
        int kill_streak_delta = 5;
        if (kill_streak >= kill_streak_delta) {
            PlayerUtil.playSound(playerUUIDs, ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_END.get());

            PlayerUtil.sendMessage(playerUUIDs, ChatFormatting.DARK_RED + killer.m_6302_() + " ended " + player.m_6302_() + "'s " + kill_streak + " kill streak!");
        }

        // Example: a delta of 43.7 passes the 40 test, shows "43m" in the popup and adds 3 to the
        // killer's SCORE.
        double delta = player.m_20270_(killer);
        if (delta >= 40) {
            PlayerUtil.showPopup(killer, new PopupMessage(
                    Component.m_237110_("bf.popup.message.longshot", new Object[]{(int) delta + "m"}).m_130940_(ChatFormatting.YELLOW),
                    40));
            PlayerUtil.addStat(this.game, killer, StatKeys.SCORE, 3);
        }

        PlayerUtil.setStat(this.game, player, StatKeys.KILL_STREAK, 0);

        int kill_count = PlayerUtil.getStat(this.game, killer, StatKeys.KILL_STREAK);
        // The bonus applies only to multiples of 5. Case order in the switch does not matter: 5 to
        // 30 each have their own colour and sound, and any other multiple, such as 35, falls to
        // default. Example: a streak of 10 plays the 10 sound in GREEN and adds 10 to the killer's
        // SCORE.
        if (kill_count != 0 && kill_count % kill_streak_delta == 0) {
            Supplier<SoundEvent> sound_event_supplier;
            ChatFormatting format;

            switch (kill_count) {
                default -> {
                    format = ChatFormatting.DARK_RED;
                    sound_event_supplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_MAX;
                }
                case 5 -> {
                    format = ChatFormatting.GREEN;
                    sound_event_supplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_5;
                }
                case 10 -> {
                    format = ChatFormatting.GREEN;
                    sound_event_supplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_10;
                }
                case 15 -> {
                    format = ChatFormatting.AQUA;
                    sound_event_supplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_15;
                }
                case 20 -> {
                    format = ChatFormatting.RED;
                    sound_event_supplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_20;
                }
                case 25 -> {
                    format = ChatFormatting.DARK_RED;
                    sound_event_supplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_25;
                }
                case 30 -> {
                    format = ChatFormatting.DARK_RED;
                    sound_event_supplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_30;
                }
            }
            String streakMessage = "" + ChatFormatting.BOLD + format + kill_count + " kill streak!";
            PlayerUtil.playSound(playerUUIDs, sound_event_supplier.get());
            PlayerUtil.addStat(this.game, killer, StatKeys.SCORE, kill_count);
            PlayerUtil.sendMessage(playerUUIDs, killer.m_6302_() + " has a " + streakMessage);
        }
    }

    /**
     * Prepares a respawn with the team loadout, a refresh and fresh protection of 150, then
     * applies an optional class override.
     */
    @Override
    public void onPlayerReset(@NotNull ServerPlayer player) {
        player.m_21153_(player.m_21233_());
        Team2 team = this.getTeam(player);
        PlayerUtil.setLoadout(player, team.getLoadout(this.game));

        PlayerUtil.refreshPlayer(player);

        PlayerUtil.setStat(this.game, player, StatKeys.SPAWN_PROTECTION, DEFAULT_SCORE);

        // If a picked class is stored, it is copied to LAST_TEAM, and the loadout set above is
        // replaced by the one of that name.
        String team_prev_name = game.getPlayerStats(player.m_20148_()).getString(StatKeys.SELECTED_CLASS.getKey());
        if (team_prev_name != null) {
            game.getPlayerStats(player.m_20148_()).setString(StatKeys.LAST_TEAM.getKey(), team_prev_name);
            PlayerUtil.setLoadout(player, PlayerUtil.getTeamLoadout(this.game, team, team_prev_name));

        }

    }

    /**
     * Only damage caused by a player is restricted; any other source can always hurt. Attacking
     * clears the attacker's own protection even when the hit is refused. Damage to oneself (names
     * equal ignoring case) counts only for grenades, and equal team names block friendly fire.
     * Otherwise the victim must have no protection left.
     */
    @Override
    public boolean canHurt(@NotNull Player player, @NotNull DamageSource source) {
        if (source.m_7639_() instanceof Player) {
            Player attacker = (Player) source.m_7639_();
            PlayerUtil.setStat(this.game, attacker, StatKeys.SPAWN_PROTECTION, 0);
            if (player.m_6302_().equalsIgnoreCase(attacker.m_6302_())) {
                return source instanceof GrenadeDamageSource;
            }

            Team2 victim_team = getTeam(player);
            Team2 attacker_team = getTeam(attacker);
            if (victim_team != null && attacker_team != null) {

                String victim_name = victim_team.getName();
                String attacker_name = attacker_team.getName();
                if (victim_name.equalsIgnoreCase(attacker_name)) {
                    return false;
                }
            }

            return PlayerUtil.getStat(this.game, player, StatKeys.SPAWN_PROTECTION) <= 0;
        }
        return true;
    }

    @Override
    public boolean canAttack(@NotNull LivingEntity entity, @NotNull DamageSource source) {
        return true;
    }

    @Override
    public int getMaxPlayersPerTeam() {
        return 16;
    }

    /**
     * Moves a player to the opposite team. canJoinTeam runs first, then the class is cleared and
     * the team is read again. The target is refused if it already holds 8 players. Only after that
     * is the player removed, their data reset, their inventory call made, and the join and
     * broadcast done. Example: with Axis at 8 and Allies at 5, an Allies player cannot switch.
     */
    @Override
    public void handlePlayer(@NotNull ServerPlayer player) {
        Team2 team = this.getTeam(player);

        Team2 axisTeam = this.getTeamByName("Axis");
        Team2 alliesTeam = this.getTeamByName("Allies");
        if (!this.canJoinTeam(player, team, axisTeam.getPlayers().size(), alliesTeam.getPlayers().size())) {
            return;
        }

        // The picked class is cleared before the move (the other side has its own classes). The
        // team is then looked up again, and null aborts.
        game.getPlayerStats(player.m_20148_()).setString(StatKeys.SELECTED_CLASS.getKey(), "");
        team = this.getTeam(player);
        if (team == null) {
            return;
        }

        Team2 newTeam = null;
        if (team.getName().equalsIgnoreCase("Axis")) {
            newTeam = this.getTeamByName("Allies");
        } else {
            newTeam = this.getTeamByName("Axis");
        }

        if (newTeam == null) {
            return;
        }

        if (newTeam.getPlayers().size() >= 8) {
            return;
        }

        team.removePlayer(player);

        this.game.resetPlayerData(player);
        player.m_150109_().m_6211_();

        this.joinTeam(player, newTeam.getName());
        MutableComponent message = Component.m_237110_("bf.message.gamemode.player.teamswitch", player.m_6302_(), newTeam.getName());
        PlayerUtil.broadcastComponent(this.getPlayers(), message);
    }

    @Override
    protected boolean canJoinTeam(@NotNull ServerPlayer player, @NotNull Team2 team, int axisSize, int alliesSize) {
        Team2 axis = this.getTeamByName("Axis");
        Team2 allies = this.getTeamByName("Allies");

        String error_message = null;
        // If either team's SCORE is above 37.5, every switch is refused with the scores message.
        // Because the stat is an int, 38 blocks a switch and 37 allows it. Otherwise the base
        // class decides.
        if (axis.getStat(StatKeys.SCORE) > 37.5f) {
            error_message = "bf.message.gamemode.switchteams.error.scores";
        }
        if (allies.getStat(StatKeys.SCORE) > 37.5f) {
            error_message = "bf.message.gamemode.switchteams.error.scores";
        }

        if (error_message != null) {
            PlayerUtil.sendMessage(player, Component.m_237115_(error_message));
            return false;
        }

        return super.canJoinTeam(player, team, axisSize, alliesSize);
    }

    @Override
    public boolean canRevive(@NotNull ServerPlayer player) {
        return true;
    }

    @Override
    @Nullable
    public ObjectList<ItemEntity> filterDrops(@NotNull Player player, @NotNull ObjectList<ItemEntity> drops) {
        return null;
    }

    @Override
    public boolean onItemAdded(@NotNull Player player, @NotNull ItemStack stack) {
        // Puts the stack straight into the player's inventory, syncs it with updateInventory, and
        // returns false.
        player.m_150109_().m_36054_(stack);
        PlayerUtil.updateInventory(player);
        return false;
    }

    @Override
    public boolean canPickUp(@NotNull Player player, @NotNull ItemEntity entity, @NotNull ItemStack stack) {
        return false;
    }

    public boolean canOpenContainers(@NotNull Player player) {
        return true;
    }

    /**
     * Blocks cannot be broken or placed, and items cannot be picked up. Block interaction and
     * containers stay allowed.
     */
    @Override
    public boolean canBreakBlock(@NotNull Player player, @NotNull Block block) {
        return false;
    }

    @Override
    public boolean canPlaceBlock(@NotNull Player player, @NotNull Block block) {
        return false;
    }

    @Override
    public boolean canInteractWithBlock(@NotNull Player player, @NotNull Block block, @NotNull BlockPos pos) {
        return true;
    }

    /**
     * Compares the two team SCORE stats, returning null on a tie, which callers must handle.
     * Example: Axis 12 and Allies 9 gives Axis.
     */
    @Nullable
    public Team2 getLeadingTeam() {
        Team2 axis = this.getTeamByName("Axis");
        Team2 allies = this.getTeamByName("Allies");
        int axisScore = axis.getStat(StatKeys.SCORE);
        int alliesScore = allies.getStat(StatKeys.SCORE);
        if (axisScore == alliesScore) {
            return null;
        }
        if (axisScore > alliesScore) {
            return this.getTeamByName("Axis");
        }

        return this.getTeamByName("Allies");
    }

    @Override
    public boolean isTeamBased() {
        return true;
    }

    @Override
    public void onChat(@NotNull Player player, @NotNull String message) {
        sendChat(this.game, player, message);
    }


}
