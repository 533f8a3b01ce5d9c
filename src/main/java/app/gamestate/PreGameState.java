/*
 * Counts down before a match while enough players are present, then hands over to InGameState.
 * Losing the player minimum resets a partly run countdown to 15 and unfreezes players. The phase
 * ends when the timer stops or everyone leaves. On exit, players are unfrozen, hear the wave start
 * sound, get the wave popup, and are reset.
 */
package app.gamestate;

import bf.state.State;
import bf.state.Timed;
import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import app.game.config.Match;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class PreGameState extends BaseState implements Timed {
    public MatchTimer timer = new MatchTimer(0, 15)
            .withWarnThreshold(15);

    @Override
    public void onEnter(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {

    }

    @Override
    public void tick(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {
        final int size = players.size();

        if (match.hasEnoughPlayers(players)) {
            this.timer.tick(match, players);
        } else if (this.timer.getTicksLeft() < 15) {
            this.timer.setTicksLeft(15);

            PlayerUtil.unfreezePlayers(players);
        }

        // with many players waiting, shorten a longer countdown
        if (size >= 6) {
            if (this.timer.getTicksLeft() > 16) {
                this.timer.setTicksLeft(15);
            }
        }
    }

    @Override
    public boolean isFinished(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {
        return players.isEmpty() || !this.timer.isRunning();
    }

    @Override
    public void onExit(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {
        PlayerUtil.unfreezePlayers(players);
        PlayerUtil.playSound(players, match.sounds.getWaveStartSound().get());
        // The popup shows match.wave as its format argument, styled dark red and bold.
        PlayerUtil.sendMessage(players, Component.m_237110_("bf.message.gamemode.infected.popup.wave", match.wave).m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.BOLD));
        PlayerUtil.resetPlayers(players);
    }

    @Override
    public void onLeave(@NotNull Match match, @NotNull Level level, @NotNull ObjectList<UUID> players) {

    }

    @Override
    public State<Match> createNextState(@NotNull Match match) {
        return new InGameState();
    }

    @Override
    public GameState getPhase() {
        return GameState.PRE_GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return this.timer;
    }
}
