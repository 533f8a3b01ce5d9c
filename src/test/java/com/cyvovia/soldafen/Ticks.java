package com.cyvovia.soldafen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.game.GameSession;

import host.IntegratedGame;

import java.util.function.BooleanSupplier;

import net.minecraft.world.level.Level;

/**
 * Ticks the game (the loopback cloud link delivering meanwhile) until a condition holds.
 */
public final class Ticks {
    private Ticks() {
    }

    public static void until(IntegratedGame game, BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            game.tick();
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue(done.getAsBoolean(), "not reached in 300 ticks");
    }

    /** Ticks a game session for that many of its seconds (steps). */
    public static void steps(GameSession<?, ?, ?, ?> game, Level level, int seconds) {
        for (int i = 0; i < seconds * GameSession.TICKS_PER_STEP; i++) game.tick(level);
    }
}
