/*
 * This state waits while nobody is present and does nothing on entry, tick, exit or leave. Once
 * the player list is non-empty it reports finished, and a new PreGameState follows, with IDLE as
 * its phase.
 */
package bf.state;

import bf.state.State;
import app.gamemode.tdm.ServerGame;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class IdleState extends GameState {
    @Override
    public void onEnter(ServerGame game, Level level, ObjectList<UUID> players) {
    }

    @Override
    public void tick(ServerGame game, Level level, ObjectList<UUID> players) {
    }

    @Override
    public boolean isFinished(ServerGame game, Level level, ObjectList<UUID> players) {
        // A single player is enough to leave this state.
        return !players.isEmpty();
    }

    @Override
    public void onExit(ServerGame game, Level level, ObjectList<UUID> players) {
    }

    @Override
    public void onLeave(ServerGame game, Level level, ObjectList<UUID> players) {

    }

    @Override
    public State<ServerGame> createNextState(ServerGame game) {
        return new PreGameState();
    }

    @Override
    public bf.game.GameState getPhase() {
        return bf.game.GameState.IDLE;
    }
}
