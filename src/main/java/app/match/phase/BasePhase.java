/*
 * Shared base type that every match phase here extends, a State over EvriVioMode.
 */
package app.match.phase;

import bf.state.State;
import evrivio.EvriVioMode;

public abstract class BasePhase extends State<EvriVioMode> {
}
