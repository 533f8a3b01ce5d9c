package bf.state;

import bf.game.DeathListener;
import bf.game.GameSession;

/**
 * The per-game part that hears the game's events: a mode's component is its death listener
 * (stats, first blood, kill feed), bound to the game it belongs to.
 *
 * @param <G> the game
 */
public class ComponentBase<G extends GameSession<?, ?, ?, ?>> extends DeathListener<G> {

    public ComponentBase(G game) {
        super(game);
    }
}
