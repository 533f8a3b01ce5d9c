/*
 * Runs the wave loop. Once the level has loaded and no players are waiting, each tick counts the
 * timer down, and when it stops the next wave starts and the timer restarts. The phase ends when
 * wave reaches 30, every player leaves, or no players are alive. It then plays the game-over
 * sound, ends the match with a flag for reaching wave 30, and freezes everyone before
 * PostGameState.
 */
package app.gamestate;

import bf.state.State;
import bf.state.Timed;
import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import app.game.config.Match;

import com.cyvovia.soldafen.common.registry.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class InGameState extends BaseState implements Timed {
    public MatchTimer timer = new MatchTimer(0, 25)
            .withWarnThreshold(10);

    @Override
    public void onEnter(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {

    }

    @Override
    public void tick(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {
        // Activation and unfreezing come before the early returns, so they repeat on every tick
        // even while loading or waiting.
        match.getSpawnGroup("main").setActive(true);

        PlayerUtil.unfreezePlayers(players);

        if (match.isLoading(level)) {
            return;
        }

        if (!match.getWaitingPlayers().isEmpty()) {
            return;
        }

        // Reached only with the level loaded and the waiting list empty, so the countdown pauses
        // in either of those cases.
        this.timer.tick(match, players);

        // once the timer has run out, start the next wave and restart the timer
        if (!this.timer.isRunning()) {
            match.startNextWave(level, players);
            this.timer.reset();
        }
    }

    @Override
    public boolean isFinished(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {
        // Reaching wave 30 ends the phase even with players alive; the same check becomes the
        // endGame flag in onExit.
        if (match.wave >= 30) {
            return true;
        }
        return players.isEmpty() || match.getAlivePlayers(players).isEmpty();
    }

    @Override
    public void onExit(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {
        PlayerUtil.playSound(players, ModSounds.SOUND_MATCH_GAMEMODE_INF_GAMEOVER.get());

        match.endGame(players, match.wave >= 30);

        PlayerUtil.freezePlayers(players);
    }

    @Override
    public void onLeave(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {

    }

    @Override
    public State<Match> createNextState(@NotNull Match match) {
        return new PostGameState();
    }

    @Override
    public GameState getPhase() {
        return GameState.GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return this.timer;
    }
}
