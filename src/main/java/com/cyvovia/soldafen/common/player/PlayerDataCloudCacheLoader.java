package com.cyvovia.soldafen.common.player;

import bf.inventory.PlayerData;

import com.google.common.cache.CacheLoader;

import java.util.UUID;

import javax.annotation.Nonnull;

/**
 * A {@link CacheLoader} used by Guava caches to load cloud user data.
 *
 * <p>The {@link PlayerDataCloudCacheLoader} extends the functionality of Guava's
 * {@link CacheLoader} class, providing functionality for loading {@link bf.inventory.PlayerData} objects
 * based on a player's UUID, which is then cached by in-game data caches.</p>
 */
public class PlayerDataCloudCacheLoader extends CacheLoader<UUID, PlayerData> {

    /**
     * Every cache miss builds a fresh bf.inventory.PlayerData for the UUID, so load never throws;
     * the cache keeps that object until it expires or is removed.
     */
    @Override
    @Nonnull
    public PlayerData load(@Nonnull UUID uuid) throws Exception {
        return new PlayerData(uuid);
    }
}
