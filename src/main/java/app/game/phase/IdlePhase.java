/*
 * Waits until someone is present: isFinished becomes true as soon as the player list holds anyone,
 * and the next state is a fresh PreGamePhase. The phases run in a loop from Idle to PreGame, Match
 * and PostGame and then back to Idle, and each phase creates the one that follows it.
 */
package app.game.phase;

import bf.game.GameState;

import bf.state.State;

import app.game.teams.Domination;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class IdlePhase extends PhaseState
{
    @Override
    public void onEnter(Domination game, Level level, ObjectList<UUID> players)
    {

    }

    @Override
    public void tick(Domination game, Level level, ObjectList<UUID> players)
    {

    }

    @Override
    public boolean isFinished(Domination game, Level level, ObjectList<UUID> players)
    {
        return !players.isEmpty();
    }

    @Override
    public void onExit(Domination game, Level level, ObjectList<UUID> players)
    {

    }

    @Override
    public void onLeave(Domination game, Level level, ObjectList<UUID> players)
    {

    }

    @Override
    public State<Domination> createNextState(Domination game)
    {
        return new PreGamePhase();
    }

    @Override
    public GameState getPhase()
    {
        return GameState.IDLE;
    }
}
