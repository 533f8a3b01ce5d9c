/*
 * First state of the match cycle, which does nothing on enter, tick or exit. It finishes as soon
 * as the player list is non-empty, then hands over to PreGameState. PostGameState returns the
 * cycle here after each match.
 */
package bf.tdm.state;

import bf.state.State;
import bf.game.GameState;
import bf.tdm.Match;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class IdleState extends MatchState {
    public IdleState() {
    }

    public void onEnter(Match runner, Level world, ObjectList<UUID> players) {
    }

    public void tick(Match runner, Level world, ObjectList<UUID> players) {
    }

    @Override
    public boolean isFinished(Match runner, Level world, ObjectList<UUID> players) {
        return !players.isEmpty();
    }

    public void onExit(Match runner, Level world, ObjectList<UUID> players) {
    }

    public void onLeave(Match runner, Level world, ObjectList<UUID> players) {
    }

    @Override
    public State<Match> createNextState(Match runner) {
        return new PreGameState();
    }

    @Override
    public GameState getPhase() {
        return GameState.IDLE;
    }
}
