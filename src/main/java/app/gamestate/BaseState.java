/*
 * Fixes the State type parameter to Match for each game phase.
 */
package app.gamestate;

import bf.state.State;
import app.game.config.Match;

public abstract class BaseState extends State<Match> {}
