/*
 * Supplies Domination's two-team rules: it creates the Allies and Axis teams, gives spawn
 * protection on assignment and respawn, awards kill score, filters damage between players and
 * handles team switching. Spawn protection is a per-player stat set to SPAWN_DELAY. onPlayerTick
 * counts it down, and it is cleared early by the checks there, by dealing damage, or by
 * onItemUsed. canHurt reads it to refuse damage to protected players. Kill scoring depends on the
 * game being in the GAME state, team switching depends on the team scores, and breaking blocks,
 * placing blocks and picking up items are all refused.
 */
package app.game.teams;

import bf.game.GameMode;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.game.Team2;

import bf.network.NetworkHandler;
import bf.network.VoteSoundPacket;

import bf.point.KillEvent;

import bf.popup.PopupMessage;

import bf.stat.StatKeys;

import app.weapon.GrenadeDamageSource;

import com.cyvovia.soldafen.common.player.PlayerData;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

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
import net.minecraft.world.level.block.Block;

public final class TeamGameMode extends GameMode<Domination>
{
    /**
     * Starting value of spawn protection; onPlayerTick decrements it on each call, so it lasts 150
     * calls unless something clears it early.
     */
    public static final int SPAWN_DELAY = 150;

    public TeamGameMode(Domination game)
    {
        super(game);
        // getMaxPlayersPerTeam returns 16, so each team is created with 8 slots.
        final int playersPerTeam = this.getMaxPlayersPerTeam() / 2;
        // Each team gets two styles built from fixed colours, a main one and a light one.
        final Style agent = Style.f_131099_.m_131148_(TextColor.m_131266_(7633224));
        final Style agentLight = Style.f_131099_.m_131148_(TextColor.m_131266_(14540755));
        final Style opfor = Style.f_131099_.m_131148_(TextColor.m_131266_(8271921));
        final Style opforLight = Style.f_131099_.m_131148_(TextColor.m_131266_(14996948));
        this.addTeam(new Team2("Allies", playersPerTeam, agent, agentLight));
        this.addTeam(new Team2("Axis", playersPerTeam, opfor, opforLight));
    }

    @Override
    public void onTeamAssigned(ServerPlayer player, Team2 team)
    {
        PlayerUtil.setLoadout(player, team.getLoadout(this.game));
        PlayerUtil.resetPlayer(player);
        // The message reads as the team name followed by " Team", for example "Allies Team", in
        // the team's style.
        PlayerUtil.sendMessage(player, Component.m_237113_(team.getName() + " Team").m_6270_(team.getStyle()));
        PlayerUtil.setStat(this.game, player, StatKeys.SPAWN_PROTECTION, SPAWN_DELAY);
    }

    public void onPlayerLeave(ServerPlayer player) {}

    @Override
    public void broadcastKill(ServerPlayer player, KillEvent event)
    {
        // Kills without an icon are not broadcast at all.
        if (event.getIcon() == null) return;

        final Team2 team = this.getTeam(player);
        // The packet goes to every member of the killer's team, the killer included; members whose
        // lookup returns null are skipped.
        for (final UUID playerId : team.getPlayers())
        {
            final ServerPlayer teamPlayer = PlayerUtil.getPlayer(playerId);
            if (teamPlayer != null) NetworkHandler.sendToPlayer(new VoteSoundPacket(event, player.m_20148_()), teamPlayer);
        }
    }

    @Override
    public void onPlayerTick(ServerPlayer player, PlayerData playerData)
    {
        // While protection remains it drops on each tick and the checks below can end it early; at
        // 0 or below nothing runs.
        final int spawnTimer = PlayerUtil.getStat(this.game, player, StatKeys.SPAWN_PROTECTION);
        if (spawnTimer > 0)
        {
            PlayerUtil.decrementStat(this.game, player, StatKeys.SPAWN_PROTECTION);

            // The first two comparisons apply only once f_19797_ reaches 20. Any of the conditions
            // sets protection straight to 0 instead of letting it run out.
            if ((player.f_19797_ >= 20 && player.f_19790_ != player.m_20318_(1.0F).f_82479_) ||
                    (player.f_19797_ >= 20 && player.f_19792_ != player.m_20318_(1.0F).f_82481_) ||
                    player.m_6047_() || player.m_20318_(1.0F).f_82480_ > player.f_19791_)
                PlayerUtil.setStat(this.game, player, StatKeys.SPAWN_PROTECTION, 0);
        }
    }

