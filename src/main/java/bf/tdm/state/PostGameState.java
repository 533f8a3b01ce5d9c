/*
 * Holds players frozen after a match while its timer runs and rotates the map once when little
 * time remains. On exit it restarts the match, and the cycle goes back to IdleState.
 */
package bf.tdm.state;

import bf.state.State;
import bf.state.Timed;
import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.tdm.Match;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class PostGameState extends MatchState implements Timed {
    public MatchTimer phaseTimer = new MatchTimer(0, 30).withWarnThreshold(15);


    public PostGameState() {
    }

    public void onEnter(Match runner, Level world, ObjectList<UUID> players) {
    }

    public void tick(Match runner, Level world, ObjectList<UUID> players) {
        this.phaseTimer.tick(runner,players);
        PlayerUtil.freezePlayers(players);

        // Ticks left is read after this tick's countdown; with one player or none and more than 6
        // left, the timer jumps to 5.
        int timeLeft = this.phaseTimer.getTicksLeft();
        boolean rotated = runner.getMapManager().hasRotated();
        if (timeLeft > 6 && players.size() <= 1) {
            this.phaseTimer.setTicksLeft(5);
        }

        // hasRotated limits rotate to a single call, and a timer cut to 5 is already at or below
        // 15, so rotation follows on the next tick.
        if (timeLeft <= 15 && !rotated) {
            runner.getMapManager().rotate();
        }
    }

    @Override
    public boolean isFinished(Match runner, Level world, ObjectList<UUID> players) {
        return !this.phaseTimer.isRunning();
    }

    public void onExit(Match runner, Level world, ObjectList<UUID> players) {
        PlayerUtil.unfreezePlayers(players);
        // Players are warned before the restart when the map manager has no next map.
        if (!runner.getMapManager().hasNextMap()) {
            PlayerUtil.broadcastComponent(players, Component.m_237115_("bf.message.disconnect.mm.restarting"));
        }

        runner.restart(world);
    }

    public void onLeave(Match runner, Level world, ObjectList<UUID> players) {
    }

    @Override
    public State<Match> createNextState(Match runner) {
        return new IdleState();
    }

    @Override
    public GameState getPhase() {
        return GameState.POST_GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return this.phaseTimer;
    }
}
