package bf.state;

import bf.game.GameSession;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

/**
 * One phase of a game (idle, pre-game, game, post-game). The session ticks its current phase once
 * a second; when {@link #isFinished} holds it calls {@link #onExit} and enters the phase that
 * {@link #createNextState} makes.
 *
 * @param <T> the session the phase runs in
 */
public abstract class State<T extends GameSession<?, ?, ?, ?>> {

    /** Called when the session enters this phase. */
    public void onEnter(T game, Level level, ObjectList<UUID> players) {
    }

    /** Called once a second while this is the current phase. */
    public abstract void tick(T game, Level level, ObjectList<UUID> players);

    /** Asked after each tick; true moves the session on to the next phase. */
    public abstract boolean isFinished(T game, Level level, ObjectList<UUID> players);

    /** The work done when the phase is over, before the next phase is entered. */
    public abstract void onExit(T game, Level level, ObjectList<UUID> players);

    /** Called when a player has joined the session while it is in this phase. */
    public <G extends GameSession<?, ?, ?, ?>> void onPlayerJoin(G game, net.minecraft.server.level.ServerPlayer player) {
    }

    /** Called when the session is stopped while in this phase. */
    public void onLeave(T game, Level level, ObjectList<UUID> players) {
    }

    public abstract State<T> createNextState(T game);

    public abstract bf.game.GameState getPhase();
}
