package bf.game;

import bf.point.SpawnPoint;
import bf.stat.StatKey;
import bf.stat.StatKeys;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.fastutil.objects.ObjectSet;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Helpers the games use on their players: lookup, per-game stats, chat lines, titles, sounds,
 * freezing, spawning and disconnecting.
 */
public final class PlayerUtil {
    /** Players held in place (countdowns, post-game). */
    private static final ObjectSet<UUID> FROZEN = new ObjectOpenHashSet<>();

    private PlayerUtil() {
    }

    //region Lookup

    @Nullable
    public static ServerPlayer getPlayer(UUID uuid) {
        MinecraftServer server = SoldaFen.getMinecraftServer();
        return server == null || uuid == null ? null : server.m_6846_().m_11259_(uuid);
    }

    //endregion

    //region Stats

    public static FDSTagCompound getPlayerStats(GameSession<?, ?, ?, ?> game, UUID uuid) {
        return game.getPlayerStats(uuid);
    }

    public static int getStat(GameSession<?, ?, ?, ?> game, UUID uuid, StatKey key) {
        FDSTagCompound stats = game.getPlayerStats(uuid);
        return stats.hasTag(key.getKey()) ? stats.getInteger(key.getKey()) : 0;
    }

    public static int getStat(GameSession<?, ?, ?, ?> game, Player player, StatKey key) {
        return getStat(game, player.m_20148_(), key);
    }

    public static void setStat(GameSession<?, ?, ?, ?> game, UUID uuid, StatKey key, int value) {
        game.getPlayerStats(uuid).setInteger(key.getKey(), value);
    }

    public static void setStat(GameSession<?, ?, ?, ?> game, Player player, StatKey key, int value) {
        setStat(game, player.m_20148_(), key, value);
    }

    public static void addStat(GameSession<?, ?, ?, ?> game, UUID uuid, StatKey key, int amount) {
        setStat(game, uuid, key, getStat(game, uuid, key) + amount);
    }

    public static void addStat(GameSession<?, ?, ?, ?> game, Player player, StatKey key, int amount) {
        addStat(game, player.m_20148_(), key, amount);
    }

    public static void incrementStat(GameSession<?, ?, ?, ?> game, UUID uuid, StatKey key) {
        addStat(game, uuid, key, 1);
    }

    public static void incrementStat(GameSession<?, ?, ?, ?> game, Player player, StatKey key) {
        addStat(game, player.m_20148_(), key, 1);
    }

    public static void decrementStat(GameSession<?, ?, ?, ?> game, UUID uuid, StatKey key) {
        addStat(game, uuid, key, -1);
    }

    public static void decrementStat(GameSession<?, ?, ?, ?> game, Player player, StatKey key) {
        addStat(game, player.m_20148_(), key, -1);
    }

    //endregion

    //region Chat

    public static void sendMessage(Player player, Component... parts) {
        MutableComponent line = Component.m_237113_("");
        for (Component part : parts) line.m_7220_(part);
        player.m_213846_(line);
    }

    public static void sendMessage(UUID uuid, Component message) {
        ServerPlayer player = getPlayer(uuid);
        if (player != null) player.m_213846_(message);
    }

    public static void sendMessage(ObjectList<UUID> players, Component message) {
        for (UUID uuid : players) sendMessage(uuid, message);
    }

    public static void sendMessage(ObjectList<UUID> players, String message) {
        sendMessage(players, Component.m_237113_(message));
    }

    /**
     * Sends each player the prefix followed by the message.
     */
    public static void broadcastMessage(ObjectList<UUID> players, Component prefix, Component message) {
        sendMessage(players, Component.m_237113_("").m_7220_(prefix).m_7220_(message));
    }

    public static void broadcastMessage(ObjectList<UUID> players, String message) {
        sendMessage(players, message);
    }

    public static void broadcastComponent(ObjectList<UUID> players, Component message) {
        sendMessage(players, message);
    }

    /**
     * Shows the text large in the middle of the player's screen (the action bar line here).
     */
    public static void showTitle(Player player, Component title) {
        player.m_5661_(title, true);
    }

    //endregion

    //region Sounds

    public static void playSound(Player player, SoundEvent sound, float volume) {
        player.f_19853_.m_5594_(null, player.m_20183_(), sound, SoundSource.PLAYERS, volume, 1.0F);
    }

