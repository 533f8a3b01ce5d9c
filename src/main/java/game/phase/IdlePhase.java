/*
 * A waiting phase that does nothing on enter, tick, exit or leave. It ends as soon as the player
 * list holds any entry, and it always hands over to a new PreGamePhase.
 */
package game.phase;

import bf.state.State;
import bf.game.GameState;
import game.teamdeathmatch.TeamDeathmatchMode;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Represents the Idle phase of a TeamDeathmatchMode match state machine.
 *
 * <p>The phase waits until at least one player is present.</p>
 *
 * @see PhaseBase
 * @see TeamDeathmatchMode
 */
public class IdlePhase extends PhaseBase {

    @Override
    public void onEnter(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {

    }

    @Override
    public void tick(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {

    }

    @Override
    public boolean isFinished(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {
        // One player is enough: a list holding a single UUID finishes the phase. An empty list
        // keeps it idle on every check.
        return !playerUUIDs.isEmpty();
    }

    @Override
    public void onExit(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {

    }

    @Override
    public void onLeave(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {

    }

    @NotNull
    @Override
    public State<TeamDeathmatchMode> createNextState(@NotNull TeamDeathmatchMode mode) {
        // Each pass through idle builds a fresh PreGamePhase, so the countdown starts from its own
        // new timer.
        return new PreGamePhase();
    }

    @Override
    public GameState getPhase() {
        return GameState.IDLE;
    }

}
