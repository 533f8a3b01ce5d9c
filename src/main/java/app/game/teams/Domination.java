package app.game.teams;

import bf.achievement.Achievements;
import soldafen.bot.BotEntity;
import bf.blockentity.ItemAcceptor;
import bf.game.GameCommandHandler;
import bf.game.GameHud;
import bf.game.GameMode;
import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.game.Team2;
import app.game.phase.IdlePhase;
import app.item.GunItem;
import app.maps.ClassRank;
import app.maps.MapEnvironment;
import app.modifier.ChallengeListener;
import app.modifier.PlayerStateProvider;
import app.modifier.PurchaseListener;
import app.modifier.TeamListener;
import app.modifier.VehicleListener;
import bf.point.AmmoPoint;
import bf.point.Loadout;
import bf.point.SpawnPoint;
import bf.popup.PopupMessage;
import bf.serverpackets.PlayerStatusPacket;
import bf.state.ComponentBase;
import bf.state.State;
import bf.stat.StatKeys;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.cyvovia.soldafen.server.ServerCloudManager;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * Team domination game mode where the Allies and the Axis compete for control points.
 *
 * @see Team2
 * @see ControlPoint
 * @see AmmoPoint
 */
public final class Domination extends GameSession<TeamGameMode, TeamGameBase, ClientHandlerImpl, ObjectiveTracker>
        implements VehicleListener, ChallengeListener, PurchaseListener, TeamListener, PlayerStateProvider {

    /** Kills against the same player needed to be dominating that player. */
    public static final int DOMINATION_KILLS = 4;
    public static final int SCORE_LIMIT = 500;
    public static final int BOT_SPAWN_TICKS = 20;
    /**
     * Kill counts between two players, keyed by the killer's scoreboard name followed by the victim's.
     */
    public final Object2IntMap<String> killStreaks = new Object2IntOpenHashMap<>();
    /**
     * ControlPoint objects that represent the control points in the Domination game mode.
     */
    public final ObjectList<ControlPoint> controlPoints = new ObjectArrayList<>();
    /** Ammo/resupply points */
    public final ObjectList<AmmoPoint> spawnPoints = new ObjectArrayList<>();
    /**
     * Objective tracker of this game mode, created in the constructor.
     */
    private final ObjectiveTracker objectiveTracker;
    /**
     * Team registry of this game mode, giving access to the "Axis" and "Allies" teams.
     */
    private final TeamGameMode teamRegistry;
    private final app.game.teams.TeamGameBase scoreTracker;
    /**
     * A counter used to track periodic tick updates in the Domination game mode.
     *
     * When {@code tickCounter} exceeds 3, teams get a point for every control point they hold
     * and the counter is reset to 0.
     */
    public int tickCounter = 0;
    private ClientHandlerImpl clientHandler;
    /** A persistent game: the players stay from one match to the next. */
    private final bf.session.Lobby lobby = new bf.session.Lobby(true);

    /**
     * Creates the Domination game mode, setting up the objective tracker and team registry,
     * the client handler on the client side, and then resetting the game state.
     */
    public Domination() {
        super("dom", "Domination");
        // The score tracker is built with this session and is also handed out as the event handler
        // in getEventHandler.
        scoreTracker = new app.game.teams.TeamGameBase(this);
        this.objectiveTracker = new ObjectiveTracker(this);
        this.teamRegistry = new TeamGameMode(this);

        // The client handler exists only on the client side, so getClientController and
        // getClientHandler return null on the server.
        if (SoldaFen.isClientSide())
            this.clientHandler = new ClientHandlerImpl(this);

        // This must stay after teamRegistry is assigned, because reset looks up both teams through
        // it. The level argument is not read by reset, so null is accepted here.
        this.reset(null);
    }

    /**
     * Creates a new {@link State} instance to be used for game settings.
     *
     * @return a new {@link State} instance representing the initial state.
     */
    @Override
    public State<?> createState() {
        // A fresh IdlePhase is built on every call, so callers never share a settings state.
        return new IdlePhase();
    }

    public app.game.teams.TeamGameBase getScoreTracker() { return this.scoreTracker; }

    @Override
    public void tickWorld(Level level, ObjectList<UUID> list) {
        // Scoring is delegated to the score tracker, which receives this session alongside the
        // level and players.
        scoreTracker.tick(this, level, list);
    }

    /**
     * Updates the control points and increments the scores of the teams holding control points.
     */
    public void tick(Level level, ObjectList<UUID> players) {
        // Update all control points.
        this.controlPoints.forEach(point -> point.update(this, level, players));

        // Update team scores based on control points held.
        if (this.tickCounter++ > 3) {
            this.tickCounter = 0;
            for (ControlPoint point : this.controlPoints) {
                // A null or empty team name marks a point nobody holds, and it scores for no team.
                if (point.teamName != null && point.teamName.length() > 0) {
                    final Team2 team = this.teamRegistry.getTeamByName(point.teamName);
                    final int score = team.getStat(StatKeys.SCORE);
                    team.setStat(StatKeys.SCORE, score + 1);
                }
            }
        }
    }

    /**
     * Ends the game, declares the winner, and displays end-of-game statistics.
     *
     * @param winner the winning team, or null for a tie
     * @param list   the list of players to notify
     */
    public void endGame(Team2 winner, ObjectList<UUID> list) {
        // Send header message to players.
        PlayerUtil.onGameEnd(this);
        PlayerUtil.sendMessage(list, PlayerUtil.SEPARATOR);
        PlayerUtil.sendBlankLine(list);

        // Send match end message to players.
        PlayerUtil.sendText(list, "/c " + ChatFormatting.WHITE + ChatFormatting.BOLD + this.getDisplayName().getString());
        if (winner == null) {
            PlayerUtil.sendText(list, "/c " + ChatFormatting.AQUA + ChatFormatting.BOLD + "Tie Game!");
        } else {
            PlayerUtil.sendMessage(list, Component.m_237113_("/c " + winner.getName() + " Won!").m_6270_(winner.getStyle()).m_130940_(ChatFormatting.BOLD));

            for (UUID uuid : winner.getPlayers()) {
                ServerCloudManager.sendPacket(new PlayerStatusPacket(uuid, "achievement", Achievements.DOMINATOR.getId()));
            }

            // Announce the victory and defeat to the teams.
            PlayerUtil.notifyTeam(this, winner, "gamemode_victory");
            // The loser is found by a case-insensitive name check. Any winner not named "Axis"
            // makes Axis the defeated team.
            PlayerUtil.notifyTeam(this, winner.getName().equalsIgnoreCase("Axis") ? teamRegistry.getTeamByName("Allies") : teamRegistry.getTeamByName("Axis"), "gamemode_defeat");

            // Play end-game music.
            MapEnvironment environment = winner.getEnvironment(this);
            // Victory music goes to every registry player, losers included, and the track is taken
            // from the winner's environment.
            PlayerUtil.playSound(teamRegistry.getPlayers(), environment.faction.getSound("gamemode_victory_music"));
        }

        // Display team scores.
        Team2 axis = this.teamRegistry.getTeamByName("Axis");
        int axisScore = axis.getStat(StatKeys.SCORE);
        Team2 allies = this.teamRegistry.getTeamByName("Allies");
        int alliesScore = allies.getStat(StatKeys.SCORE);
        // Victory and defeat flags are only set when there is a winner. A tie leaves both teams
        // unflagged.
        if (winner != null) {
            boolean axisWon = winner.isAxis();
            Team2 losers = axisWon ? allies : axis;

            PlayerUtil.recordResult(true, winner.getPlayers());
            PlayerUtil.recordResult(false, losers.getPlayers());
        }

        PlayerUtil.sendText(list, "/c " + ChatFormatting.ITALIC + "Axis: " + axisScore + "    Allies: " + alliesScore);
        // The countdown, score ranking and end broadcast run only on the server side. The score
        // line and footer are sent on both sides.
        if (SoldaFen.isServerSide()) {
            rewardPlayers(5, 6, list);
            rewardTopPlayers(5, StatKeys.SCORE, 6, true, list, 0);
            rewardParticipants(4, list);
        }

        finishResults(list);
    }

    /**
     * Assigns a player to a specified team or default team if not specified.
     *
     * @param player The ServerPlayer instance to be assigned to a team.
     * @param names  Optional team name identifiers; if exactly one is provided,
     *               it is used to resolve the specific team.
     * @return True if the player was successfully assigned to the team, false otherwise.
     */
    @Override
    public boolean assignTeam(@NotNull ServerPlayer player, String... names) {
        // A missing or unknown name, or more or fewer than one name, falls back to the default
        // team.
        Team2 team = this.teamRegistry.getDefaultTeam();
        if (names != null && names.length == 1) {
            Team2 namedTeam = this.teamRegistry.getTeamByName(names[0]);
            if (namedTeam != null)
                team = namedTeam;
        }

        // The match starts at the first spawn of each team, so a game without them takes nobody.
        boolean ready = this.teamRegistry.getTeams().stream().noneMatch(each -> each.getSpawns().isEmpty());
        return ready && team != null && this.teamRegistry.joinTeam(player, team.getName());
    }

    /**
     * Resets the game state, clearing team players and stats, kill streaks and control points.
     *
     * @param level The current level in which the game is reset.
     */
    public void reset(Level level) {
        // Both "Axis" and "Allies" must exist in the registry; their results are used without a
        // null check.
        Team2 axis = this.teamRegistry.getTeamByName("Axis");
        Team2 allies = this.teamRegistry.getTeamByName("Allies");

        // Reset team data.
        axis.clearPlayers();
        axis.resetStats();

        allies.clearPlayers();
        allies.resetStats();

        this.killStreaks.clear();

        // Reset control points.
        this.resetPoints();
    }

    public void onClose() {
    }

    /**
     * Saves game state data to the given compound.
     *
     * @param data The FDSTagCompound object to store the game state data into.
     */
    @Override
    public void writeSyncData(FDSTagCompound data) {
        super.writeSyncData(data);

        // Save all points of the current map.
        final int cpointSize = this.controlPoints.size();
        // Control points are written under "cpoint" plus their list index, so the order of the
        // list decides which key each point gets.
        for (int i = 0; i < cpointSize; i++) {
            ControlPoint point = this.controlPoints.get(i);
            point.save("cpoint" + i, data);
            // saveState writes into the same compound as the point itself, and loadData later
            // reads it back through loadState.
            point.saveState(data);
        }

        final int apointSize = this.spawnPoints.size();
        for (int i = 0; i < apointSize; i++) {
            AmmoPoint point = this.spawnPoints.get(i);
            point.save("apoint" + i, data);
        }
    }

    /**
     * Loads game state data from the given compound.
     *
     * @param data The FDSTagCompound object containing the game state data to be loaded.
     */
    @Override
    public void readSyncData(FDSTagCompound data) {
        super.readSyncData(data);

        // Load saved points if none are present yet.
        if (this.controlPoints.size() <= 0) {
            for (int i = 0; i < 10; i++) {
                if (!data.hasTag("blcpoint" + i)) continue;
                final ControlPoint point = ControlPoint.readFrom("cpoint" + i, data);
                // A point that cannot be read is skipped, so the loaded list may be shorter than
                // the saved one.
                if (point == null) continue;
                this.controlPoints.add(point.copy());
            }
        }

        if (this.spawnPoints.size() <= 0) {
            for (int i = 0; i < 10; i++) {
                if (!data.hasTag("blapoint" + i)) continue;
                final AmmoPoint point = AmmoPoint.readFrom("apoint" + i, data);
                if (point == null) continue;
                this.spawnPoints.add(point);
            }
        }

        // loadState runs for every point in the list, including points that were present before
        // this call.
        for (ControlPoint point : this.controlPoints) {
            point.loadState(data);
        }
    }

    protected CompoundTag saveBasic() {
        CompoundTag tag = new CompoundTag();
        // The basic data is nested under the "basic" key, and loadBasic reads that same key. The
        // two must stay in step.
        tag.m_128365_("basic", this.getBasicData());
        return tag;
    }

    protected void loadBasic(CompoundTag data) {
        CompoundTag tag = data.m_128469_("basic");
        this.loadBasicData(tag);
    }

    /**
     * Clears the team players, passes the compound to both teams and writes all points into it.
     *
     * @param data The FDSTagCompound object used for the team data and the points.
     */
    @Override
    public void writeExtraData(FDSTagCompound data) {
        // Clear team players, then sync the team data.
        this.teamRegistry.getTeamByName("Axis").clearPlayers();
        this.teamRegistry.getTeamByName("Allies").clearPlayers();

        this.teamRegistry.getTeamByName("Axis").save(data);
        this.teamRegistry.getTeamByName("Allies").save(data);
        if (this.teamRegistry.lobbySpawn != null) this.teamRegistry.lobbySpawn.save("lobby", data);

        // Write all points of the current map.
        final int cpointSize = this.controlPoints.size();
        for (int i = 0; i < cpointSize; i++) {
            ControlPoint point = this.controlPoints.get(i);
            point.save("cpoint" + i, data);
        }

        final int apointSize = this.spawnPoints.size();
        for (int i = 0; i < apointSize; i++) {
            AmmoPoint point = this.spawnPoints.get(i);
            point.save("apoint" + i, data);
        }
    }

    /**
     * Restores the game state by reading data from the given FDSTagCompound instance.
     * This includes team states, the lobby spawn, control points and ammo points.
     *
     * @param data The FDSTagCompound containing the saved game state.
     */
    @Override
    public void readExtraData(FDSTagCompound data) {
        Team2 axis = this.teamRegistry.getTeamByName("Axis");
        Team2 allies = this.teamRegistry.getTeamByName("Allies");

        // Team state is read first. The clearPlayers and resetStats calls that follow wipe any
        // players and stats from that state.
        axis.load(data);
        allies.load(data);

        // Clear players and reset stats.
        axis.clearPlayers();
        allies.clearPlayers();

        axis.resetStats();
        allies.resetStats();

        // Reset game state.
        this.onDataLoaded();

        // Load saved points.
        this.teamRegistry.lobbySpawn = SpawnPoint.read("lobby", data);
        // Unlike loadData, both lists are cleared here, so the compound fully replaces the current
        // points.
        this.controlPoints.clear();
        for (int i = 0; i < 10; i++) {
            if (!data.hasTag("blcpoint" + i)) continue;
            final ControlPoint point = ControlPoint.readFrom("cpoint" + i, data);
            if (point != null) this.controlPoints.add(point);
        }

        this.spawnPoints.clear();
        for (int i = 0; i < 10; i++) {
            if (!data.hasTag("blapoint" + i)) continue;
            this.spawnPoints.add(AmmoPoint.readFrom("apoint" + i, data));
        }
    }

    /**
     * Resets the state of all control points.
     */
    public void resetPoints() {
        this.controlPoints.forEach(ControlPoint::reset);
    }

    /**
     * Finds the ControlPoint that a player is within in the Domination game.
     *
     * @param player The player whose location is being checked for control points.
     * @param list   The list of UUIDs for players involved in the game.
     * @return The ControlPoint that the player is within, or null if no such point is found.
     */
    public ControlPoint findPlayerPoint(Player player, ObjectList<UUID> list) {
        for (ControlPoint point : this.controlPoints) {
            // The radius is 3. If points overlap, the first one in list order wins.
            if (point.getPlayersWithin(player.f_19853_, 3, list).contains(player)) {
                return point;
            }
        }

        return null;
    }

    /**
     * Finds the nearest control point to a specified position for a given team.
     * Control points owned by the given team are skipped.
     *
     * @param position The position to find the nearest control point from, represented as a Vec3.
     * @param team The team that is used to filter out control points currently owned by that team.
     * @return The nearest ControlPoint that does not belong to the specified team,
     *         or null if no such control point is found.
     */
    @Nullable
    public ControlPoint findNearestPoint(Vec3 position, Team2 team) {
        ControlPoint nearest = null;
        for (ControlPoint point : this.controlPoints) {
            // Points owned by the given team are skipped. On equal distance the earlier point in
            // the list is kept. If every point is owned by the team, or the list is empty, the
            // result is null.
            if ((nearest == null || point.getPosition().m_82554_(position) < nearest.getPosition().m_82554_(position))
                    && !team.getName().equalsIgnoreCase(point.teamName)) {
                nearest = point;
            }
        }

        return nearest;
    }

    /**
     * Whether the players stay for the next match; the post-game starts its search.
     */
    public bf.session.Lobby getLobby() {
        return this.lobby;
    }

    public ClientHandlerImpl getClientController() {
        return this.clientHandler;
    }

    public TeamGameMode getTeamRegistry() {
        return this.teamRegistry;
    }

    public ObjectiveTracker getObjectiveTracker() {
        return this.objectiveTracker;
    }

    /**
     * Determines if the game mode is a team-based game.
     *
     * @return true, indicating that the Domination game mode is team-based.
     */
    public boolean isTeamGame() {
        return true;
    }

    /**
     * Gets the minimum number of players required for the game mode.
     *
     * @return the minimum number of players.
     */
    @Override
    public int getMinPlayers() {
        return 1;
    }

    /**
     * Determines if the game mode is timed.
     *
     * @return false, indicating that the game mode does not use timed gameplay.
     */
    public boolean isTimed() {
        return false;
    }

    /**
     * Determines if the specified player is allowed to deploy within the current game mode.
     *
     * @param player The player whose deployment eligibility is being checked.
     * @return True if the player is allowed to deploy, false otherwise.
     */
    public boolean canDeploy(Player player) {
        return true;
    }

    /**
     * Checks if vehicles can be used in this game mode.
     *
     * @return True if vehicles can be used, false otherwise.
     */
    public boolean allowsVehicles() {
        return true;
    }

    /**
     * Checks if bots can be added to this game mode.
     *
     * @return True if bots can be added, false otherwise.
     */
    public boolean allowsBots() {
        return true;
    }

    /**
     * Checks if this game mode uses a scoreboard.
     *
     * @return true if the game mode uses a scoreboard, false otherwise.
     */
    public boolean hasScoreboard() {
        return true;
    }

    /**
     * Checks if this game mode is a hardcore game mode.
     *
     * @return true if the game mode is a hardcore game mode, false otherwise.
     */
    public boolean isHardcore() {
        return false;
    }

    /**
     * Determines whether friendly fire is allowed in this game mode.
     *
     * @return true if friendly fire is allowed, false otherwise.
     */
    public boolean allowsFriendlyFire() {
        return true;
    }

    /**
     * Determines whether the inventory is kept when a player dies.
     *
     * @return true if the inventory is kept upon death, false otherwise.
     */
    public boolean keepsInventoryOnDeath() {
        return true;
    }

    /**
     * Determines if the game mode should display a kill feed.
     *
     * @return true if the kill feed should be displayed, false otherwise.
     */
    public boolean showsKillFeed() {
        return true;
    }

    /**
     * Clears the HUD and spawns the bots of both teams.
     */
    public void onTick(Level level) {
        PlayerUtil.clearHud(this);

        // Spawn bots for both teams.
        Team2 allies = this.teamRegistry.getTeamByName("Allies");
        Team2 axis = this.teamRegistry.getTeamByName("Axis");

        // getScore always returns 8, so each onTick call spawns 8 bots per team, 16 in all.
        int alliesSpawns = getScore(allies);
        int axisSpawns = getScore(axis);

        for (int i = 0; i < alliesSpawns; i++) {
            this.spawnBots(level, allies, true);
        }

        for (int i = 0; i < axisSpawns; i++) {
            this.spawnBots(level, axis, true);
        }
    }

    /**
     * Called when a bot is spawned in the Domination game mode. Does nothing here.
     *
     * @param bot   the bot that was spawned
     * @param level the game level
     */
    public void onSpawn(BotEntity bot, Level level) {
        // No-op for domination
    }

    /**
     * Invoked when a bot is hurt in the Domination game mode.
     *
     * <p>Handles multiple responsibilities:
     * <ul>
     *   <li>Awards score to players of a team who damage bots</li>
     *   <li>Awards bonus score and notifications for defending control points</li>
     * </ul>
     *
     * @param bot    the bot that was hurt
     * @param source the damage source
     */
    @Override
    public void onHurt(BotEntity bot, DamageSource source) {
        // Handle player hurting the bot
        if (source.m_7639_() instanceof Player player) {
            Team2 team = this.teamRegistry.getTeam(player);
            if (team != null) {
                // Basic score for hurting bots
                PlayerUtil.incrementStat(this, player, StatKeys.SCORE);

                // Check if any control point is nearby and owned by this player's team
                for (ControlPoint point : this.controlPoints) {
                    if (point.isNear(bot, 3) && team.getName().equalsIgnoreCase(point.teamName)) {
                        PlayerUtil.sendPopup(player, new PopupMessage(
                                Component.m_237115_("bf.popup.message.cpoint.defended").m_130940_(ChatFormatting.GOLD), 40));

                        PlayerUtil.addStat(this, player, StatKeys.SCORE, 2);
                    }
                }
            }
        }
    }

    /**
     * Called when a bot kills a player in the Domination game mode. Does nothing here.
     *
     * @param bot    the bot that made the kill
     * @param player the player who was killed
     */
    @Override
    public void onKill(BotEntity bot, Player player) {
        // No-op for domination
    }

    /**
     * Called when a bot dies in the Domination game mode. A bot with the respawn flag is
     * replaced by one new bot for its team.
     *
     * @param bot the bot that died
     */
    @Override
    public void onDeath(BotEntity bot) {
        // Check if bot should respawn
        if (bot.isRespawn() && bot.getTeam() != null) {
            // Each death of a bot with the respawn flag spawns one more bot for its team. Teams
            // with other names spawn nothing.
            switch (bot.getTeam().getName()) {
                case "Allies" -> this.spawnBots(bot.f_19853_, this.teamRegistry.getTeamByName("Allies"), true);
                case "Axis" -> this.spawnBots(bot.f_19853_, this.teamRegistry.getTeamByName("Axis"), true);
            }
        }
    }

    /**
     * Gets the target position for a bot to navigate to.
     *
     * <p>For Domination, bots target the nearest control point
     * that is not owned by their team. If no such point exists,
     * they target the spawn point of the other team.
     *
     * @param bot the bot requesting a position
     * @return the target position, or null if the bot has no team
     */
    @Override
    public Vec3 getPosition(BotEntity bot) {
        Team2 team = bot.getTeam();
        if (team == null) {
            return null;
        }

        // Position taken with a partial tick of 1.0.
        ControlPoint point = this.findNearestPoint(bot.m_20318_(1.0F), team);
        if (point != null) {
            return point.getPosition();
        }

        // This is the fallback when no unowned control point exists: the bot heads for the enemy
        // team's spawn.
        Team2 otherTeam = this.teamRegistry.getTeamByName(team.isAllies() ? "Axis" : "Allies");
        return otherTeam.getRandomSpawn(this).getPosition();
    }

    /**
     * Determines if an entity can be hurt by a given damage source.
     *
     * @param bot    the bot entity to check
     * @param source the damage source
     * @return true if the entity can be hurt
     */
    @Override
    public boolean canBeHurt(BotEntity bot, DamageSource source) {
        // Only attackers of another team can hurt the bot
        if (source.m_7639_() instanceof BotEntity otherBot) {
            return !otherBot.getTeam().equals(bot.getTeam());
        }
        if (source.m_7639_() instanceof Player player) {
            Team2 team = this.teamRegistry.getTeam(player);
            return team != null && !team.equals(bot.getTeam());
        }
        return false;
    }

    /**
     * Gets the number of bots spawned for a team.
     *
     * @param team the team
     * @return the number of bots
     */
    public int getScore(Team2 team) {
        // The same fixed count is returned for both teams. onTick uses it as the number of bots to
        // spawn per call.
        return 8;
    }

    /**
     * Spawns a bot for a team with a loadout from the team's environment.
     *
     * @param level   the level to spawn in
     * @param team    the team to spawn for
     * @param respawn whether the bot should respawn on death
     */
    public void spawnBots(Level level, Team2 team, boolean respawn) {
        Loadout loadout = team.getEnvironment(this).getLoadout(true);
        // An army with no loadouts sends no bots.
        if (loadout == null) return;
        this.spawnBot(level, team, loadout, respawn);
    }

    /**
     * Spawns a bot for a team with a specific loadout.
     *
     * @param level   the level to spawn in
     * @param team    the team to spawn for
     * @param loadout the loadout to give the bot
     * @param respawn whether the bot should respawn on death
     */
    public void spawnBot(Level level, Team2 team, Loadout loadout, boolean respawn) {
        // The default starting health for bots spawned without an explicit health is 16.
        spawnBotWithHealth(level, team, loadout, respawn, 16.0f);
    }

    /**
     * Spawns a bot for a team with a specific loadout and health.
     *
     * <p>Creates a bot entity at the team's spawn point with equipment
     * from the provided loadout. The bot is configured based on the
     * team's environment settings.
     *
     * @param level   the level to spawn in
     * @param team    the team to spawn for
     * @param loadout the loadout to give the bot
     * @param respawn whether the bot should respawn on death
     * @param health  the starting health
     */
    public void spawnBotWithHealth(Level level, Team2 team, Loadout loadout, boolean respawn, float health) {
        SpawnPoint spawn = team.getRandomSpawn(this);
        level.m_46745_(spawn.getBlockPos());

        BotEntity bot = ModEntities.BOT_ENTITY.get().m_20615_(level);
        // If the entity cannot be created, nothing is spawned and onSpawn is not called.
        if (bot == null) {
            return;
        }

        MapEnvironment environment = team.getEnvironment(this);
        // The bot gets copies of the loadout stacks, so changes to its weapons do not reach the
        // loadout.
        ItemStack primary = loadout.getPrimary().m_41777_();
        ItemStack secondary = loadout.getSecondary().m_41777_();

        bot.m_7678_(spawn.f_82479_, spawn.f_82480_, spawn.f_82481_, 0.0F, 0.0F);
        bot.setMatch(this);
        bot.setTeam(team);
        bot.setTeamName(team.getName());
        // The skin follows the enum ordinal of the environment type, so reordering that enum
        // changes which skin each team's bots use.
        bot.setSkinIndex(environment.getType().ordinal());
        bot.setBotName(environment.faction.getId());
        bot.setPrimaryWeapon(primary);
        bot.setSecondaryWeapon(secondary);
        // Class ids are lower-cased, with spaces turned into underscores. For example, "Machine
        // Gunner" becomes "machine_gunner".
        bot.setBotClass(loadout.getName().toLowerCase(Locale.ROOT).replace(" ", "_"));
        bot.setRespawn(respawn);

        // Max health is raised before the current health is set, because current health is clamped
        // to the max health at that moment.
        bot.m_21051_(Attributes.f_22276_).m_22100_(health);
        bot.m_21153_(health);

        level.m_7967_(bot);

        // onSpawn runs only after the bot has been added to the level.
        this.onSpawn(bot, level);
    }

    /**
     * Checks if a player can use a specific class rank.
     *
     * @param player The player attempting to use the class rank.
     * @param rank   The class rank being checked.
     * @return True if the player can use the rank, false otherwise.
     */
    @Override
    public boolean canUse(Player player, ClassRank rank) {
        return rank != null && rank.isUnlocked(player);
    }

    /**
     * Displays messages when a player attempts to use a class rank.
     *
     * @param player The player attempting to use the class rank.
     * @param rank   The class rank being used.
     */
    @Override
    public void onUsed(Player player, ClassRank rank) {
        if (player == null)
            return;

        MutableComponent component = Component.m_237113_(rank.getRank().getTitle()).m_130940_(ChatFormatting.WHITE);
        MutableComponent component1 = Component.m_237110_("bf.message.gamemode.domination.class.deny", component).m_130940_(ChatFormatting.GRAY);

        // Display message and cancel sound
        PlayerUtil.playSound(player, ModSounds.SOUND_GUI_LOBBY_SEARCH_CANCEL.get(), 1.0F);
        PlayerUtil.sendMessage(player, component1);
    }

    /**
     * Generates a message indicating the required rank to select a specific class.
     *
     * @param rank The class rank that requires a specific rank.
     * @return A MutableComponent containing the required rank message, or null if no rank is required.
     */
    @Override
    public MutableComponent getRequiredRankMessage(ClassRank rank) {
        if (rank.getRank() != null) {
            return Component.m_237110_("bf.message.selected.required.rank", rank.getRank().getTitle()).m_130940_(ChatFormatting.BLACK)
                    .m_130940_(ChatFormatting.BOLD);
        }
        return null;
    }

    /**
     * Checks whether a player has more than half of their maximum health.
     *
     * @param player The player to check.
     * @return True if the player's health is above half of their maximum health.
     */
    @Override
    public boolean isActive(Player player) {
        // The check is strictly greater. With a max health of 20, 10.5 counts and 10 does not.
        return player.m_21223_() > (player.m_21233_() / 2.0f);
    }

    /**
     * Gets the modifier value for the player.
     *
     * @param player The player to check.
     * @return The modifier value (0.5).
     */
    @Override
    public float getModifier(Player player) {
        return 0.5f;
    }

    /**
     * Gets the count for the player.
     *
     * @param player The player to check.
     * @return The count.
     */
    @Override
    public int getCount(Player player) {
        return 80;
    }

    /**
     * Gives the player the gun from a crate slot, if the slot holds one.
     *
     * @param player The player to check.
     * @param slot   The crate slot containing the item.
     * @return Whether the player got the item or not.
     */
    @Override
    public boolean canBuy(Player player, ItemAcceptor slot) {
        ItemStack stack = slot.getStoredItem();

        // Only guns are handed over. Any other item stays in the slot and the call returns false.
        if (!stack.m_41619_() && stack.m_41720_() instanceof GunItem gun) {
            // Give the player the item.
            player.m_150109_().m_6836_(gun.isPrimary ? 0 : 1, stack);

            // Clear the item from the slot.
            slot.acceptItem(ItemStack.f_41583_);

            // Play classes change sound.
            BlockPos pos = player.m_20097_();
            PlayerUtil.playSound(player.f_19853_, pos, ModSounds.SOUND_MATCH_CLASSES_CHANGE.get());
            PlayerUtil.playSound(player.f_19853_, pos, SoundEvents.f_12019_);

            // Increment the score for the player.
            PlayerUtil.addStat(this, player, StatKeys.SCORE, 2);

            PlayerUtil.sendPopup(player.m_20148_(), new PopupMessage(Component.m_237115_("bf.popup.message.crate")
                    .m_130940_(ChatFormatting.YELLOW), 40));
            return true;
        }

        return false;
    }

    /**
     * Refills an empty crate slot with a random item of either environment.
     *
     * @param slot The crate slot containing the item.
     */
    @Override
    public void onBought(ItemAcceptor slot) {
        // Items of both environments are pooled. Shuffling and taking the first gives a random
        // pick. A filled slot or an empty pool leaves the slot unchanged.
        ObjectList<ItemLike> itemLikes = new ObjectArrayList<>();
        itemLikes.addAll(this.getAxisEnvironment().getItems());
        itemLikes.addAll(this.getAlliesEnvironment().getItems());

        // Put a random item into the slot if the slot is empty.
        if (slot.getStoredItem().m_41619_() && !itemLikes.isEmpty()) {
            Collections.shuffle(itemLikes);
            slot.acceptItem(new ItemStack(itemLikes.get(0)));
        }
    }

    /**
     * Gets the cost of purchasing an item from the crate slot.
     *
     * @param slot The crate slot containing the item.
     * @return The cost of purchasing the item.
     */
    @Override
    public int getCost(ItemAcceptor slot) {
        return 3_600;
    }

    /**
     * Checks whether the other player is dominating the given player.
     *
     * @param player The player that may be dominated.
     * @param other  The player that may be dominating.
     * @return Whether the other player has enough kills against the player.
     */
    @Override
    public boolean isDominating(Player player, Player other) {
        String name = player.m_6302_();
        // The key is the killer's name followed by the victim's. Killer "A" against victim "B" is
        // stored under "AB".
        String otherName = other.m_6302_() + name;

        if (this.killStreaks.containsKey(otherName)) {
            // The check is at least DOMINATION_KILLS, so domination holds for every later kill
            // until the count is removed.
            return this.killStreaks.getInt(otherName) >= DOMINATION_KILLS;
        }

        return false;
    }

    /**
     * Announces that a player took revenge on another player.
     *
     * @param player The player taking revenge.
     * @param other  The player the revenge was taken on.
     * @param list   The list of UUIDs of players involved in the game.
     */
    @Override
    public void onGroupFormed(Player player, Player other, ObjectList<UUID> list) {
        // player is the one taking revenge and other is the one it is taken on. onGroupDisbanded
        // passes the killer first.
        String name = player.m_6302_();
        String otherName = other.m_6302_();

        // Play the revenge sound for the player and other player.
        SoundEvent event = ModSounds.SOUND_MATCH_REVENGE.get();
        PlayerUtil.playSound(player, event);
        PlayerUtil.sendPopup(player, new PopupMessage(Component.m_237110_("bf.popup.message.revenge", otherName)
                .m_130940_(ChatFormatting.GOLD), 60));
        PlayerUtil.playSound(other, event);
        PlayerUtil.sendPopup(other, new PopupMessage(Component.m_237110_("bf.popup.message.revenge.by", name)
                .m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD), 60));

        // Send a message to the players in the game.
        PlayerUtil.sendMessage(list, Component.m_237110_("bf.message.gamemode.revenge",
                        Component.m_237113_(name).m_130940_(ChatFormatting.WHITE),
                        Component.m_237113_(otherName).m_130940_(ChatFormatting.WHITE))
                .m_130940_(ChatFormatting.RED));
    }

    /**
     * Updates the kill counts after a player was killed by another player.
     *
     * @param player The player that was killed.
     * @param other  The killer.
     * @param list   The list of UUIDs of players involved in the game.
     */
    @Override
    public void onGroupDisbanded(Player player, Player other, ObjectList<UUID> list) {
        // name is the victim and otherName is the killer. killName holds the victim's count
        // against the killer, and otherKillName holds the killer's count against the victim.
        String name = player.m_6302_();
        String otherName = other.m_6302_();
        String otherKillName = otherName + name;
        String killName = name + otherName;

        // Reset the killed player's kill count against the killer.
        if (this.killStreaks.containsKey(killName) && this.killStreaks.getInt(killName) > 0) {
            // The killer took revenge on the player that was dominating them.
            if (this.killStreaks.getInt(killName) >= DOMINATION_KILLS) {
                // Revenge is only announced when the victim had reached domination over the
                // killer. Any positive count is removed either way.
                this.onGroupFormed(other, player, list);
            }

            this.killStreaks.removeInt(killName);
        }

        // Increment the kill count of the killer against the killed player.
        if (this.killStreaks.containsKey(otherKillName)) {
            // The first kill creates the entry with 1. Later kills store 2, 3, 4, so the
            // count reaches DOMINATION_KILLS on the fourth kill in a row.
            int value = this.killStreaks.getInt(otherKillName) + 1;
            this.killStreaks.put(otherKillName, value);

            // The killer is now dominating the killed player.
            if (value == DOMINATION_KILLS) {
                // Play the dominating sound for both players.
                PlayerUtil.playSound(other, ModSounds.SOUND_MATCH_DOMINATING.get(), 1.5F);
                PlayerUtil.sendPopup(other, new PopupMessage(Component.m_237110_("bf.popup.message.dominating", player.m_6302_())
                        .m_130940_(ChatFormatting.GOLD), 60));
                PlayerUtil.playSound(player, ModSounds.SOUND_MATCH_DOMINATING.get(), 1.5F);
                PlayerUtil.sendPopup(player, new PopupMessage(Component.m_237110_("bf.popup.message.dominating.by", other.m_6302_())
                        .m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD), 60));

                // Send a message to the players in the game.
                PlayerUtil.sendMessage(list, Component.m_237110_("bf.message.gamemode.dominating",
                                Component.m_237113_(otherName).m_130940_(ChatFormatting.WHITE),
                                Component.m_237113_(name).m_130940_(ChatFormatting.WHITE))
                        .m_130940_(ChatFormatting.RED));
            }
        } else {
            // Start a kill count with a value of 1.
            this.killStreaks.put(otherKillName, 1);
        }
    }

    @Override
    public ClientHandlerImpl getHud() {
        // This returns null on the server, where no client handler is created.
        return this.getClientController();
    }

    @Override
    public ObjectiveTracker getCommandHandler() {
        return this.getObjectiveTracker();
    }

    @Override
    public TeamGameMode getGameMode() {
        return this.getTeamRegistry();
    }

    @Override
    public TeamGameBase getListener() {
        return this.getScoreTracker();
    }
}
