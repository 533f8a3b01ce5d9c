/*
 * Runs the match itself: each tick it unfreezes players, advances the match timer, and records a
 * result when a team reaches 50 score while ahead or when the timer has stopped. winnerDecided is
 * the only state isFinished reads. onExit freezes players before the machine moves on to
 * PostGamePhase.
 */
package game.phase;

import bf.state.State;
import bf.state.Timed;
import bf.stat.StatKeys;
import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.game.Team2;
import game.teamdeathmatch.TeamDeathmatchMode;
import game.teamdeathmatch.TeamDeathmatchMode2;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Represents the active Game phase of a team deathmatch match state machine.
 */

public class GamePhase extends PhaseBase implements Timed {

    public static final int ROUND_SECONDS = 10;

    @NotNull
    public MatchTimer timer = new MatchTimer(ROUND_SECONDS, 0)
            .withWarnThreshold(20);

    private boolean winnerDecided = false;

    @Override
    public void onEnter(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {
    }

    @Override
    public void tick(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {
        TeamDeathmatchMode2 teams = mode.getTeams();

        this.timer.getTicksLeft();
        // This is read before timer.tick below, so a stop that happens during this tick is only
        // acted on by the next tick's result branch.
        boolean is_running = this.timer.isRunning();

        int axis_score = teams.getTeamByName("Axis").getStat(StatKeys.SCORE);
        int allies_score = teams.getTeamByName("Allies").getStat(StatKeys.SCORE);

        // This runs on every tick of this phase, so any freeze placed on players is lifted again
        // one tick later.
        PlayerUtil.unfreezePlayers(playerUUIDs);
        this.timer.tick(mode, playerUUIDs);

        // The scores are the team SCORE stats, which TeamDeathmatchMode2.onPlayerKilled raises by
        // one per kill. Example: Axis 50 and Allies 47 gives Axis as the leader and ends the
        // phase. A 50 to 50 tie gives null, so nothing is recorded and the match waits for the
        // timer.
        if (axis_score >= 50 || allies_score >= 50) {
            Team2 leadingTeam = teams.getLeadingTeam();
            if (leadingTeam != null) {
                mode.addResults(leadingTeam, playerUUIDs);
                this.winnerDecided = true;
            }
        }

        // Once the timer stops, results are added even on a tie, when getLeadingTeam gives null.
        // This branch is skipped when a result was already recorded.
        if (!is_running && !this.winnerDecided) {
            mode.addResults(teams.getLeadingTeam(), playerUUIDs);
            this.winnerDecided = true;
        }
    }


    @Override
    public boolean isFinished(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {
        return this.winnerDecided;
    }

    @Override
    public void onExit(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {
        PlayerUtil.freezePlayers(playerUUIDs);
    }

    @Override
    public void onLeave(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {

    }


    @NotNull
    @Override
    public State<TeamDeathmatchMode> createNextState(@NotNull TeamDeathmatchMode mode) {
        return new PostGamePhase();
    }

    @Override
    public GameState getPhase() {
        return GameState.GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return timer;
    }
}
