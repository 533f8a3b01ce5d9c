/*
 * Binds a component to a match without adding any state or behaviour of its own.
 */
package bf.tdm;

import bf.state.ComponentBase;

public class TeamDeathmatchExtra extends ComponentBase<Match> {

    public TeamDeathmatchExtra(Match match) {
        super(match);
    }
}
