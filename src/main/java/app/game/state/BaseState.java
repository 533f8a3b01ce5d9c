/*
 * Abstract parent that ties every game phase state to the GunGameMode context.
 */
package app.game.state;

import bf.state.State;
import app.team.GunGameMode;

public abstract class BaseState extends State<GunGameMode> {
}
