/*
 * Common base type for the deathmatch states, fixing the state runner to Match.
 */
package bf.tdm.state;

import bf.state.State;
import bf.tdm.Match;

public abstract class MatchState extends State<Match> {
}
