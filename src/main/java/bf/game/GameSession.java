package bf.game;

import app.maps.ClassRank;
import app.maps.MapDefinition;
import app.maps.MapEnvironment;
import app.modifier.ChallengeListener;
import bf.stat.StatKeys;
import bf.state.State;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A running game of one mode on one map. The game manager ticks it on every server tick (the mode's
 * own work runs each tick); once a second (every {@link #TICKS_PER_STEP} calls) it steps its phase
 * machine, so the {@link MatchTimer}s of the phases count seconds.
 *
 * @param <M> the rules (teams, players, rule hooks)
 * @param <L> the death listener of the game
 * @param <H> the HUD of the game (client only)
 * @param <C> the handler of the setup commands
 */
public abstract class GameSession<M extends GameMode<?>, L, H, C extends GameCommandHandler<?>> {
    /** Server ticks per phase step: one second. */
    public static final int TICKS_PER_STEP = 20;

    private final String modeName;
    private final String displayName;
    private UUID id = UUID.randomUUID();
    private String name;
    private String mapName = "";
    private final Object2ObjectMap<UUID, FDSTagCompound> playerStats = new Object2ObjectOpenHashMap<>();
    @Nullable
    private State<?> state;
    /** The phase last synced from the server, shown while no phase runs here (on the client). */
    private GameState syncedPhase = GameState.IDLE;
    /** The countdown last synced from the server, shown while no phase runs here (on the client). */
    @Nullable
    private MatchTimer syncedTimer;
    private boolean paused = false;
    private int stepTicks = 0;
    @Nullable
    private Level level;
    private final bf.votekick.VoteManager voteManager = new bf.votekick.VoteManager(this);
    @Nullable
    private MapCategory environment;
    @Nullable
    private MapEnvironment alliesEnvironment;
    @Nullable
    private MapEnvironment axisEnvironment;
    /** The player who made the match's first kill; null until then (and again after stop). */
    @Nullable
    public UUID firstBloodPlayer;
    private final veltevel.VelteVel velteVel = new veltevel.VelteVel(this);
    private final LoadoutRegistry loadoutRegistry = new LoadoutRegistry(this);
    /** The game's ammo, sound and loadout points, placed by an operator, ticked with the game. */
    public final ObjectList<bf.point.AmmoPoint> ammoPoints = new ObjectArrayList<>();
    public final ObjectList<bf.point.SoundSpawnPoint> soundPoints = new ObjectArrayList<>();
    public final ObjectList<bf.point.LoadoutPoint> loadoutPoints = new ObjectArrayList<>();
    /** Each spawns a patrol soldier walking its waypoints when a match starts (leaves idle). */
    public final ObjectList<bf.point.BotSpawnPoint> botSpawnPoints = new ObjectArrayList<>();
    /** Icons the game's players see in the world (synced to them with the game, drawn by the HUD). */
    public final ObjectList<bf.point.WaypointPoint> waypointPoints = new ObjectArrayList<>();
    private final ObjectList<soldafen.patrol.SoldierEntity> soldiers = new ObjectArrayList<>();
    private final GameAmbience ambience = new GameAmbience();
    /** Ticks until the game closes itself (a finished matchmaking game); -1 while none is set. */
    public int closeTimer = -1;

    /**
     * @param modeName    the mode id, as listed in GameModes ("tdm", ...)
     * @param displayName the mode's name shown to players
     */
    public GameSession(String modeName, String displayName) {
        this.modeName = modeName;
        this.displayName = displayName;
        this.name = modeName;
    }

    //region Parts

    public abstract M getGameMode();

    public abstract L getListener();

    /**
     * The HUD; null on the server.
     */
    @Nullable
    public abstract H getHud();

    public abstract C getCommandHandler();

    /**
     * The first phase of a new match.
     */
    public abstract State<?> createState();

    /**
     * Called on every server tick before the phase step, for the mode's own work (its players'
     * ticks, objectives).
     */
    public abstract void tickWorld(Level level, ObjectList<UUID> players);

    /**
     * Puts a joining player in a team; args may name the team.
     *
     * @return whether the player got in
     */
    public abstract boolean assignTeam(@NotNull ServerPlayer player, String... args);

    //endregion

    //region Names

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMapName() {
        return this.mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public String getModeName() {
        return this.modeName;
    }

    public MutableComponent getDisplayName() {
        return Component.m_237113_(this.displayName);
    }

    /**
     * The definition of the game's map; the custom map for a name no map has.
     */
    public MapDefinition getMapDefinition() {
        return MapDefinition.fromName(this.mapName);
    }

    /**
     * The kind of land the map is (set from the map when the game is loaded).
     */
    public MapCategory getEnvironment() {
        return this.environment != null ? this.environment : this.getMapDefinition().getCategory();
    }

    public void setEnvironment(MapCategory environment) {
        this.environment = environment;
    }

    /**
     * The army of the Allies team: the map's ground side unless set.
     */
    public MapEnvironment getAlliesEnvironment() {
        return this.alliesEnvironment != null ? this.alliesEnvironment : this.getMapDefinition().getGroundEnvironment();
    }

    public void setAlliesEnvironment(MapEnvironment environment) {
        this.alliesEnvironment = environment;
    }

    /**
     * The army of the Axis team: the map's sky side unless set.
     */
    public MapEnvironment getAxisEnvironment() {
        return this.axisEnvironment != null ? this.axisEnvironment : this.getMapDefinition().getSkyEnvironment();
    }

    public void setAxisEnvironment(MapEnvironment environment) {
        this.axisEnvironment = environment;
    }

    //endregion

    //region Tick and phases

    /**
     * Called on every server tick. Counts down {@link #closeTimer}, runs {@link #tickWorld}, and
     * once a second ticks the current phase, moves to the next one when it is finished and sends
     * its players the sync data ({@link bf.network.SessionSyncMessage}).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick(Level level) {
        this.level = level;
        if (this.closeTimer > 0 && --this.closeTimer == 0) {
            this.closeTimer = -1;
            PlayerUtil.disconnectPlayers(new ObjectArrayList<>(this.getGameMode().getPlayers()),
                    Component.m_237115_("bf.message.disconnect.mm.restarting"));
            this.stop();
            return;
        }
        this.voteManager.tick();
        this.loadoutRegistry.tick();
        ObjectList<UUID> players = this.getGameMode().getPlayers();
        this.tickWorld(level, players);
        this.getMapDefinition().tickEvents(this, level);
        this.ammoPoints.forEach(point -> point.refillNearby(level, players));
        this.soundPoints.forEach(point -> point.playToNearby(this, level, players));
        this.loadoutPoints.forEach(point -> point.applyLoadouts(this, level, players));

        if (++this.stepTicks < TICKS_PER_STEP) return;
        this.stepTicks = 0;

        if (this.state == null) {
            this.state = this.createState();
            ((State) this.state).onEnter(this, level, players);
        }
        if (!this.paused) {
            State current = this.state;
            current.tick(this, level, players);
            if (current.isFinished(this, level, players)) {
                current.onExit(this, level, players);
                this.state = current.createNextState(this);
                if (current.getPhase() == GameState.IDLE) {
                    this.spawnSoldiers(level);
                    // The match starts: its players see the map's start flight, where it has one.
                    bf.path.Path flight = this.getMapDefinition().getCutscene(bf.path.GameEvent.GAME_START);
                    if (flight != null) bf.network.NetworkHandler.sendToMatch(new bf.network.CutscenePacket(flight), this);
                }
                ((State) this.state).onEnter(this, level, players);
            }
        }
        bf.network.NetworkHandler.sendToMatch(new bf.network.SessionSyncMessage(this), this);
    }

    /** Replaces the last match's soldiers with one per bot spawn point, sharing its waypoint list. */
    private void spawnSoldiers(Level level) {
        this.removeSoldiers();
        for (bf.point.BotSpawnPoint point : this.botSpawnPoints) {
            soldafen.patrol.SoldierEntity soldier = com.cyvovia.soldafen.common.registry.ModEntities.SOLDIER_ENTITY.get().m_20615_(level);
            if (soldier == null) continue;
            soldier.loadSpawnData(point);
            soldier.setWaypoints(point.waypoints);
            soldier.setMatch(this);
            level.m_7967_(soldier);
            this.soldiers.add(soldier);
        }
    }

    private void removeSoldiers() {
        this.soldiers.forEach(net.minecraft.world.entity.Entity::m_146870_);
        this.soldiers.clear();
    }

    /**
     * The phase the game is in; IDLE before the first tick.
     */
    public GameState getState() {
        return this.state == null ? this.syncedPhase : this.state.getPhase();
    }

    /**
     * The countdown of the current phase, or null when the phase has none (idle).
     */
    @Nullable
    public MatchTimer getTimer() {
        if (this.state == null) return this.syncedTimer;
        return this.state instanceof bf.state.Timed timed ? timed.getTimer() : null;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public boolean isPlaying() {
        return this.getState() == GameState.GAME;
    }

    /**
     * Whether the match is on and the player takes part in it.
     */
    public boolean isPlaying(Player player) {
        return this.isPlaying() && this.isParticipant(player);
    }

    /**
     * Whether kills are shown in the kill feed of the game's players.
     */
    public boolean isKillFeedEnabled() {
        return true;
    }

    /**
     * Whether the match's first kill is announced and rewarded.
     */
    public boolean isFirstBloodEnabled() {
        return true;
    }

    /**
     * Whether explosions may break the map's glass and breakable blocks; maps stay whole unless a
     * mode allows it.
     */
    public boolean allowsBlockDamage() {
        return false;
    }

    /**
     * Whether players pick their team and class on the loadout screen.
     */
    public boolean isTeamSelectionEnabled() {
        return true;
    }

    /**
     * The end-of-match map vote.
     */
    public veltevel.VelteVel getVelteVel() {
        return this.velteVel;
    }

    /**
     * The loadouts the teams pick from.
     */
    public LoadoutRegistry getLoadoutRegistry() {
        return this.loadoutRegistry;
    }

    /**
     * The distant battle sounds the client plays now and then during the game.
     */
    public GameAmbience getAmbience() {
        return this.ambience;
    }

    /**
     * The local player's stats of this game (on the client).
     */
    @net.minecraftforge.api.distmarker.OnlyIn(net.minecraftforge.api.distmarker.Dist.CLIENT)
    public FDSTagCompound getLocalPlayerData(net.minecraft.client.Minecraft minecraft) {
        return this.getPlayerStats(minecraft.m_91094_().m_240411_());
    }

    /**
     * Ends the current match: the phase is told, players are unfrozen and the game goes back to
     * idle.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void stop() {
        ObjectList<UUID> players = this.getGameMode().getPlayers();
        if (this.state != null && this.level != null) {
            ((State) this.state).onLeave(this, this.level, players);
        }
        this.state = null;
        this.removeSoldiers();
        this.syncedPhase = GameState.IDLE;
        this.syncedTimer = null;
        this.stepTicks = 0;
        this.firstBloodPlayer = null;
        this.velteVel.reset();
        PlayerUtil.unfreezePlayers(players);
    }

    /**
     * Called on the client when the player leaves this game: its client-side data goes.
     */
    public void onUnload() {
        this.state = null;
        this.playerStats.clear();
    }

    //endregion

    //region Players

    /**
     * Joins the player unless already in the game; the current phase is told.
     */
    public boolean join(@NotNull ServerPlayer player, String... args) {
        if (this.getGameMode().getPlayers().contains(player.m_20148_()) || !this.assignTeam(player, args)) return false;
        if (this.state != null) this.state.onPlayerJoin(this, player);
        return true;
    }

    /**
     * The votes (vote kicks) of the game's players.
     */
    public bf.votekick.VoteManager getVoteManager() {
        return this.voteManager;
    }

    public boolean isParticipant(Player player) {
        return this.getGameMode().getPlayers().contains(player.m_20148_());
    }

    /**
     * The per-game stats of a player (kills, score, team, class ...), made when first asked.
     */
    public FDSTagCompound getPlayerStats(UUID uuid) {
        return this.playerStats.computeIfAbsent(uuid, key -> new FDSTagCompound(key.toString()));
    }

    /**
     * Forgets the player's stats of this game (kills, score, streaks).
     */
    public void resetPlayerData(UUID uuid) {
        this.playerStats.remove(uuid);
    }

    public void resetPlayerData(Player player) {
        this.resetPlayerData(player.m_20148_());
    }

    /**
     * The fewest players a match starts with.
     */
    public int getMinPlayers() {
        return 2;
    }

    public boolean hasEnoughPlayers(ObjectList<UUID> players) {
        return players.size() >= this.getMinPlayers();
    }

    /**
     * A line the player's client sent for this game (the class picked on the loadout screen).
     */
    public void handleCommand(ServerPlayer player, String text) {
        if (text == null || text.isBlank() || !this.isParticipant(player)) return;
        // A game that locks classes behind a rank refuses a locked one, with the rank it needs.
        ClassRank rank = ClassRank.byName(text.trim());
        if (this instanceof ChallengeListener challenge && rank != null && !challenge.canUse(player, rank)) {
            challenge.onUsed(player, rank);
            return;
        }
        this.getGameMode().onClassSelected(player, text.trim());
    }

    /**
     * How far from the map's middle a position still belongs to this game.
     */
    public double getMaxDistance() {
        return 200.0D;
    }

    public int getMaxPlayers() {
        int max = 0;
        for (Team2 team : this.getGameMode().getTeams()) max += team.getMaxPlayers();
        return max;
    }

    //endregion

    //region Rewards

    /**
     * Every player earns the experience and currency.
     */
    public void rewardPlayers(int exp, int currency, ObjectList<UUID> players) {
        for (UUID uuid : players) this.reward(uuid, exp, currency);
    }

    /**
     * The count players with the highest value of the stat earn the experience and currency;
     * when announce is set, their names go to every player.
     */
    public void rewardTopPlayers(int count, bf.stat.StatKey key, int exp, boolean announce, ObjectList<UUID> players, int currency) {
        ObjectList<UUID> top = PlayerUtil.getTopPlayers(this, count, key, players);
        for (int i = 0; i < top.size(); i++) {
            UUID uuid = top.get(i);
            this.reward(uuid, exp, currency);
            ServerPlayer player = PlayerUtil.getPlayer(uuid);
            if (announce && player != null) {
                PlayerUtil.sendMessage(players, Component.m_237113_((i + 1) + ". " + player.m_6302_() + " - " + PlayerUtil.getStat(this, uuid, key)));
            }
        }
    }

    /**
     * Every player who played some of the match earns the experience.
     */
    public void rewardParticipants(int exp, ObjectList<UUID> players) {
        for (UUID uuid : players) {
            if (PlayerUtil.getStat(this, uuid, StatKeys.TIME_PLAYED) > 0) this.reward(uuid, exp, 0);
        }
    }

    /**
     * Closes the results in chat.
     */
    public void finishResults(ObjectList<UUID> players) {
        PlayerUtil.sendBlankLine(players);
        PlayerUtil.sendMessage(players, PlayerUtil.SEPARATOR);
    }

    /**
     * Tells the cloud what the player earned ("exp" and "currency"); nothing without the cloud.
     */
    private void reward(UUID uuid, int exp, int currency) {
        if (!com.cyvovia.soldafen.server.ServerCloudSession.getInstance().isConnected()) return;
        if (exp > 0) com.cyvovia.soldafen.server.ServerCloudManager.sendPacket(new bf.serverpackets.PlayerStatusPacket(uuid, "exp", exp));
        if (currency > 0) com.cyvovia.soldafen.server.ServerCloudManager.sendPacket(new bf.serverpackets.PlayerStatusPacket(uuid, "currency", currency));
    }

    //endregion

    //region Data

    /**
     * Called once the game's setup has been read: a running match is ended, so the next one
     * starts on the new setup.
     */
    protected void onDataLoaded() {
        this.stop();
    }

    /**
     * Writes what the game file needs to make the game again: name, mode, map and id.
     */
    public void writeData(FDSTagCompound tag) {
        tag.setString("name", this.name);
        tag.setString("type", this.modeName);
        tag.setString("map", this.mapName);
        tag.setString("id", this.id.toString());
    }

    public void readData(FDSTagCompound tag) {
        if (tag.hasTag("name")) this.name = tag.getString("name");
        if (tag.hasTag("map")) this.mapName = tag.getString("map");
        if (tag.hasTag("id")) this.id = UUID.fromString(tag.getString("id"));
    }

    /**
     * Writes the mode's setup: lobby and team spawns.
     */
    public void writeExtraData(FDSTagCompound tag) {
        this.getGameMode().save(tag);
    }

    /** Writes the game's ammo, sound, loadout and bot spawn points (saved with the game next to its extra data). */
    public void writePoints(FDSTagCompound tag) {
        writeSpawns("apoint", this.ammoPoints, tag);
        writeSpawns("spoint", this.soundPoints, tag);
        writeSpawns("lpoint", this.loadoutPoints, tag);
        writeSpawns("bpoint", this.botSpawnPoints, tag);
        writeSpawns("wpoint", this.waypointPoints, tag);
    }

    private void readWaypoints(FDSTagCompound tag) {
        this.waypointPoints.clear();
        for (int i = 0; i < tag.getInteger("wpointCount"); i++) this.waypointPoints.add(bf.point.WaypointPoint.load("wpoint" + i, tag));
    }

    /** Reads what writePoints wrote; a game file from before sound and loadout points has none of them. */
    public void readPoints(FDSTagCompound tag) {
        this.ammoPoints.clear();
        for (int i = 0; i < tag.getInteger("apointCount"); i++) this.ammoPoints.add(bf.point.AmmoPoint.readFrom("apoint" + i, tag));
        this.soundPoints.clear();
        for (int i = 0; i < tag.getInteger("spointCount"); i++) this.soundPoints.add(bf.point.SoundSpawnPoint.load("spoint" + i, tag));
        this.loadoutPoints.clear();
        for (int i = 0; i < tag.getInteger("lpointCount"); i++) this.loadoutPoints.add(bf.point.LoadoutPoint.load("lpoint" + i, tag));
        this.botSpawnPoints.clear();
        for (int i = 0; i < tag.getInteger("bpointCount"); i++) this.botSpawnPoints.add(bf.point.BotSpawnPoint.load("bpoint" + i, tag));
        this.readWaypoints(tag);
    }

    public void readExtraData(FDSTagCompound tag) {
        this.getGameMode().load(tag);
    }

    /** Writes the points as key0, key1 ... with their number under keyCount (the saved spawn lists). */
    protected static void writeSpawns(String key, ObjectList<? extends bf.point.SpawnPoint> points, FDSTagCompound tag) {
        tag.setInteger(key + "Count", points.size());
        for (int i = 0; i < points.size(); i++) points.get(i).save(key + i, tag);
    }

    /** Replaces the list's points with those {@link #writeSpawns} wrote under the key. */
    protected static void readSpawns(String key, ObjectList<bf.point.SpawnPoint> points, FDSTagCompound tag) {
        points.clear();
        for (int i = 0; i < tag.getInteger(key + "Count"); i++) {
            bf.point.SpawnPoint point = bf.point.SpawnPoint.read(key + i, tag);
            if (point != null) points.add(point);
        }
    }

    /**
     * What a client needs to show the game: its data, phase, players with their teams, and their
     * stats.
     */
    public void writeSyncData(FDSTagCompound tag) {
        this.writeData(tag);
        tag.setString("phase", this.getState().name());
        MatchTimer timer = this.getTimer();
        if (timer != null) timer.save("timer", tag);
        ObjectList<UUID> players = this.getGameMode().getPlayers();
        tag.setInteger("playerCount", players.size());
        for (int i = 0; i < players.size(); i++) {
            UUID uuid = players.get(i);
            FDSTagCompound playerTag = new FDSTagCompound("player" + i);
            playerTag.setString("uuid", uuid.toString());
            Team2 team = this.getGameMode().getTeam(uuid);
            if (team != null) playerTag.setString("team", team.getName());
            playerTag.setTagCompound("stats", this.getPlayerStats(uuid));
            tag.setTagCompound("player" + i, playerTag);
        }
        for (Team2 team : this.getGameMode().getTeams()) {
            tag.setInteger("team" + team.getName() + StatKeys.SCORE.getKey(), team.getStat(StatKeys.SCORE));
        }
        this.velteVel.writeSyncData(tag);
        this.voteManager.writeSyncData(tag);
        writeSpawns("wpoint", this.waypointPoints, tag);
    }

    public void readSyncData(FDSTagCompound tag) {
        this.readData(tag);
        GameMode<?> mode = this.getGameMode();
        mode.getTeams().forEach(Team2::clearPlayers);
        mode.getPlayers().clear();
        this.playerStats.clear();
        int count = tag.getInteger("playerCount");
        for (int i = 0; i < count; i++) {
            FDSTagCompound playerTag = tag.getTagCompound("player" + i);
            UUID uuid = UUID.fromString(playerTag.getString("uuid"));
            mode.addPlayer(uuid);
            if (playerTag.hasTag("team")) {
                Team2 team = mode.getTeamByName(playerTag.getString("team"));
                if (team != null) team.addPlayer(uuid);
            }
            this.playerStats.put(uuid, playerTag.getTagCompound("stats"));
        }
        for (Team2 team : mode.getTeams()) {
            team.setStat(StatKeys.SCORE, tag.getInteger("team" + team.getName() + StatKeys.SCORE.getKey()));
        }
        this.syncedPhase = tag.hasTag("phase") ? GameState.fromString(tag.getString("phase")) : GameState.IDLE;
        this.velteVel.readSyncData(tag);
        this.voteManager.readSyncData(tag);
        if (this.getHud() instanceof GameHud<?> hud) hud.setCurrentVote(this.voteManager.getCurrentVote());
        this.readWaypoints(tag);
        // A phase with no timer (idle) sends none: the client keeps the last one to draw.
        if (tag.hasTag("timertc")) {
            this.syncedTimer = new MatchTimer();
            this.syncedTimer.load("timer", tag);
        }
    }

    //endregion

    /**
     * The kinds of land a map can be; the map's look and sounds go with it.
     */
    public enum MapCategory {
        APOCALYPSE,
        BEACH_WAR,
        BOOTCAMP,
        CITY_WAR,
        DESERT,
        FARMLAND,
        FARMLAND_NIGHT,
        FARMLAND_WAR,
        FOREST,
        SNOWY,
        SNOWY_WAR,
        TOWN,
        TOWN_WAR,
        TROPICAL_FOREST
    }

    /**
     * The factor bullet damage from this game's players is scaled by as it lands. Games scale
     * their weapons at the hit (MultiplierProvider), so the session itself leaves it at 1.
     */
    public float getDamageMultiplier() {
        return 1.0F;
    }

    /**
     * The game's name, mode, map and id as NBT (what {@link #writeData} writes to the game file).
     */
    public net.minecraft.nbt.CompoundTag getBasicData() {
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        tag.m_128359_("name", this.name);
        tag.m_128359_("type", this.modeName);
        tag.m_128359_("map", this.mapName);
        tag.m_128362_("id", this.id);
        return tag;
    }

    /**
     * Reads back what {@link #getBasicData} wrote; absent keys leave the game as it is.
     */
    public void loadBasicData(net.minecraft.nbt.CompoundTag tag) {
        if (tag.m_128441_("name")) this.name = tag.m_128461_("name");
        if (tag.m_128441_("map")) this.mapName = tag.m_128461_("map");
        if (tag.m_128403_("id")) this.id = tag.m_128342_("id");
    }

    /**
     * Draws this game in the world: its map's effects and its HUD's world markers (GameHud), after
     * the shared world effects of the frame.
     */
    public SessionRenderer getRenderer() {
        return (minecraft, event) -> {
            if (this.getHud() instanceof GameHud<?> hud) {
                hud.onRenderLevelStage(minecraft, event);
            }
        };
    }

    /**
     * The floor a weapon's reduction is raised to in this game before the multiplier
     * (ScaleApplier): no reduction goes below none.
     */
    public double getMinimumReduction() {
        return 0.0;
    }

    /**
     * The factor a weapon's reduction is scaled by in this game (ScaleApplier); sessions leave it
     * at 1, as they leave the damage multiplier.
     */
    public float getReductionMultiplier() {
        return 1.0F;
    }
}
