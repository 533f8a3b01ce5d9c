/*
 * Holds the players frozen after a match while a timer counts down. It closes the lobby once few
 * ticks remain and ends when the timer stops or everyone leaves. On exit, players are unfrozen,
 * disconnected unless the lobby is persistent, and the match restarts before IdleState takes over.
 */
package app.gamestate;

import bf.state.State;
import bf.state.Timed;
import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import app.game.config.Match;
import bf.session.Lobby;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class PostGameState extends BaseState implements Timed {
    public MatchTimer timer = new MatchTimer(0, 30)
            .withWarnThreshold(15);

    @Override
    public void onEnter(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {
    }

    @Override
    public void tick(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {
        Lobby lobby = match.getLobby();

        this.timer.tick(match, players);

        // Freezing is reapplied on every tick rather than once, since onEnter does nothing.
        PlayerUtil.freezePlayers(players);

        // With the timer built as MatchTimer(0, 30), the lobby closes once ticksLeft falls to 15
        // or below, and the isClosed check stops close from being called again after that.
        if (this.timer.getTicksLeft() <= 15) {
            if (!lobby.isClosed()) {
                lobby.close();
            }
        }
    }

    @Override
    public boolean isFinished(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {
        return players.isEmpty() || !this.timer.isRunning();
    }

    @Override
    public void onExit(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {
        PlayerUtil.unfreezePlayers(players);

        // A persistent lobby keeps its players across the restart; in any other lobby they are
        // disconnected with the restarting message key.
        if (!match.getLobby().isPersistent()) {
            PlayerUtil.disconnectPlayers(players, Component.m_237115_("bf.message.disconnect.mm.restarting"));
        }

        match.restart(level);
    }

    @Override
    public void onLeave(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {

    }

    @Override
    public State<Match> createNextState(@NotNull Match match) {
        return new IdleState();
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
