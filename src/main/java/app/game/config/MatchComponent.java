/*
 * Wraps a Match as a ComponentBase by passing it to the base constructor.
 */
package app.game.config;

import bf.state.ComponentBase;

import org.jetbrains.annotations.NotNull;

public class MatchComponent extends ComponentBase<Match> {
    public MatchComponent(@NotNull Match object) {
        super(object);
    }
}
