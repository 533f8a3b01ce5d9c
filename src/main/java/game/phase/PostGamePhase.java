/*
 * Closes a match by keeping players frozen while its timer counts down. It cuts the wait short
 * when at most one player remains, and calls getVelteVel().start() once 15 or fewer ticks are
 * left. When the timer stops, isFinished reports done. onExit then unfreezes players, ends
 * getVelteVel() and resets scores, and the cycle returns to IdlePhase.
 */
package game.phase;

import bf.state.Timed;
import bf.state.State;
import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import game.teamdeathmatch.TeamDeathmatchMode;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Represents the PostGame phase of a team deathmatch match state machine.
 *
 * @see PhaseBase
 * @see TeamDeathmatchMode
 */

public class PostGamePhase extends PhaseBase implements Timed {

    @NotNull
    public MatchTimer timer = new MatchTimer(0, 30)
            .withWarnThreshold(15);

    @Override
    public void onEnter(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {

    }

    @Override
    public void tick(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {
        this.timer.tick(mode, playerUUIDs);
        PlayerUtil.freezePlayers(playerUUIDs);

        int ticks_left = this.timer.getTicksLeft();
        boolean is_searching = mode.getVelteVel().isStarted();
        // ticks_left is read after this tick's timer step. Example: 25 ticks left with one player
        // becomes 5. Later ticks see at most 5, so the > 6 test stops the cut from repeating.
        if (ticks_left > 6 && playerUUIDs.size() <= 1) {
            this.timer.setTicksLeft(5);
        }
        // This uses the value read before any cut. After a cut from 25 to 5, start() therefore
        // runs on the next tick. is_searching stops start() from being called again once it is
        // started.
        if (ticks_left <= 15 && !is_searching) {
            mode.getVelteVel().start();
        }

    }


    @Override
    public boolean isFinished(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {
        return !this.timer.isRunning();
    }

    @Override
    public void onExit(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {
        PlayerUtil.unfreezePlayers(playerUUIDs);
        // hasResult is checked before end() is called. resetScores runs last, after players are
        // unfrozen.
        if (!mode.getVelteVel().hasResult()) {
            PlayerUtil.sendMessage(playerUUIDs, Component.m_237115_("bf.message.disconnect.mm.restarting"));
        }
        mode.getVelteVel().end();
        mode.resetScores(world);
    }

    @Override
    public void onLeave(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {

    }


    @NotNull
    @Override
    public State<TeamDeathmatchMode> createNextState(@NotNull TeamDeathmatchMode mode) {
        return new IdlePhase();
    }

    @Override
    public GameState getPhase() {
        return GameState.POST_GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return timer;
    }
}
