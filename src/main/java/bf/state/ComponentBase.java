package bf.state;

import bf.game.DeathListener;
import bf.game.GameSession;
import bf.game.PlayerUtil;

import com.cyvovia.soldafen.common.player.PlayerDataCache;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/**
 * The per-game part that hears the game's events: a mode's component is its death listener
 * (stats, first blood, kill feed), bound to the game it belongs to.
 *
 * @param <G> the game
 */
public class ComponentBase<G extends GameSession<?, ?, ?, ?>> extends DeathListener<G> {

    public ComponentBase(G game) {
        super(game);
    }

    /**
     * The game's tick for its players: each player of the game who is online gets the mode's
     * player tick (play time, spawn protection ...), and a dead one comes back when their wait is
     * over.
     */
    public void tick(G game, Level level, ObjectList<UUID> players) {
        for (UUID uuid : players.toArray(new UUID[0])) {
            ServerPlayer player = PlayerUtil.getPlayer(uuid);
            if (player != null) {
                com.cyvovia.soldafen.common.player.PlayerData data = PlayerDataCache.getPlayerData(player);
                game.getGameMode().onPlayerTick(player, data);
                PlayerUtil.tickRespawn(game, player, data);
            }
        }
    }
}
