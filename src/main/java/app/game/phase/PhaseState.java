/*
 * Shared base that ties every phase state to the Domination game type.
 */
package app.game.phase;

import bf.state.State;

import app.game.teams.Domination;

public abstract class PhaseState extends State<Domination> {}
