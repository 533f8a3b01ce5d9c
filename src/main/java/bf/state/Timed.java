package bf.state;

import bf.game.MatchTimer;

/**
 * A phase that runs on a countdown. The session shows the current phase's timer
 * ({@link bf.game.GameSession#getTimer}) and sends it to the clients with its sync data.
 */
public interface Timed {

    MatchTimer getTimer();
}
