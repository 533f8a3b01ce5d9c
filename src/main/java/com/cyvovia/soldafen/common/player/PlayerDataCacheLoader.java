package com.cyvovia.soldafen.common.player;

import com.google.common.cache.CacheLoader;

import java.util.UUID;

import javax.annotation.Nonnull;

/**
 * Makes the in-game {@link PlayerData} of a player the cache does not hold yet: the cloud
 * profile's counterpart ({@link PlayerDataCloudCacheLoader}) for the game's own per-player state.
 */
public class PlayerDataCacheLoader extends CacheLoader<UUID, PlayerData> {

    @Override
    @Nonnull
    public PlayerData load(@Nonnull UUID uuid) {
        return new PlayerData(uuid);
    }
}
