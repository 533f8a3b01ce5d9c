/*
 * Team deathmatch session that ties together a command handler, a two-team container, a per-world
 * context and, on the client only, a HUD, each built with a reference back to this mode. The teams
 * object is the shared state. The HUD and command read it, resetScores zeroes both SCORE stats at
 * construction, and saving and loading write and read the lobby spawn and both teams. addResults
 * is the end-of-match path: it announces the winner or a tie, rewards players on the server side
 * and records wins and losses. The remaining methods answer fixed rule queries and the
 * player-state and points provider values.
 */
package game.teamdeathmatch;

import bf.game.GameCommandHandler;
import bf.game.GameHud;
import bf.game.GameMode;
import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.game.Team2;
import game.phase.IdlePhase;
import app.modifier.PlayerStateProvider;
import app.modifier.PointsProvider;
import bf.achievement.Achievements;
import bf.state.ComponentBase;
import bf.state.State;
import bf.stat.StatKeys;
import bf.point.SpawnPoint;
import bf.serverpackets.PlayerStatusPacket;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.server.ServerCloudManager;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public final class TeamDeathmatchMode extends GameSession<TeamDeathmatchMode2, TeamDeathmatchContext, TeamDeathmatchHud, TeamDeathmatchCommand> implements PlayerStateProvider, PointsProvider {
    public static final int MAX_PLAYERS = 50;

    private final TeamDeathmatchCommand command;
    private final TeamDeathmatchMode2 teams;
    /**
     * Field initialisers run before the constructor body, so the context is built while command
     * and teams are still null.
     */
    private final TeamDeathmatchContext listener = new TeamDeathmatchContext(this);
    /**
     * Stays null on the server side, so getHud and getHudHandler return null there.
     */
    private TeamDeathmatchHud hud;

    public TeamDeathmatchMode() {
        super("tdm", "Team Deathmatch");

        this.command = new TeamDeathmatchCommand(this);
        this.teams = new TeamDeathmatchMode2(this);

        if (SoldaFen.isClientSide()) {
            this.hud = new TeamDeathmatchHud(this);
        }

        // Must run after teams is assigned, because it dereferences the Axis and Allies teams; the
        // level argument is not used.
        this.resetScores(null);
    }

    /**
     * A null winner means a tie. Then only the tie line and the score summary are sent, and no
     * wins or losses are recorded.
     */
    public void addResults(Team2 winner, ObjectList<UUID> players) {
        PlayerUtil.onGameEnd(this);

        final Team2 axis = this.teams.getTeamByName("Axis");
        final int axisFlags = axis.getStat(StatKeys.SCORE);
        final Team2 allies = this.teams.getTeamByName("Allies");
        // Scores are read before any messages go out and are shown in the summary line, e.g.
        // "Axis: 30    Allies: 25".
        final int alliesFlags = allies.getStat(StatKeys.SCORE);

        PlayerUtil.sendMessage(players, PlayerUtil.SEPARATOR);
        PlayerUtil.sendBlankLine(players);
        PlayerUtil.sendText(players, "/c " + ChatFormatting.WHITE + ChatFormatting.BOLD + this.getDisplayName().getString());

        if (winner == null) {
            PlayerUtil.sendText(players, "/c " + ChatFormatting.AQUA + ChatFormatting.BOLD + "Tie Game!");
        } else {
            PlayerUtil.sendMessage(players, Component.m_237113_("/c " + winner.getName() + " Won!").m_6270_(winner.getStyle()).m_130940_(ChatFormatting.BOLD));
            // Each winning player's UUID gets a status packet carrying the TDM_KILLER achievement
            // id, sent through ServerCloudManager.
            winner.getPlayers().stream().map(uuid -> new PlayerStatusPacket(uuid, "achievement", Achievements.TDM_KILLER.getId())).forEach(ServerCloudManager::sendPacket);
            PlayerUtil.notifyTeam(this, winner, "gamemode_victory");
            // The defeat notice goes to Allies when the winner's name is "Axis", ignoring case,
            // and to Axis for any other winner name.
            PlayerUtil.notifyTeam(this, winner.getName().equalsIgnoreCase("Axis") ? this.teams.getTeamByName("Allies") : this.teams.getTeamByName("Axis"), "gamemode_defeat");
            PlayerUtil.playSound(players, winner.getEnvironment(this).faction.getSound("gamemode_victory_music"));
        }

        PlayerUtil.sendText(players, "/c " + ChatFormatting.ITALIC + "Axis: " + axisFlags + "    Allies: " + alliesFlags);

        // Rewards are granted only when running on the server side; the announcements above go out
        // on either side.
        if (SoldaFen.isServerSide()) {
            this.rewardPlayers(5, 6, players);
            this.rewardTopPlayers(5, StatKeys.KILLS, 6, true, players, 4);
            this.rewardParticipants(4, players);
        }

        if (winner != null) {
            // The winner's isAxis flag decides which side lost
            final Team2 lostTeam = winner.isAxis() ? allies : axis;
            PlayerUtil.recordResult(true, winner.getPlayers());
            PlayerUtil.recordResult(false, lostTeam.getPlayers());
        }

        // Called on both the tie path and the winner path, after the rewards.
        this.finishResults(players);
    }

    @Override
    public State<?> createState() {
        return new IdlePhase();
    }

    public TeamDeathmatchContext getListener() {
        return this.listener;
    }

    @Override
    public void tickWorld(Level level, ObjectList players) {
        this.listener.tick(this, level, players);
    }

    @Override
    public boolean assignTeam(@NotNull ServerPlayer player, String... args) {
        // The default team is used unless exactly one argument names an existing team; an unknown
        // name quietly keeps the default. The result is false when no team is found, and otherwise
        // whatever joinTeam returns.
        Team2 team = this.teams.getDefaultTeam();

        if (args != null && args.length == 1) {
            final Team2 selectedTeam = this.teams.getTeamByName(args[0]);

            if (selectedTeam != null) {
                team = selectedTeam;
            }
        }

        return team != null && this.teams.joinTeam(player, team.getName());
    }

    public void resetScores(Level level) {
        this.teams.getTeamByName("Axis").setStat(StatKeys.SCORE, 0);
        this.teams.getTeamByName("Allies").setStat(StatKeys.SCORE, 0);
    }

    public void onInit() {
    }

    @Override
    public void writeData(FDSTagCompound tag) {
        super.writeData(tag);
    }

    @Override
    public void readData(FDSTagCompound tag) {
        super.readData(tag);
    }

    protected CompoundTag createExtraTag() {
        return null;
    }

    protected void readExtraTag(CompoundTag tag) {
    }

    /**
     * Both teams are reset before they are saved. The lobby spawn is written under "lobby" only
     * when it is set.
     */
    @Override
    public void writeExtraData(FDSTagCompound tag) {
        this.teams.getTeamByName("Axis").reset();
        this.teams.getTeamByName("Allies").reset();
        if (this.teams.lobbySpawn != null) this.teams.lobbySpawn.save("lobby", tag);
        this.teams.getTeamByName("Axis").save(tag);
        this.teams.getTeamByName("Allies").save(tag);
    }

    @Override
    public void readExtraData(FDSTagCompound tag) {
        // Order matters: the lobby spawn and both teams are loaded first, the teams are then
        // reset, and onDataLoaded runs last on the loaded state.
        this.teams.lobbySpawn = SpawnPoint.read("lobby", tag);
        this.teams.getTeamByName("Axis").load(tag);
        this.teams.getTeamByName("Allies").load(tag);
        this.teams.getTeamByName("Axis").reset();
        this.teams.getTeamByName("Allies").reset();
        this.onDataLoaded();
    }

    public GameHud getHudHandler() {
        return this.getHud();
    }

    @Override
    public TeamDeathmatchCommand getCommandHandler() {
        return this.getCommand();
    }

    public TeamDeathmatchHud getHud() {
        return this.hud;
    }

    public TeamDeathmatchMode2 getTeams() {
        return this.teams;
    }

    public TeamDeathmatchCommand getCommand() {
        return this.command;
    }

    @Override
    public TeamDeathmatchMode2 getGameMode() {
        return this.getTeams();
    }

    public ComponentBase getEventHandler() {
        return this.getListener();
    }

    public boolean usesTeams() {
        return true;
    }

    public int getTeamCount() {
        return 2;
    }

    public boolean canDropItems() {
        return false;
    }

    public boolean isRespawnEnabled() {
        return true;
    }

    public boolean showsScoreboard() {
        return true;
    }

    public boolean hasTimer() {
        return false;
    }

    public boolean allowsVehicles() {
        return true;
    }

    public boolean usesKillCams() {
        return true;
    }

    public boolean showsHealthBars() {
        return true;
    }

    public boolean isSpectatorAllowed() {
        return false;
    }

    @Override
    public boolean canSpawn(Player player) {
        return true;
    }

    @Override
    public boolean isActive(Player player) {
        // True whenever m_21223_() is below m_21233_(), so a player at or above that limit is not
        // active.
        return player.m_21223_() < player.m_21233_();
    }

    /**
     * The provider values below are constants that ignore the player: modifier 1.0, count 40, cost
     * 8 and max 160.
     */
    @Override
    public float getModifier(Player player) {
        return 1.0F;
    }

    @Override
    public int getCount(Player player) {
        return 40;
    }

    @Override
    public int getCost(Player player) {
        return 8;
    }

    @Override
    public int getMax() {
        return 160;
    }
}
