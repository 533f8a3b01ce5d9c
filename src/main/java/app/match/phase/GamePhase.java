/*
 * Runs the main fighting phase of a match in three stages driven from tick: a grace period, then a
 * delay, then a stage where borderSize drops every tick, loot refills repeat on their own
 * countdown and, once half the starting players are gone, effects spawn on each online player on a
 * repeating timer. Each stage has its own MatchTimer, and getTimer reports the one for the current
 * stage, checking them in the same order tick does. The phase ends when at most one player is
 * alive; onExit announces the winner and createNextState moves on to PostGamePhase.
 */
package app.match.phase;

import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.point.SpawnPoint;
import bf.state.State;
import bf.state.Timed;
import evrivio.EvriVioMode;

import com.cyvovia.soldafen.common.registry.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GamePhase extends BasePhase implements Timed {
    /**
     * First stage; while it runs, no other timer in this class is ticked.
     */
    private final MatchTimer gracePeriod = new MatchTimer(3, 0).withWarnThreshold(15);
    private final MatchTimer borderShrinkTimer = new MatchTimer(1, 0).withWarnThreshold(30);
    private final MatchTimer lootRefillTimer = new MatchTimer(15, 0).withWarnThreshold(30);
    /**
     * Used only in the last stage, and only ticked while the half-count condition holds, so its
     * count pauses whenever that condition is false.
     */
    private final MatchTimer pingTimer = new MatchTimer(1, 0);
    /**
     * Decides when loot is refilled and is reset after each refill, unlike lootRefillTimer, which
     * is never reset in this class.
     */
    private final MatchTimer refillCountdown = new MatchTimer(8, 0);
    /**
     * Per-phase copy that starts at the static EvriVioMode.borderSize and is only lowered in the
     * last stage; this class never writes the static value.
     */
    private float borderSize = EvriVioMode.borderSize;
    /**
     * Set once in onEnter; tick compares the current player count against half of it.
     */
    private int initialPlayerCount = 0;

    @Override
    public void onEnter(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        PlayerUtil.spawnEffect(level, Vec3.m_82539_(state.getRules().center.getBlockPos()));
        PlayerUtil.playSound(level, playerIds, SoundEvents.f_12563_);
        PlayerUtil.playSound(level, playerIds, SoundEvents.f_11860_);
        for (UUID playerId : playerIds) {
            PlayerUtil.playSound(playerId, ModSounds.SOUND_MATCH_GAMEMODE_SG_MUSIC_START.get());
            PlayerUtil.sendMessage(playerId, Component.m_237115_("bf.message.gamemode.evrivio.start").m_130940_(ChatFormatting.RED));
        }
        // Captured here so that players who leave later lower playerIds.size() against a fixed
        // starting count.
        this.initialPlayerCount = playerIds.size();
    }

    @Override
    public void tick(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        // Grace period first, then the delay before shrinking, then the shrinking border with loot refills
        if (this.gracePeriod.isRunning()) {
            this.gracePeriod.tick(state, playerIds);
            // endGracePeriod runs on the tick the count reaches zero; the stage only moves on once
            // isRunning reports false.
            if (this.gracePeriod.getTicksLeft() <= 0) {
                endGracePeriod(state, level, playerIds);
            }
        } else if (this.borderShrinkTimer.isRunning()) {
            this.borderShrinkTimer.tick(state, playerIds);
            if (this.borderShrinkTimer.getTicksLeft() <= 0) {
                startBorderShrink(state, level, playerIds);
            }
        } else {
            // Lowers the value by 0.1 per tick, so 100 ticks in this stage take it about 10.0
            // below its start, with float rounding.
            this.borderSize -= 0.1F;
            this.lootRefillTimer.tick(state, playerIds);
            updateRefillCountdown(state, level, playerIds);
            // Integer division: with 5 starting players the limit is 2, so pinging starts once 2
            // or fewer remain; with 0 or 1 starting players the limit is 0 and only an empty list
            // passes.
            if (playerIds.size() <= this.initialPlayerCount / 2) {
                pingPlayers(state, level, playerIds);
            }
        }
        // Runs in every stage, so the world border's m_61917_ always gets borderSize scaled by
        // lootRefillTimer's progress; in the first two stages borderSize is unchanged and
        // lootRefillTimer is not ticked.
        level.m_6857_().m_61917_(borderSize * lootRefillTimer.getProgress());
    }

    @Override
    public boolean isFinished(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        // Also true when nobody is alive, so a match where the last players die together still
        // ends.
        return state.getRules().getAlivePlayers().size() <= 1;
    }

    @Override
    public void onExit(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        ObjectList<UUID> alive = state.getRules().getAlivePlayers();
        // The first alive player is named winner; with none alive, null is passed along with the
        // empty list.
        state.announceWinner(alive.isEmpty() ? null : alive.get(0), alive);
        PlayerUtil.freezePlayers(playerIds);

        PlayerUtil.playSoundToAll(playerIds, ModSounds.SOUND_MATCH_GAMEMODE_SG_MUSIC_END.get());
    }

    @Override
    public void onLeave(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
    }

    @Override
    public State<EvriVioMode> createNextState(EvriVioMode state) {
        return new PostGamePhase();
    }

    @Override
    public GameState getPhase() {
        return GameState.GAME;
    }

    @Override
    public MatchTimer getTimer() {
        // Same order as tick, so once both earlier timers have stopped this always returns
        // lootRefillTimer.
        return this.gracePeriod.isRunning() ? this.gracePeriod : this
                .borderShrinkTimer.isRunning() ? this.borderShrinkTimer : this.lootRefillTimer;
    }

    private void refillLoot(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        PlayerUtil.spawnEffect(level, Vec3.m_82539_(state.getRules().getBorderCenter().getBlockPos()));
        for (UUID playerId : playerIds) {
            PlayerUtil.sendMessage(playerId, Component.m_237115_("bf.message.gamemode.evrivio.loot.refill").m_130940_(ChatFormatting.RED));
        }
        // Emptying openedChests is the only state change a refill makes; the effect and messages
        // are feedback only.
        state.openedChests.clear();
    }

    private void pingPlayers(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        this.pingTimer.tick(state, playerIds);
        // The ping timer is reset as soon as it runs out, so the next round starts counting on the
        // following call.
        if (!this.pingTimer.isRunning()) {
            this.pingTimer.reset();
            for (UUID playerId : playerIds) {
                ServerPlayer serverPlayer = PlayerUtil.getPlayer(playerId);
                // getPlayer can return null for a listed ID; such players get no effect.
                if (serverPlayer != null) {
                    PlayerUtil.spawnEffect(level, serverPlayer.m_20318_(1.0F));
                }
            }
        }
    }

    private void updateRefillCountdown(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        this.refillCountdown.tick(state, playerIds);
        // On the call where the countdown stops, loot refills and the countdown restarts, so
        // refills repeat for as long as this stage lasts.
        if (!this.refillCountdown.isRunning()) {
            refillLoot(state, level, playerIds);
            this.refillCountdown.reset();
        } else {
            int ticks = this.refillCountdown.getTicksLeft();
            // The seconds message is sent on every call while 5 or fewer remain; above that only
            // exact multiples of 60 send a message, e.g. 120 left sends the minutes message with
            // 2.
            if (ticks <= 5) {
                MutableComponent formatted = Component.m_237113_(String.valueOf(ticks)).m_130940_(ChatFormatting.GREEN);
                PlayerUtil.sendMessage(playerIds, Component.m_237110_("bf.message.gamemode.evrivio.loot.refill.countdown.seconds", new Object[] { formatted })
                        .m_130940_(ChatFormatting.GRAY));
            } else if (ticks % 60 == 0) {
                MutableComponent formatted = Component.m_237113_(String.valueOf(ticks / 60)).m_130940_(ChatFormatting.GREEN);
                PlayerUtil.sendMessage(playerIds, Component.m_237110_("bf.message.gamemode.evrivio.loot.refill.countdown.minutes", new Object[] { formatted })
                        .m_130940_(ChatFormatting.GRAY));
            }
        }
    }

    private void startBorderShrink(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        SpawnPoint center = state.getRules().center;
        PlayerUtil.playSound(level, playerIds, SoundEvents.f_12563_);
        PlayerUtil.playSound(level, playerIds, SoundEvents.f_11860_);
        PlayerUtil.spawnEffect(level, Vec3.m_82539_(center.getBlockPos()));
        for (UUID playerId : playerIds) {
            PlayerUtil.sendMessage(playerId, Component.m_237115_("bf.message.gamemode.evrivio.border.shrink.start").m_130940_(ChatFormatting.RED));
        }
    }

    private void endGracePeriod(EvriVioMode state, Level level, ObjectList<UUID> playerIds) {
        SpawnPoint center = state.getRules().center;
        PlayerUtil.playSound(level, playerIds, SoundEvents.f_12563_);
        PlayerUtil.playSound(level, playerIds, SoundEvents.f_11860_);
        PlayerUtil.spawnEffect(level, Vec3.m_82539_(center.getBlockPos()));
        for (UUID playerId : playerIds) {
            PlayerUtil.sendMessage(playerId, Component.m_237115_("bf.message.gamemode.evrivio.grace.period.end").m_130940_(ChatFormatting.RED));
        }
        // Clears state.lobby when the grace period ends; the sounds, effect and message pattern
        // match startBorderShrink.
        state.lobby = false;
    }
}
