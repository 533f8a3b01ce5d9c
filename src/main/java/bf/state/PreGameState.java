/*
 * Counts down to the match only while game.hasEnoughPlayers accepts the current list. Dropping
 * below that resets the countdown to 15 ticks and unfreezes players. With six or more players, any
 * countdown above 16 is cut to 15, and players are frozen for the last 5 ticks. On exit the state
 * unfreezes players, assigns random spawns, spawns and resets the players, and InGameState
 * follows.
 */
package bf.state;

import bf.state.State;
import bf.state.Timed;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import app.gamemode.tdm.ServerGame;
import app.gamemode.tdm.TeamDeathmatchMode;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class PreGameState extends GameState implements Timed {
    public MatchTimer timer = new MatchTimer(0, 15)
            .withWarnThreshold(15);

    @Override
    public void onEnter(ServerGame game, Level level, ObjectList<UUID> players) {
    }

    @Override
    public void tick(ServerGame game, Level level, ObjectList<UUID> players) {
        // For example, if a player leaves with 10 ticks left and the list no longer has enough
        // players, the timer returns to 15 and players are unfrozen, undoing any freeze from the
        // last 5 ticks.
        if (game.hasEnoughPlayers(players)) {
            this.timer.tick(game, players);
        } else if (this.timer.getTicksLeft() < 15) {
            this.timer.setTicksLeft(15);
            PlayerUtil.unfreezePlayers(players);
        }

        // At exactly 16 ticks the timer is left alone; only values of 17 or more are trimmed to
        // 15.
        if (players.size() >= 6 && timer.getTicksLeft() > 16) {
            timer.setTicksLeft(15);
        }

        // Hold players in place for the last seconds of the countdown
        if (timer.isRunning() && timer.getTicksLeft() <= 5) {
            PlayerUtil.freezePlayers(players);
        }
    }

    @Override
    public boolean isFinished(ServerGame game, Level level, ObjectList<UUID> players) {
        return !this.timer.isRunning();
    }

    @Override
    public void onExit(ServerGame game, Level level, ObjectList<UUID> players) {
        // Spawn points are assigned before players are spawned, and players are reset only after
        // spawning.
        final TeamDeathmatchMode mode = game.getGameMode();

        PlayerUtil.unfreezePlayers(players);
        mode.assignRandomSpawns();
        PlayerUtil.spawnPlayers(game, players);
        PlayerUtil.resetPlayers(players);
    }

    @Override
    public void onLeave(ServerGame game, Level level, ObjectList<UUID> players) {
    }

    @Override
    public State<ServerGame> createNextState(ServerGame game) {
        return new InGameState();
    }

    @Override
    public bf.game.GameState getPhase() {
        return bf.game.GameState.PRE_GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return this.timer;
    }
}
