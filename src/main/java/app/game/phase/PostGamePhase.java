/*
 * Keeps players frozen between matches while a short timer runs and starts the lobby's search once
 * few ticks remain. On exit it resets the game and reassigns teams, then hands control back to
 * IdlePhase.
 */
package app.game.phase;

import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;

import bf.session.Lobby;

import bf.state.State;
import bf.state.Timed;

import app.game.teams.Domination;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class PostGamePhase extends PhaseState implements Timed
{
    public MatchTimer phaseTimer = new MatchTimer(0, 30).withWarnThreshold(15);

    @Override
    public void onEnter(Domination game, Level level, ObjectList<UUID> players)
    {

    }

    @Override
    public void tick(Domination game, Level level, ObjectList<UUID> players)
    {
        phaseTimer.tick(game, players);

        final Lobby lobby = game.getLobby();
        // Freezing is applied again on every tick, so players stay frozen for the whole phase
        // until onExit unfreezes them.
        PlayerUtil.freezePlayers(players);

        // The isSearching check keeps startSearch from being called again on each of the last
        // ticks: with 15 ticks left it starts once, and later ticks skip it.
        if (phaseTimer.getTicksLeft() <= 15 && !lobby.isSearching())
            lobby.startSearch();
    }

    @Override
    public boolean isFinished(Domination game, Level level, ObjectList<UUID> players)
    {
        return players.isEmpty() || !phaseTimer.isRunning();
    }

    @Override
    public void onExit(Domination game, Level level, ObjectList<UUID> players)
    {
        final Lobby lobby = game.getLobby();
        PlayerUtil.unfreezePlayers(players);

        // The restart notice goes out only if the lobby is not ready at the moment this phase
        // ends.
        if (!lobby.isReady())
            PlayerUtil.broadcastComponent(players, Component.m_237115_("bf.message.disconnect.mm.restarting"));

        // The game is reset after players have been reset and notified; then they get their teams
        // again for the next match.
        game.reset(level);
        PlayerUtil.assignTeams(game, players);
    }

    @Override
    public void onLeave(Domination game, Level level, ObjectList<UUID> players)
    {

    }

    @Override
    public State<Domination> createNextState(Domination game)
    {
        return new IdlePhase();
    }

    @Override
    public GameState getPhase()
    {
        return GameState.POST_GAME;
    }

    @Override
    public MatchTimer getTimer()
    {
        return this.phaseTimer;
    }
}
