/*
 * Runs the live match. On each tick it advances the phase timer, unfreezes players, calls
 * refillNearby on every spawn point, ticks the game, and announces once when a team reaches 250
 * score. The match ends when the player list empties, the timer stops or either team reaches 500.
 * On exit the game ends with the higher-scoring team and everyone is frozen before PostGamePhase
 * starts.
 */
package app.game.phase;

import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.game.Team2;

import bf.state.State;
import bf.state.Timed;

import bf.stat.StatKeys;

import app.game.teams.Domination;
import app.game.teams.TeamGameMode;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class MatchPhase extends PhaseState implements Timed
{
    /**
     * Limits the 250-point announcement to one per match; each round builds a new MatchPhase, so
     * this starts as false again.
     */
    public boolean winnerAnnounced = false;
    public MatchTimer phaseTimer = new MatchTimer(20, 0).withWarnThreshold(20);

    @Override
    public void onEnter(Domination game, Level level, ObjectList<UUID> players)
    {

    }

    @Override
    public void tick(Domination game, Level level, ObjectList<UUID> players)
    {
        phaseTimer.tick(game, players);

        // Both scores are read before game.tick runs, so a score that crosses 250 during this tick
        // is announced on the next tick.
        final TeamGameMode teamMode = game.getTeamRegistry();
        final Team2 axisTeam = teamMode.getTeamByName("Axis");
        final int scoreAxis = axisTeam.getStat(StatKeys.SCORE);
        final Team2 alliedTeam = teamMode.getTeamByName("Allies");
        final int scoreAllied = alliedTeam.getStat(StatKeys.SCORE);

        PlayerUtil.unfreezePlayers(players);

        game.spawnPoints.forEach((spawnPoint) -> spawnPoint.refillNearby(level, players));
        game.tick(level, players);

        // Axis is checked first, so if both teams pass 250 on the same tick only the Axis message
        // is sent.
        if (!winnerAnnounced)
        {
            final int scoreToWin = 250;

            // Announce when the Axis team is winning the game.
            if (scoreAxis >= scoreToWin)
            {
                winnerAnnounced = true;
                PlayerUtil.broadcastComponent(players, Component.m_237115_("bf.message.gamemode.domination.winning.axis").m_130948_(axisTeam.getStyle()));
            }

            // Announce when the Allied team is winning the game.
            else if (scoreAllied >= scoreToWin)
            {
                winnerAnnounced = true;
                PlayerUtil.broadcastComponent(players, Component.m_237115_("bf.message.gamemode.domination.winning.allies").m_130948_(alliedTeam.getStyle()));
            }
        }
    }

    @Override
    public boolean isFinished(Domination game, Level level, ObjectList<UUID> players)
    {
        final TeamGameMode teamMode = game.getTeamRegistry();
        final int scoreAxis = teamMode.getTeamByName("Axis").getStat(StatKeys.SCORE);
        final int scoreAllied = teamMode.getTeamByName("Allies").getStat(StatKeys.SCORE);

        // The limit here is 500, twice the announcement threshold, so the winning message goes out
        // well before the match stops on score.
        return players.isEmpty() || !phaseTimer.isRunning() || scoreAxis >= 500 || scoreAllied >= 500;
    }

    @Override
    public void onExit(Domination game, Level level, ObjectList<UUID> players)
    {
        // getWinningTeam returns null when the scores are equal, so endGame receives null for a
        // tie.
        game.endGame(game.getTeamRegistry().getWinningTeam(), players);
        PlayerUtil.freezePlayers(players);
    }

    @Override
    public void onLeave(Domination game, Level level, ObjectList<UUID> players)
    {

    }

    @Override
    public State<Domination> createNextState(Domination game)
    {
        return new PostGamePhase();
    }

    @Override
    public GameState getPhase()
    {
        return GameState.GAME;
    }

    @Override
    public MatchTimer getTimer()
    {
        return phaseTimer;
    }
}