    public static void playSound(Player player, SoundEvent sound) {
        playSound(player, sound, 1.0F);
    }

    public static void playSound(UUID uuid, SoundEvent sound) {
        ServerPlayer player = getPlayer(uuid);
        if (player != null) playSound(player, sound);
    }

    public static void playSound(ObjectList<UUID> players, SoundEvent sound) {
        for (UUID uuid : players) playSound(uuid, sound);
    }

    public static void playSoundToAll(ObjectList<UUID> players, SoundEvent sound) {
        playSound(players, sound);
    }

    //endregion

    //region Freeze, spawn, disconnect

    public static boolean isFrozen(UUID uuid) {
        return FROZEN.contains(uuid);
    }

    /**
     * Holds the players in place: a frozen player is put back where the freeze found them each tick
     * by the player tick handler.
     */
    public static void freezePlayers(ObjectList<UUID> players) {
        FROZEN.addAll(players);
    }

    public static void unfreezePlayers(ObjectList<UUID> players) {
        FROZEN.removeAll(players);
    }

    public static void teleportToSpawn(Player player, @Nullable SpawnPoint spawn) {
        if (spawn == null) return;
        player.m_6021_(spawn.f_82479_, spawn.f_82480_, spawn.f_82481_);
        player.m_146926_(spawn.rotation.f_82470_);
        player.m_146922_(spawn.rotation.f_82471_);
    }

    /**
     * Full health and no spawn protection left over.
     */
    public static void resetPlayer(Player player) {
        player.m_21153_(player.m_21233_());
    }

    /**
     * Puts every player without a team in the team with fewest members.
     */
    public static void assignTeams(GameSession<?, ?, ?, ?> game, ObjectList<UUID> players) {
        GameMode<?> mode = game.getGameMode();
        for (UUID uuid : players) {
            ServerPlayer player = getPlayer(uuid);
            if (player == null || mode.getTeam(uuid) != null) continue;
            Team2 team = mode.getDefaultTeam();
            if (team != null) mode.joinTeam(player, team.getName());
        }
    }

    /**
     * Sends each player to a spawn of their team.
     */
    public static void spawnPlayers(GameSession<?, ?, ?, ?> game, ObjectList<UUID> players) {
        for (UUID uuid : players) {
            ServerPlayer player = getPlayer(uuid);
            Team2 team = game.getGameMode().getTeam(uuid);
            if (player == null || team == null) continue;
            teleportToSpawn(player, team.getRandomSpawn(game));
            resetPlayer(player);
            setStat(game, uuid, StatKeys.SPAWN_PROTECTION, 150);
        }
    }

    public static void disconnectPlayers(ObjectList<UUID> players, Component reason) {
        for (UUID uuid : players.toArray(new UUID[0])) {
            ServerPlayer player = getPlayer(uuid);
            if (player != null && player.f_8906_ != null) player.f_8906_.m_9942_(reason);
        }
    }

    //endregion

    //region Votes and titles

    /**
     * The online player of that name (case ignored), or null.
     */
    @Nullable
    public static ServerPlayer getPlayer(String name) {
        MinecraftServer server = SoldaFen.getMinecraftServer();
        if (server == null || name == null) return null;
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (player.m_6302_().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    /**
     * Shows a title with its subtitle to each player.
     */
    public static void sendTitle(ObjectList<UUID> players, Component title, Component subtitle) {
        for (UUID uuid : players) {
            ServerPlayer player = getPlayer(uuid);
            if (player != null) showTitle(player, title.m_6881_().m_130946_(" ").m_7220_(subtitle));
        }
    }

    //endregion

    //region Modes

    /**
     * Full health for each online player.
     */
    public static void resetPlayers(ObjectList<UUID> players) {
        for (UUID uuid : players) {
            ServerPlayer player = getPlayer(uuid);
            if (player != null) resetPlayer(player);
        }
    }

    /**
     * A fresh start for every player of the game: their stats of the game go and their health is
     * full.
     */
    public static void resetPlayers(GameSession<?, ?, ?, ?> game) {
        ObjectList<UUID> players = game.getGameMode().getPlayers();
        players.forEach(game::resetPlayerData);
        resetPlayers(players);
    }

    //endregion
}
