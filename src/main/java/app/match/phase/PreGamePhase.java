/*
 * Places players before the fight: on enter everyone is frozen, teleported to spawn points in
 * rotation and given the default loadout, and players joining during this phase get the same
 * treatment through onPlayerJoin. Each tick the world border is re-applied from getBorderCenter
 * and the static size while the timer counts down; when it stops, players are unfrozen and
 * GamePhase follows. The rotation index lives in this instance, so late joiners continue where
 * onEnter left off.
 */
package app.match.phase;

import bf.game.GameSession;
import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.point.SpawnPoint;
import bf.state.State;
import bf.state.Timed;
import evrivio.EvriVioMode;
import evrivio.EvriVioRules;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.border.WorldBorder;

public class PreGamePhase extends BasePhase implements Timed {
    private final MatchTimer timer = (new MatchTimer(1, 0)).withWarnThreshold(15);
    /**
     * Next index into the spawns list, shared by onEnter and onPlayerJoin for the life of this
     * phase.
     */
    private final AtomicInteger nextSpawnIndex = new AtomicInteger();

    public <G extends GameSession<?, ?, ?, ?>> void onPlayerJoin(G state, ServerPlayer serverPlayer) {
        PlayerUtil.resetPlayer((Player) serverPlayer);
        PlayerUtil.setLoadout(serverPlayer, EvriVioRules.defaultClass);
        // The cast requires state to be an EvriVioMode; any other session type throws
        // ClassCastException.
        assignSpawn((EvriVioMode) state, serverPlayer.m_20148_());
    }

    @Override
    public void onEnter(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        PlayerUtil.freezePlayers(playerIds);
        for (UUID playerId : playerIds) {
            assignSpawn(state, playerId);
            PlayerUtil.setLoadout(PlayerUtil.getPlayer(playerId), EvriVioRules.defaultClass);
        }
    }

    @Override
    public void tick(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        this.timer.tick(state, playerIds);
        SpawnPoint center = state.getRules().getBorderCenter();

        WorldBorder border = level.m_6857_();
        border.m_61949_(center.f_82479_, center.f_82481_);
        border.m_61917_(EvriVioMode.borderSize);
    }

    @Override
    public boolean isFinished(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        return !this.timer.isRunning();
    }

    @Override
    public void onExit(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        PlayerUtil.unfreezePlayers(playerIds);
    }

    @Override
    public void onLeave(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
    }

    @Override
    public State<EvriVioMode> createNextState(EvriVioMode state) {
        return new GamePhase();
    }

    @Override
    public GameState getPhase() {
        return GameState.PRE_GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return this.timer;
    }

    // Hands out spawn points in turn, starting over once all are used
    public void assignSpawn(EvriVioMode state, UUID playerId) {
        ObjectList<SpawnPoint> spawns = state.getRules().spawns;
        // Wraps before reading, so with 3 spawns five players get indices 0, 1, 2, 0, 1; an empty
        // spawns list makes spawns.get throw.
        if (this.nextSpawnIndex.intValue() >= spawns.size()) {
            this.nextSpawnIndex.set(0);
        }
        PlayerUtil.teleportToSpawn(PlayerUtil.getPlayer(playerId), spawns.get(this.nextSpawnIndex.getAndIncrement()));
    }
}
