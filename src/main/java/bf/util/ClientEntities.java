package bf.util;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientEntities {
    // Use negative IDs so client-only entities never conflict with server entities.
    private static final AtomicInteger NEXT_LOCAL_ID = new AtomicInteger(1);

    public static void addClientEntity(@Nonnull Entity entity, Level level) {
        // For any other level, the entity is left untouched and is not added.
        if (level instanceof ClientLevel clientLevel) {
            // Generate a new local ID (negative so it does not collide with server IDs)
            int localId = -NEXT_LOCAL_ID.getAndIncrement();
            entity.m_20234_(localId);

            clientLevel.m_104627_(localId, entity);
        }
    }

    /**
     * Case-insensitive; returns the first match or null. Requires minecraft.f_91073_ to be
     * non-null.
     */
    public static Player findPlayerByName(@NotNull Minecraft minecraft, String name) {
        for (AbstractClientPlayer player : minecraft.f_91073_.m_6907_()) {
            if (player.m_6302_().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }
}
