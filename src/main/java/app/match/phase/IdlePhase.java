/*
 * Holds an empty match: each tick it re-applies the world border from getBorderCenter and the
 * static borderSize, and it hands over to WaitingPhase as soon as any player is in the list.
 */
package app.match.phase;

import bf.game.GameState;
import bf.point.SpawnPoint;
import bf.state.State;
import evrivio.EvriVioMode;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class IdlePhase extends BasePhase {
    @Override
    public void onEnter(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
    }

    @Override
    public void tick(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        SpawnPoint spawnPoint = state.getRules().getBorderCenter();
        // Set on every tick rather than once in onEnter, so the border keeps these values for as
        // long as this phase lasts.
        level.m_6857_().m_61949_(spawnPoint.f_82479_, spawnPoint.f_82481_);
        level.m_6857_().m_61917_(EvriVioMode.borderSize);
    }

    @Override
    public boolean isFinished(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        // One player is enough to leave idle; the player-count check happens later in
        // WaitingPhase.
        return !playerIds.isEmpty();
    }

    @Override
    public void onExit(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
    }

    @Override
    public void onLeave(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
    }

    @Override
    public State<EvriVioMode> createNextState(EvriVioMode state) {
        return new WaitingPhase();
    }

    @Override
    public GameState getPhase() {
        return GameState.IDLE;
    }
}
