/*
 * Counts down before a match, but only while the game reports enough players; once it does, any
 * longer remaining count is cut to 15. Players are frozen near the end of the countdown. On exit
 * both teams are reset, players are assigned and spawned, and sounds are issued at both teams'
 * first spawns and at the midpoint before MatchPhase takes over.
 */
package app.game.phase;

import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;


import bf.state.State;
import bf.state.Timed;

import app.game.teams.Domination;
import app.game.teams.TeamGameMode;

import com.cyvovia.soldafen.common.registry.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public class PreGamePhase extends PhaseState implements Timed
{
    public MatchTimer phaseTimer = new MatchTimer(0, 30).withWarnThreshold(15);

    @Override
    public void onEnter(Domination game, Level level, ObjectList<UUID> players)
    {

    }

    @Override
    public void tick(Domination game, Level level, ObjectList<UUID> players)
    {
        // Without enough players the timer is not ticked at all, so its count stays where it is.
        if (game.hasEnoughPlayers(players))
        {
            // With 30 ticks left, the first tick with enough players sets the count to 15 and then
            // ticks it. A count of 16 is left alone and runs down normally.
            if (phaseTimer.getTicksLeft() > 16)
                phaseTimer.setTicksLeft(15);

            phaseTimer.tick(game, players);
        }

        // Freezing starts once 5 or fewer ticks remain while the timer still runs, so players are
        // held in place just before the match begins.
        if (phaseTimer.isRunning() && phaseTimer.getTicksLeft() <= 5)
            PlayerUtil.freezePlayers(players);
    }

    @Override
    public boolean isFinished(Domination game, Level level, ObjectList<UUID> players)
    {
        return players.isEmpty() || !phaseTimer.isRunning();
    }

    @Override
    public void onExit(Domination domination, Level level, ObjectList<UUID> players)
    {
        final TeamGameMode teams = domination.getTeamRegistry();
        PlayerUtil.unfreezePlayers(players);

        // Setup our teams.
        teams.getTeamByName("Axis").reset(domination);
        teams.getTeamByName("Allies").reset(domination);

        domination.onTick(level);

        // Spawn the players.
        PlayerUtil.assignTeams(domination, players);
        PlayerUtil.spawnPlayers(domination, players);

        // Play bot intro sound for both teams.
        final SoundEvent alliedIntro = PlayerUtil.getTeamSound(domination, teams.getTeamByName("Allies"), "bot_intro");
        final SoundEvent axisIntro = PlayerUtil.getTeamSound(domination, teams.getTeamByName("Axis"), "bot_intro");
        // Each team's first spawn point sets where its intro sound is played, so getSpawns must
        // hold at least one entry for each team here.
        final BlockPos alliedSpawn = teams.getTeamByName("Allies").getSpawns().get(0).getBlockPos();
        final BlockPos axisSpawn = teams.getTeamByName("Axis").getSpawns().get(0).getBlockPos();

        level.m_5594_(null, alliedSpawn, alliedIntro, SoundSource.PLAYERS, 5.0F, 1.0F);
        level.m_5594_(null, axisSpawn, axisIntro, SoundSource.PLAYERS, 5.0F, 1.0F);

        // Play whistle sound.
        level.m_5594_
        (
                null,
                teams.getMidPoint().getBlockPos(),
                ModSounds.SOUND_AMBIENT_LSP_HUMAN_WHISTLE.get(),
                SoundSource.AMBIENT,
                30.0F,
                1.0F
        );
    }

    @Override
    public void onLeave(Domination game, Level level, ObjectList<UUID> players)
    {

    }

    @Override
    public State<Domination> createNextState(Domination game)
    {
        return new MatchPhase();
    }

    @Override
    public GameState getPhase()
    {
        return GameState.PRE_GAME;
    }

    @Override
    public MatchTimer getTimer()
    {
        return this.phaseTimer;
    }
}
