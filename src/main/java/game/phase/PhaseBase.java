package game.phase;

import bf.state.State;
import game.teamdeathmatch.TeamDeathmatchMode;

/**
 * Base class for the team deathmatch phase states.
 */
public abstract class PhaseBase extends State<TeamDeathmatchMode> {

}
