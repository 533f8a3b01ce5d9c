/*
 * This is the common base for the match states, binding the generic State type to ServerGame.
 */
package bf.state;

import bf.state.State;
import app.gamemode.tdm.ServerGame;

public abstract class GameState extends State<ServerGame> {

}
