package com.cyvovia.soldafen;

import host.IntegratedGame;

import java.nio.file.Path;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Starts the mod once for all tests, as Forge and the integrated game would.
 */
public final class TestGame {
    private static IntegratedGame game;

    private TestGame() {
    }

    public static IntegratedGame get() {
        return game = IntegratedGame.start(Path.of("target", "test-game"), "Tester");
    }

    /**
     * After each test (found through META-INF/services): the client leaves a game the test synced it
     * into, and its toasts (which time out on the clock, changing later tests' frames) are gone.
     */
    public static final class Cleanup implements AfterEachCallback {
        @Override
        public void afterEach(ExtensionContext context) {
            if (game == null) return;
            bf.game.GameManager.getInstance().setCurrentGame(game.minecraft, null);
            game.minecraft.m_91300_().getShown().clear();
        }
    }
}
