/*
 * Live match phase. Each tick advances the countdown and keeps the crowd unfrozen. The match ends
 * when the timer stops or the team manager marks a winner decided. On exit it announces a null
 * winner if none was decided, freezes everyone and hands over to PostGameState.
 */
package app.game.state;

import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.state.State;
import bf.state.Timed;
import app.team.GunGameMode;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class InGameState extends BaseState implements Timed {

    public static final int PLAYER_COUNT = 10;

    /**
     * Built from this class's own PLAYER_COUNT of 10, not GameLimits, with a warn threshold of
     * twice that, 20.
     */
    public MatchTimer countdown = new MatchTimer(PLAYER_COUNT, 0)
            .withWarnThreshold(PLAYER_COUNT * 2);

    @Override
    public void onEnter(GunGameMode m, Level world, ObjectList<UUID> crowd) {
    }

    @Override
    public void tick(GunGameMode m, Level world, ObjectList<UUID> crowd) {
        countdown.tick(m, crowd);
        // Applied on every tick, so players stay unfrozen for the whole match whatever froze them.
        PlayerUtil.unfreezePlayers(crowd);
    }

    @Override
    public boolean isFinished(GunGameMode m, Level world, ObjectList<UUID> crowd) {
        // Whichever comes first ends the match: the timer stopping or the team manager reporting a
        // winner.
        return !countdown.isRunning() || m.getTeams().winnerDecided;
    }

    @Override
    public void onExit(GunGameMode m, Level world, ObjectList<UUID> crowd) {
        // Time ran out without a winner
        if (!m.getTeams().winnerDecided) {
            // Null is passed in place of a team here.
            m.announceWinner(null, world);
        }
        // The freeze carries into PostGameState, which keeps freezing each tick until its own exit
        // unfreezes.
        PlayerUtil.freezePlayers(crowd);
    }

    @Override
    public void onLeave(GunGameMode m, Level world, ObjectList<UUID> crowd) {
    }

    @Override
    public State<GunGameMode> createNextState(GunGameMode context) {
        return new PostGameState();
    }

    @Override
    public GameState getPhase() {
        return GameState.GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return countdown;
    }
}
