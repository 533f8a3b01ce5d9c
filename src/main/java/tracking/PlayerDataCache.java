/*
 * Keeps one tracking record per player UUID, builds it from the player on first lookup, and drops
 * it only when remove is called.
 */
package tracking;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.NotNull;

public class PlayerDataCache {

    public final @NotNull Map<UUID, PlayerTrackingData> playerData = new Object2ObjectOpenHashMap<>();

    public PlayerTrackingData getOrCreate(@NotNull ServerPlayer player) {
        UUID uuid = player.m_20148_();

        // A record is built only on the first lookup for a UUID; later calls return that same
        // record, even for a new player object with the same UUID.
        if (!this.playerData.containsKey(uuid)) {
            this.playerData.put(uuid, new PlayerTrackingData(player));
        }

        return this.playerData.get(uuid);
    }

    public void remove(@NotNull UUID uuid) {
        this.playerData.remove(uuid);
    }

}
