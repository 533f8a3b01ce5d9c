package tracking;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.NotNull;

/**
 * What the tracking keeps of one player, from the moment it is first looked up in
 * {@link PlayerDataCache}: the player's UUID and name.
 */
public class PlayerTrackingData {

    public final @NotNull UUID uuid;
    public final @NotNull String name;

    public PlayerTrackingData(@NotNull ServerPlayer player) {
        this.uuid = player.m_20148_();
        this.name = player.m_36316_().getName();
    }

}
