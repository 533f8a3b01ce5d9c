package bf.game;

import bf.point.SpawnPoint;
import bf.stat.StatKey;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * A team of a game: its name, size, chat styles, members, spawns and team stats (such as the
 * SCORE that decides a team match).
 */
public class Team2 {
    private final String name;
    private final int maxPlayers;
    private final Style style;
    private final Style deadStyle;
    private final ObjectList<UUID> players = new ObjectArrayList<>();
    private final ObjectList<SpawnPoint> spawns = new ObjectArrayList<>();
    private final Object2IntMap<StatKey> stats = new Object2IntOpenHashMap<>();

    public Team2(String name, int maxPlayers, Style style, Style deadStyle) {
        this.name = name;
        this.maxPlayers = maxPlayers;
        this.style = style;
        this.deadStyle = deadStyle;
    }

    public String getName() {
        return this.name;
    }

    public int getMaxPlayers() {
        return this.maxPlayers;
    }

    public Style getStyle() {
        return this.style;
    }

    /**
     * Style of the team icon in chat lines, the team's own colour.
     */
    public Style getIconStyle() {
        return this.style;
    }

    /**
     * Style of a member who is dead.
     */
    public Style getDeadStyle() {
        return this.deadStyle;
    }

    public boolean isAxis() {
        return this.name.equalsIgnoreCase("Axis");
    }

    public boolean isAllies() {
        return this.name.equalsIgnoreCase("Allies");
    }

    public ObjectList<UUID> getPlayers() {
        return this.players;
    }

    public boolean isFull() {
        return this.players.size() >= this.maxPlayers;
    }

    public boolean hasPlayer(UUID uuid) {
        return this.players.contains(uuid);
    }

    public void addPlayer(UUID uuid) {
        if (!this.players.contains(uuid)) this.players.add(uuid);
    }

    public void removePlayer(UUID uuid) {
        this.players.remove(uuid);
    }

    public void removePlayer(Player player) {
        this.removePlayer(player.m_20148_());
    }

    public void clearPlayers() {
        this.players.clear();
    }

    public ObjectList<SpawnPoint> getSpawns() {
        return this.spawns;
    }

    /**
     * A copy of one of the team's spawns picked at random, or the lobby spawn of the game when the
     * team has none (null when that is missing too).
     */
    @Nullable
    public SpawnPoint getRandomSpawn(GameSession<?, ?, ?, ?> game) {
        if (this.spawns.isEmpty()) {
            return game.getGameMode().lobbySpawn;
        }
        return this.spawns.get(ThreadLocalRandom.current().nextInt(this.spawns.size())).copy();
    }

    public int getStat(StatKey key) {
        return this.stats.getInt(key);
    }

    public void setStat(StatKey key, int value) {
        this.stats.put(key, value);
    }

    public void resetStats() {
        this.stats.clear();
    }

    /**
     * Clears members and stats for a new match. The spawns stay.
     */
    public void reset() {
        this.clearPlayers();
        this.resetStats();
    }

    /**
     * Clears members and stats for a new match, and the members' stats of the last match in the
     * game.
     */
    public void reset(GameSession<?, ?, ?, ?> game) {
        for (UUID uuid : this.players) game.resetPlayerData(uuid);
        this.reset();
    }

    /**
     * Writes the spawns as "<name>Spawn<i>" points with their count.
     */
    public void save(FDSTagCompound compound) {
        GameSession.writeSpawns(this.name + "Spawn", this.spawns, compound);
    }

    public void load(FDSTagCompound compound) {
        GameSession.readSpawns(this.name + "Spawn", this.spawns, compound);
    }

    /**
     * The army this team fields in the game: the game's Axis side for the Axis team, its Allies
     * side for every other team.
     */
    public app.maps.MapEnvironment getEnvironment(GameSession<?, ?, ?, ?> game) {
        return this.isAxis() ? game.getAxisEnvironment() : game.getAlliesEnvironment();
    }

    /**
     * The first loadout of the team's army in the game, or null when it has none.
     */
    @org.jetbrains.annotations.Nullable
    public bf.point.Loadout getLoadout(GameSession<?, ?, ?, ?> game) {
        ObjectList<bf.point.Loadout> loadouts = this.getEnvironment(game).loadouts;
        return loadouts.isEmpty() ? null : loadouts.get(0);
    }
}
