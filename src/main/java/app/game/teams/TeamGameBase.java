/*
 * Base component whose constructor only passes the Domination game to ComponentBase.
 */
package app.game.teams;

import bf.state.ComponentBase;

public class TeamGameBase extends ComponentBase<Domination>
{
    public TeamGameBase(Domination game)
    {
        super(game);
    }
}
