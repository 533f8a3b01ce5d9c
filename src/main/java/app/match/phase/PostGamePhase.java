/*
 * Closes a finished match: players stay frozen while a MatchTimer counts down, and the lobby's
 * search starts near the end. On exit players are unfrozen, disconnected if the lobby isn't ready,
 * and the match is ended before IdlePhase takes over.
 */
package app.match.phase;

import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.session.Lobby;
import bf.state.State;
import bf.state.Timed;
import evrivio.EvriVioMode;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class PostGamePhase extends BasePhase implements Timed {
    public MatchTimer timer = new MatchTimer(0, 30).withWarnThreshold(15);

    @Override
    public void onEnter(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        // Puts the world border back to the static borderSize, replacing the shrinking value
        // GamePhase applied.
        level.m_6857_().m_61917_(EvriVioMode.borderSize);
    }

    @Override
    public void tick(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        timer.tick(state, playerIds);
        Lobby lobby = state.getLobby();

        // Re-applied every tick rather than once on enter.
        PlayerUtil.freezePlayers(playerIds);

        // The isSearching guard makes startSearch run once, on the first tick with 15 or fewer
        // left.
        if (this.timer.getTicksLeft() <= 15 && !lobby.isSearching()) {
            lobby.startSearch();
        }
    }

    @Override
    public boolean isFinished(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        // Ends early when everyone has left, without waiting for the timer.
        return playerIds.isEmpty() || !this.timer.isRunning();
    }

    @Override
    public void onExit(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        Lobby lobby = state.getLobby();
        PlayerUtil.unfreezePlayers(playerIds);

        // Players are only disconnected when the lobby isn't ready; endMatch runs either way,
        // after this check.
        if (!lobby.isReady()) {
            PlayerUtil.disconnectPlayers(playerIds, Component.m_237115_("bf.message.disconnect.mm.restarting"));
        }

        state.endMatch(level);
    }

    @Override
    public void onLeave(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
    }

    @Override
    public State<EvriVioMode> createNextState(EvriVioMode state) {
        return new IdlePhase();
    }

    @Override
    public GameState getPhase() {
        return GameState.POST_GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return this.timer;
    }
}
