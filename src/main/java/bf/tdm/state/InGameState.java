/*
 * Runs the live phase of a match: each tick it unfreezes players, advances the phase timer, and
 * ends the game once a team reaches 50 SCORE with a lead or the timer stops. The roundEnded flag
 * makes isFinished report completion, after which the next state is PostGameState and onExit
 * freezes everyone.
 */
package bf.tdm.state;

import bf.state.State;
import bf.state.Timed;
import bf.stat.StatKeys;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.game.Team2;
import bf.tdm.Match;
import bf.tdm.TeamDeathmatch;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class InGameState extends MatchState implements Timed {

    public static final int GAME_TICKS = 10;

    public MatchTimer phaseTimer = new MatchTimer(GAME_TICKS, 0).withWarnThreshold(20);
    private boolean roundEnded = false;

    public InGameState() {
    }

    public void onEnter(Match runner, Level world, ObjectList<UUID> players) {
    }

    public void tick(Match runner, Level world, ObjectList<UUID> players) {
        TeamDeathmatch tdm = runner.getGameMode();

        // The running state and the scores are read before the timer ticks, so an expired timer
        // ends the game on the tick after it stops.
        boolean initialRunning = this.phaseTimer.isRunning();
        int axisKills = tdm.getTeamByName("Axis").getStat(StatKeys.SCORE);
        int alliesKills = tdm.getTeamByName("Allies").getStat(StatKeys.SCORE);
        PlayerUtil.unfreezePlayers(players);
        this.phaseTimer.tick(runner, players);

        if (axisKills >= 50 || alliesKills >= 50) {
            Team2 team = tdm.getWinningTeam();
            // A tie at or above 50, for example 50 to 50, gives no winner, so play continues until
            // one side leads or the timer runs out.
            if (team != null) {
                runner.endGame(team, players);
                this.roundEnded = true;
            }
        }

        if (!initialRunning && !this.roundEnded) {
            // When time runs out the current leader wins, and null is passed on a tie.
            runner.endGame(tdm.getWinningTeam(), players);
            this.roundEnded = true;
        }

    }

    @Override
    public boolean isFinished(Match runner, Level world, ObjectList<UUID> players) {
        return this.roundEnded;
    }

    public void onExit(Match runner, Level world, ObjectList<UUID> players) {
        PlayerUtil.freezePlayers(players);
    }

    public void onLeave(Match runner, Level world, ObjectList<UUID> players) {
    }

    @Override
    public State<Match> createNextState(Match runner) {
        return new PostGameState();
    }

    @Override
    public bf.game.GameState getPhase() {
        return bf.game.GameState.GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return this.phaseTimer;
    }
}
