/*
 * Waits with no per-tick work until any player is present, then prepares a fresh match and hands
 * over to PreGameState. Leaving this phase closes every door, resets players and match state, and
 * loads the first map.
 */
package app.gamestate;

import bf.state.State;
import bf.game.GameState;
import bf.game.PlayerUtil;
import app.game.config.Match;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class IdleState extends BaseState {
    @Override
    public void onEnter(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {

    }

    @Override
    public void tick(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {

    }

    @Override
    public boolean isFinished(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {
        return !players.isEmpty();
    }

    @Override
    public void onExit(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {
        // Closing through setOpen also updates the door blocks in the level, not just the stored
        // flags.
        match.doors.forEach((data) -> data.setOpen(level, false));

        PlayerUtil.resetPlayers(match);
        match.reset();

        // Always loads the first entry, so maps must not be empty at this point.
        match.loadMap(level, match.maps.get(0));
    }

    @Override
    public void onLeave(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {

    }

    @Override
    public State<Match> createNextState(@NotNull Match match) {
        return new PreGameState();
    }

    @Override
    public GameState getPhase() {
        return GameState.IDLE;
    }
}