    @Override
    public void onPlayerKilled(ServerPlayer player, DamageSource source, ObjectList<UUID> participants)
    {
        if (player.f_19853_.m_5776_()) return;

        // Every death is recorded, before the phase and self-damage check, so it is recorded even
        // when no score is awarded.
        PlayerUtil.handleDeath(player, source, this.game);
        // Only a player-caused death can award score; all other sources stop after handleDeath.
        if (source.m_7639_() instanceof Player sourcePlayer)
        {
            // The killer's team is looked up before the phase check, and it is used below to match
            // control points by team name.
            final Team2 sourceTeam = this.getTeam(sourcePlayer);

            // Ignore self-damage and damage outside of the game phase.
            if (this.game.getState() != GameState.GAME || sourcePlayer.m_6302_().equalsIgnoreCase(player.m_6302_())) return;

            // Add score to the player that damaged.
            PlayerUtil.incrementStat(this.game, sourcePlayer, StatKeys.SCORE);

            // Add score for defending a control point by being near to it.
            this.game.controlPoints
                    .stream()
                    .filter(controlPoint -> controlPoint.isInRange(player, 3))
                    .filter(controlPoint -> controlPoint.teamName.equalsIgnoreCase(sourceTeam.getName()))
                    .forEach(controlPoint -> {
                        // Each control point within 3 of the victim that belongs to the killer's
                        // team adds its own popup and 2 score, so two such points give 4.
                        PlayerUtil.sendPopup(sourcePlayer, new PopupMessage(Component.m_237115_("bf.popup.message.cpoint.defended").m_130940_(ChatFormatting.GOLD), 40));
                        PlayerUtil.addStat(this.game, sourcePlayer, StatKeys.SCORE, 2);
                    });

            // Add score if the distance between the two players was at least 40 meters.
            double distance = player.m_20270_(sourcePlayer);
            // A distance of 47.8 shows as "47m" because the int cast truncates. Anything from 40.0
            // upward earns the extra 3, so a kill near one held point from that range gives the
            // kill increment plus 5.
            if (distance >= 40.0D)
            {
                PlayerUtil.sendPopup(sourcePlayer, new PopupMessage(Component.m_237110_("bf.popup.message.longshot", (int) distance + "m").m_130940_(ChatFormatting.YELLOW), 40));
                PlayerUtil.addStat(this.game, sourcePlayer, StatKeys.SCORE, 3);
            }
        }
    }

    @Override
    public void onPlayerReset(ServerPlayer player)
    {
        player.m_21153_(player.m_21233_());
        final Team2 team = this.getTeam(player);
        PlayerUtil.setLoadout(player, team.getLoadout(this.game));
        PlayerUtil.refreshPlayer(player);
        // Every reset restores full spawn protection, just as team assignment does.
        PlayerUtil.setStat(this.game, player, StatKeys.SPAWN_PROTECTION, SPAWN_DELAY);

        // Apply the picked class if there is one.
        final String teamName = this.game.getPlayerStats(player.m_20148_()).getString(StatKeys.SELECTED_CLASS.getKey());
        // The SELECTED_CLASS string is also saved as LAST_TEAM and then replaces the default
        // loadout set above. handlePlayer sets it to an empty string on a team switch.
        if (teamName != null)
        {
            this.game.getPlayerStats(player.m_20148_()).setString(StatKeys.LAST_TEAM.getKey(), teamName);
            PlayerUtil.setLoadout(player, PlayerUtil.getTeamLoadout(this.game, team, teamName));
        }
    }

    @Override
    public boolean canHurt(Player player, DamageSource source)
    {
        // Damage that does not come from a player is always allowed, through the final return
        // true.
        if (source.m_7639_() instanceof Player sourcePlayer)
        {
            // Any player who deals damage loses their own spawn protection, even when the hit is
            // then refused.
            PlayerUtil.setStat(this.game, sourcePlayer, StatKeys.SPAWN_PROTECTION, 0);

            // Self-damage is allowed only from a GrenadeDamageSource. Teammates can never be hurt,
            // and other players only once the victim's protection is 0 or below.
            if (player.m_6302_().equalsIgnoreCase(sourcePlayer.m_6302_())) return source instanceof GrenadeDamageSource;
            else
            {
                final Team2 team2 = this.getTeam(player);
                // A victim with no team skips the teammate check.
                if (team2 != null && team2.getPlayers().contains(sourcePlayer.m_20148_())) return false;
                return PlayerUtil.getStat(this.game, player, StatKeys.SPAWN_PROTECTION) <= 0;
            }
        }
        return true;
    }

    @Override
    public boolean canAttack(LivingEntity entity, DamageSource source)
    {
        return true;
    }

