/*
 * Post-match phase. A timer counts down while players are held frozen every tick. The countdown is
 * cut short when the team roster drops to one or none, and the lobby is opened in the last
 * stretch. On exit players are unfrozen and, if the lobby isn't ready, disconnected with a
 * restarting message. Teams are then set up again before the cycle returns to IdleState.
 */
package app.game.state;

import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.session.Lobby;
import bf.state.State;
import bf.state.Timed;
import app.team.GunGameMode;
import app.team.TeamManager;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class PostGameState extends BaseState implements Timed {

    public MatchTimer countdown = new MatchTimer(0, 30)
            .withWarnThreshold(15);

    @Override
    public void onEnter(GunGameMode m, Level world, ObjectList<UUID> crowd) {
    }

    @Override
    public void tick(GunGameMode m, Level world, ObjectList<UUID> crowd) {
        countdown.tick(m, crowd);

        TeamManager tm = m.getTeams();
        Lobby ctrl = m.getLobby();

        boolean lobbyAvailable = ctrl.isAvailable();

        // Read once after the tick, so the lobby check below sees this value even when the timer
        // is cut this tick.
        int left = countdown.getTicksLeft();

        PlayerUtil.freezePlayers(crowd);

        // Cut the countdown short once at most one player is left
        if (left > 6 && tm.getPlayers().size() <= 1) {
            // The guard left > 6 keeps the cut from raising a lower value. With 20 left and one
            // player, the timer becomes 5, yet the lobby waits one more tick because left is still
            // 20.
            countdown.setTicksLeft(5);
        }

        // The isAvailable check avoids reopening an already available lobby once 15 or fewer ticks
        // remain.
        if (left <= 15 && !lobbyAvailable) {
            ctrl.open();
        }
    }

    @Override
    public boolean isFinished(GunGameMode m, Level world, ObjectList<UUID> crowd) {
        return !countdown.isRunning();
    }

    @Override
    public void onExit(GunGameMode m, Level world, ObjectList<UUID> crowd) {
        PlayerUtil.unfreezePlayers(crowd);

        // Everyone in the crowd is disconnected with a translation-keyed restart message when the
        // lobby is not ready.
        if (!m.getLobby().isReady()) {
            PlayerUtil.disconnect(crowd, Component.m_237115_("bf.message.disconnect.mm.restarting"));
        }

        // Runs whether or not players were disconnected, so teams are rebuilt before IdleState
        // begins.
        m.setupTeams(world);
    }

    @Override
    public void onLeave(GunGameMode m, Level world, ObjectList<UUID> crowd) {
    }

    @Override
    public State<GunGameMode> createNextState(GunGameMode context) {
        return new IdleState();
    }

    @Override
    public GameState getPhase() {
        return GameState.POST_GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return countdown;
    }
}
