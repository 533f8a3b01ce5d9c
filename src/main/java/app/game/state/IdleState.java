/*
 * Waiting phase of the match cycle. It does nothing on entry, tick, exit or leave, and only checks
 * whether the crowd is empty. Once it holds anyone, the state reports itself finished and names a
 * new PreGameState as its successor.
 */
package app.game.state;

import bf.game.GameState;
import bf.state.State;
import app.team.GunGameMode;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class IdleState extends BaseState {

    @Override
    public void onEnter(GunGameMode m, Level world, ObjectList<UUID> crowd) {
    }

    @Override
    public void tick(GunGameMode m, Level world, ObjectList<UUID> crowd) {
    }

    @Override
    public boolean isFinished(GunGameMode m, Level world, ObjectList<UUID> crowd) {
        // One UUID in the crowd is enough to end idling, e.g. a single player joining.
        return !crowd.isEmpty();
    }

    @Override
    public void onExit(GunGameMode m, Level world, ObjectList<UUID> crowd) {

    }

    @Override
    public void onLeave(GunGameMode m, Level world, ObjectList<UUID> crowd) {
    }

    @Override
    public State<GunGameMode> createNextState(GunGameMode context) {
        return new PreGameState();
    }

    @Override
    public GameState getPhase() {
        return GameState.IDLE;
    }
}
