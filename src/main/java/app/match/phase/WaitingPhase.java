/*
 * Counts down before the pre-game while enough players are present, keeping the world border at
 * getBorderCenter and the static size on every tick. The timer only advances on ticks where
 * hasEnoughPlayers is true, so it pauses rather than resets when players drop below the limit;
 * once it stops, PreGamePhase follows.
 */
package app.match.phase;

import bf.game.GameState;
import bf.game.MatchTimer;
import bf.point.SpawnPoint;
import bf.state.State;
import bf.state.Timed;
import evrivio.EvriVioMode;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class WaitingPhase extends BasePhase implements Timed {
    private final MatchTimer timer = (new MatchTimer(0, 15)).withWarnThreshold(15);

    @Override
    public void onEnter(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
    }

    @Override
    public void tick(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        if (state.hasEnoughPlayers(playerIds)) this.timer.tick(state, playerIds);
        SpawnPoint center = state.getRules().getBorderCenter();

        level.m_6857_().m_61949_(center.f_82479_, center.f_82481_);
        level.m_6857_().m_61917_(EvriVioMode.borderSize);
    }

    @Override
    public boolean isFinished(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        // IdlePhase creates a new WaitingPhase each cycle, so each wait begins with a newly built
        // timer.
        return !this.timer.isRunning();
    }

    @Override
    public void onExit(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
    }

    @Override
    public void onLeave(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
    }

    @Override
    public State<EvriVioMode> createNextState(EvriVioMode state) {
        return new PreGamePhase();
    }

    @Override
    public GameState getPhase() {
        return GameState.PRE_GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return this.timer;
    }
}