    /**
     * Moves a player to the opposite team when canJoinTeam passes and the target team has fewer
     * than 8 players. The player is removed from the old team, has their data reset and inventory
     * cleared, joins the new team, and then everyone is told.
     */
    @Override
    public void handlePlayer(ServerPlayer player)
    {
        final ObjectList<UUID> players = this.getPlayers();
        final Team2 currentTeam = this.getTeam(player);

        final Team2 axisTeam = this.getTeamByName("Axis");
        final Team2 alliedTeam = this.getTeamByName("Allies");

        // Make sure we are able to switch teams.
        if (!this.canJoinTeam(player, currentTeam, axisTeam.getPlayers().size(), alliedTeam.getPlayers().size())) return;

        // Clear the player's picked class (the other side has its own classes).
        this.game.getPlayerStats(player.m_20148_()).setString(StatKeys.SELECTED_CLASS.getKey(), "");

        // Find the team this player will switch to.
        final Team2 currentPlayerTeam = this.getTeam(player);
        // A player with no current team leaves switchTeam null, so nothing further happens,
        // although their selected class has already been cleared.
        Team2 switchTeam = null;

        if (currentPlayerTeam != null)
        {
            if (currentPlayerTeam.getName().equalsIgnoreCase("Axis")) switchTeam = this.getTeamByName("Allies");
            else switchTeam = this.getTeamByName("Axis");
        }

        // If the team we're switching is full, don't finish the method.
        if (switchTeam != null && switchTeam.getPlayers().size() < 8)
        {
            // The limit of 8 equals the slots each team gets in the constructor; when the target
            // team already has 8 players, the switch is dropped without any message.
            currentPlayerTeam.removePlayer(player);

            this.game.resetPlayerData(player);
            player.m_150109_().m_6211_();
            this.joinTeam(player, switchTeam.getName());

            MutableComponent component1 = Component.m_237113_(player.m_6302_());
            MutableComponent component2 = Component.m_237113_(switchTeam.getName().toUpperCase()).m_130948_(switchTeam.getStyle());
            // The message inserts the player's m_6302_ text and the new team's name in upper case,
            // for example "AXIS", styled with that team's style.
            PlayerUtil.broadcastComponent(players, Component.m_237110_("bf.message.gamemode.player.teamswitch", component1, component2));
        }
    }

    /**
     * Refuses any switch while either team's score is above 375 and sends the player the score
     * error. A score of exactly 375 still passes on to the base check.
     */
    @Override
    protected boolean canJoinTeam(ServerPlayer player, Team2 team, int alliedSize, int axisSize)
    {
        final Team2 axisTeam = this.getTeamByName("Axis");
        final Team2 alliedTeam = this.getTeamByName("Allies");
        String errorKey = null;

        // Make sure neither team have too many points to switch.
        if (axisTeam.getStat(StatKeys.SCORE) > 375.0D) errorKey = "bf.message.gamemode.switchteams.error.scores";
        if (alliedTeam.getStat(StatKeys.SCORE) > 375.0D) errorKey = "bf.message.gamemode.switchteams.error.scores";
        if (errorKey != null)
        {
            PlayerUtil.sendMessage(player, Component.m_237115_(errorKey));
            return false;
        }
        return super.canJoinTeam(player, team, alliedSize, axisSize);
    }

    @Override
    public boolean canRevive(ServerPlayer player)
    {
        return true;
    }

    @Override
    public ObjectList<ItemEntity> filterDrops(Player player, ObjectList<ItemEntity> drops)
    {
        return null;
    }

    @Override
    public boolean onItemAdded(Player player, ItemStack stack)
    {
        player.m_150109_().m_36054_(stack);
        PlayerUtil.updateInventory(player);
        return false;
    }

    @Override
    public boolean canPickUp(Player player, ItemEntity item, ItemStack stack)
    {
        return false;
    }

    /**
     * Using an item ends the user's spawn protection, just as dealing damage does.
     */
    public void onItemUsed(Player player, ItemStack stack)
    {
        PlayerUtil.setStat(this.game, player, StatKeys.SPAWN_PROTECTION, 0);
    }

    public boolean canCraft(Player player)
    {
        return true;
    }

    @Override
    public boolean canBreakBlock(Player player, Block block)
    {
        return false;
    }

    @Override
    public boolean canPlaceBlock(Player player, Block block)
    {
        return false;
    }

    @Override
    public boolean canInteractWithBlock(Player player, Block block, BlockPos position)
    {
        return true;
    }

    /**
     * Gets the {@link Team2} that won the game.
     *
     * @return The {@link Team2} that won the game, or null if the scores are equal.
     */
    public Team2 getWinningTeam()
    {
        final Team2 axisTeam = this.getTeamByName("Axis");
        final Team2 alliedTeam = this.getTeamByName("Allies");
        final int axisTeamScore = axisTeam.getStat(StatKeys.SCORE);
        final int alliesTeamScore = alliedTeam.getStat(StatKeys.SCORE);
        if (axisTeamScore == alliesTeamScore) return null;
        else if (axisTeamScore > alliesTeamScore) return axisTeam;
        else return alliedTeam;
    }

    /**
     * Gets the number of players per team.
     *
     * @return The number of players per team.
     */
    @Override
    public int getMaxPlayersPerTeam()
    {
        // The constructor halves this, so the 16 is split into two teams of 8.
        return 16;
    }

    /**
     * Determines whether the current game mode uses teams.
     *
     * @return If the current game mode uses teams.
     */
    @Override
    public boolean isTeamBased()
    {
        return true;
    }

    @Override
    public void onChat(Player player, String message)
    {
        sendChat(this.game, player, message);
    }
}
