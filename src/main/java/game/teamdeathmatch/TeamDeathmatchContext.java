package game.teamdeathmatch;

import bf.state.ComponentBase;

import org.jetbrains.annotations.NotNull;

/**
 * Component bound to a {@link TeamDeathmatchMode}.
 */
public class TeamDeathmatchContext extends ComponentBase<TeamDeathmatchMode> {

    /**
     * Creates a new context bound to the given game-mode instance.
     *
     * @param mode the TDM game-mode instance
     */
    public TeamDeathmatchContext(@NotNull TeamDeathmatchMode mode) {
        // Holds no state of its own. All behaviour comes from ComponentBase.
        super(mode);
    }

}
