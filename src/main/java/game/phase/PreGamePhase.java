/*
 * Counts down to a match. The timer only advances while mode.hasEnoughPlayers holds; otherwise it
 * is held at 20 ticks left with players unfrozen. Six or more players cap the remaining time at
 * 15, and the last 5 ticks of a running countdown freeze players. When the timer stops, onExit
 * unfreezes everyone, resets both teams, assigns teams and spawns players before GamePhase begins.
 */
package game.phase;

import bf.state.State;
import bf.state.Timed;
import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import game.teamdeathmatch.TeamDeathmatchMode;
import game.teamdeathmatch.TeamDeathmatchMode2;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Represents the PreGame phase of a TeamDeathmatchMode match state machine.
 */

public class PreGamePhase extends PhaseBase implements Timed {

    @NotNull
    public MatchTimer timer = new MatchTimer(0, 15)
            .withWarnThreshold(15);

    @Override
    public void onEnter(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {
    }


    @Override
    public void tick(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {
        if (mode.hasEnoughPlayers(playerUUIDs)) {
            this.timer.tick(mode, playerUUIDs);
        } else {
            // The countdown is set back rather than paused: while there are too few players it is
            // restored to 20 on every tick, so it runs again from 20.
            this.timer.setTicksLeft(20);
            PlayerUtil.unfreezePlayers(playerUUIDs);
        }

        // Example: 6 players with 20 ticks left drops to 15. At 16 or fewer ticks left, nothing
        // changes.
        if (playerUUIDs.size() >= 6 && this.timer.getTicksLeft() > 16) {
            this.timer.setTicksLeft(15);
        }

        if (this.timer.isRunning() && this.timer.getTicksLeft() <= 5) {
            PlayerUtil.freezePlayers(playerUUIDs);
        }
    }

    @Override
    public boolean isFinished(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {
        return !this.timer.isRunning();
    }

    @Override
    public void onExit(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {
        TeamDeathmatchMode2 teams = mode.getTeams();

        PlayerUtil.unfreezePlayers(playerUUIDs);
        // The teams are reset before assignTeams and spawnPlayers, so the new match starts from
        // reset team state.
        teams.getTeamByName("Axis").reset(mode);
        teams.getTeamByName("Allies").reset(mode);

        PlayerUtil.assignTeams(mode, playerUUIDs);
        PlayerUtil.spawnPlayers(mode, playerUUIDs);

    }

    @Override
    public void onLeave(@NotNull TeamDeathmatchMode mode, @NotNull Level world, @NotNull ObjectList<UUID> playerUUIDs) {

    }

    @NotNull
    @Override
    public State<TeamDeathmatchMode> createNextState(@NotNull TeamDeathmatchMode mode) {
        return new GamePhase();
    }

    @Override
    public GameState getPhase() {
        return GameState.PRE_GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return timer;
    }
}
