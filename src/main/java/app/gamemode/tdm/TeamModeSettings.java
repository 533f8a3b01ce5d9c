/*
 * An empty settings component bound to a ServerGame.
 */
package app.gamemode.tdm;

import bf.state.ComponentBase;

public class TeamModeSettings extends ComponentBase<ServerGame> {
    public TeamModeSettings(ServerGame game) {
        super(game);
    }
}
