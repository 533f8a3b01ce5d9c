/*
 * Lobby countdown before a match. The timer advances only while the match has enough players, is
 * shortened when six or more are present, and freezes players for its last five ticks. On exit
 * both teams are reset, players are assigned to teams and spawned, and InGameState follows.
 */
package bf.tdm.state;

import bf.state.State;
import bf.state.Timed;
import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.tdm.Match;
import bf.tdm.TeamDeathmatch;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class PreGameState extends MatchState implements Timed {
    public MatchTimer lobbyTimer = new MatchTimer(0, 15).withWarnThreshold(15);

    public PreGameState() {
    }

    public void onEnter(Match runner, Level world, ObjectList<UUID> players) {
    }

    public void tick(Match runner, Level world, ObjectList<UUID> players) {
        // Falling short of enough players pushes the count back to 20 and unfreezes everyone,
        // undoing any freeze from the final stretch.
        if (runner.hasEnoughPlayers(players)) {
            this.lobbyTimer.tick(runner, players);
        } else {
            this.lobbyTimer.setTicksLeft(20);
            PlayerUtil.unfreezePlayers(players);
        }

        // For example, six players present with 20 left cut it to 15, while a count of 16 or less
        // is left alone.
        if (players.size() >= 6 && this.lobbyTimer.getTicksLeft() > 16) {
            this.lobbyTimer.setTicksLeft(15);
        }

        if (this.lobbyTimer.isRunning() && this.lobbyTimer.getTicksLeft() <= 5) {
            PlayerUtil.freezePlayers(players);
        }

    }

    @Override
    public boolean isFinished(Match runner, Level world, ObjectList<UUID> players) {
        return !this.lobbyTimer.isRunning();
    }

    public void onExit(Match runner, Level world, ObjectList<UUID> players) {
        TeamDeathmatch tdm = runner.getGameMode();
        PlayerUtil.unfreezePlayers(players);
        // Both teams are reset before players are assigned and spawned into them.
        tdm.getTeamByName("Axis").reset(runner);
        tdm.getTeamByName("Allies").reset(runner);
        PlayerUtil.assignTeams(runner, players);
        PlayerUtil.spawnPlayers(players);
    }

    public void onLeave(Match runner, Level world, ObjectList<UUID> players) {
    }

    @Override
    public State<Match> createNextState(Match runner) {
        return new InGameState();
    }

    @Override
    public GameState getPhase() {
        return GameState.PRE_GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return this.lobbyTimer;
    }
}
