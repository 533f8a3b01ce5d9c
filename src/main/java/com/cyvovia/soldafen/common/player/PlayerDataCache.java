package com.cyvovia.soldafen.common.player;

import com.cyvovia.soldafen.SoldaFen;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * PlayerDataCache is a utility class that manages the caching of cloud and player data.
 * This data is cached to minimize the number of times the data needs to be loaded or synced.
 */
public final class PlayerDataCache {

    /**
     * Holds at most 128 entries, and an entry not read for a minute is dropped. The next get runs
     * the loader again, so state held only in the dropped entry is gone.
     */
    public static LoadingCache<UUID, PlayerData> playerCache = CacheBuilder.newBuilder().maximumSize(128L).expireAfterAccess(1L, TimeUnit.MINUTES).build(new PlayerDataCacheLoader());
    public static final LoadingCache<UUID, bf.inventory.PlayerData> cloudCache = buildCloudCache();

    public static LoadingCache<UUID, bf.inventory.PlayerData> buildCloudCache() {
        CacheBuilder<Object, Object> builder = CacheBuilder.newBuilder();
        // Entries expire only on the client; on the server they stay until removeCloudData is
        // called.
        if (SoldaFen.isClientSide()) {
            builder.expireAfterAccess(1L, TimeUnit.MINUTES);
        }
        return builder.build(new PlayerDataCloudCacheLoader());
    }

    /**
     * Retrieves the cloud data for the provided {@link Player}.
     *
     * @return Cloud data for the provided player
     */
    @Nonnull
    public static bf.inventory.PlayerData getCloudData(Player player) {
        return getCloudData(player.m_20148_());
    }

    /**
     * Retrieves the cloud data for the provided {@link UUID}.
     *
     * @return Cloud data for the provided player UUID
     */
    @Nonnull
    public static bf.inventory.PlayerData getCloudData(UUID player) {
        try {
            return cloudCache.get(player);
        } catch (ExecutionException exception) {
            exception.printStackTrace();
        }

        // The fallback is not stored in the cache, so the next call tries the loader again.
        return new bf.inventory.PlayerData(player);
    }


    @Nonnull
    public static PlayerData getPlayerData(Minecraft minecraft) {
        return getPlayerData(minecraft.m_91094_().m_240411_());
    }

    @Nonnull
    public static bf.inventory.PlayerData getCloudData(Minecraft minecraft) {
        return getCloudData(minecraft.m_91094_().m_240411_());
    }

    /**
     * Retrieves the player data for the provided {@link Player}.
     *
     * @return Player data for the provided player
     */
    @Nonnull
    public static PlayerData getPlayerData(Player player) {
        return getPlayerData(player.m_20148_());
    }

    /**
     * @param uuid The UUID of the player.
     * @see #getPlayerData(Player)
     */
    @Nonnull
    public static PlayerData getPlayerData(@Nonnull UUID uuid) {
        try {
            return playerCache.get(uuid);
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // This fallback is not cached either, so changes made to it are lost.
        return new PlayerData(uuid);
    }

    /**
     * Syncs the {@link PlayerData} of all players to the clients.
     *
     * @param Level The world that the players are in.
     */
    public static void syncAll(Level Level) {
        // Forced, so every cached entry sends even if clean and resets its sync counter.
        for (PlayerData playerData : playerCache.asMap().values()) {
            playerData.syncToClients(Level, true);
        }
    }

    /**
     * Removes the provided {@link Player}'s {@link PlayerData} from the cache.
     *
     * @param player The {@link Player} whose data should be removed.
     */
    public static void removePlayerData(Player player) {
        if (player == null) return;
        removePlayerData(player.m_20148_());
    }

    /**
     * Removes the player data associated with the provided player's UUID from the player cache.
     *
     * @param uuid The UUID of the player whose data should be removed.
     */
    public static void removePlayerData(UUID uuid) {
        SoldaFen.log("Removing player data for player '%s'", uuid);
        // Removing through asMap does not run the loader when the key is absent.
        playerCache.asMap().remove(uuid);
    }

    public static void removeCloudData(@Nonnull UUID uuid) {
        SoldaFen.log("Removing player cloud data for player '%s'", uuid);
        cloudCache.asMap().remove(uuid);
    }

}
