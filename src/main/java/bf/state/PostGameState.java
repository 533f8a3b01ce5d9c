/*
 * Keeps players frozen through a short post-match countdown and shortens it when one player or
 * none is left. It starts the game's VelteVel once 15 or fewer ticks remain. On exit it unfreezes
 * everyone, disconnects them with a restarting message if VelteVel has no result, and ends
 * VelteVel, after which IdleState follows.
 */
package bf.state;

import bf.state.State;
import bf.state.Timed;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import app.gamemode.tdm.ServerGame;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class PostGameState extends GameState implements Timed {
    public MatchTimer timer = new MatchTimer(0, 30).withWarnThreshold(15);

    @Override
    public void onEnter(ServerGame game, Level level, ObjectList<UUID> players) {
    }

    @Override
    public void tick(ServerGame game, Level level, ObjectList<UUID> players) {
        timer.tick(game, players);

        // This value is read after the timer has ticked, so both checks below use this tick's
        // count.
        int ticksLeft = timer.getTicksLeft();
        PlayerUtil.freezePlayers(players);
        // Cut the post-game short when hardly anyone is left
        if (ticksLeft > 6 && players.size() <= 1) {
            timer.setTicksLeft(5);
        }

        if (ticksLeft <= 15) {
            // The isStarted guard makes start run at most once, even though this branch holds on
            // every tick from 15 ticks down.
            if (!game.getVelteVel().isStarted()) {
                game.getVelteVel().start();
            }
        }
    }

    @Override
    public boolean isFinished(ServerGame game, Level level, ObjectList<UUID> players) {
        return !timer.isRunning();
    }

    @Override
    public void onExit(ServerGame game, Level level, ObjectList<UUID> players) {
        PlayerUtil.unfreezePlayers(players);

        // Players are unfrozen before any disconnect, and end is called whether or not a result
        // exists.
        if (!game.getVelteVel().hasResult()) {
            PlayerUtil.disconnectPlayers(players, Component.m_237115_("bf.message.disconnect.mm.restarting"));
        }
        game.getVelteVel().end();
    }

    @Override
    public void onLeave(ServerGame game, Level level, ObjectList<UUID> players) {
    }

    @Override
    public State<ServerGame> createNextState(ServerGame game) {
        return new IdleState();
    }

    @Override
    public bf.game.GameState getPhase() {
        return bf.game.GameState.POST_GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return this.timer;
    }
}
