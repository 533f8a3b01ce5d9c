package com.cyvovia.soldafen;

import host.IntegratedGame;

import java.nio.file.Path;

/**
 * Starts the mod once for all tests, as Forge and the integrated game would.
 */
public final class TestGame {
    private TestGame() {
    }

    public static IntegratedGame get() {
        return IntegratedGame.start(Path.of("target", "test-game"), "Tester");
    }
}
