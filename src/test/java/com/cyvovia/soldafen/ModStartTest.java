package com.cyvovia.soldafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.IntegratedGame;

import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.Test;

class ModStartTest {

    @Test
    void hostLoadsTheModAndStartsTheGame() {
        IntegratedGame game = TestGame.get();
        assertSame(SoldaFen.getInstance(), game.mod);
        assertTrue(ModList.get().isLoaded(SoldaFen.MOD_ID));
        assertSame(game.server, SoldaFen.getMinecraftServer());
        assertTrue(SoldaFen.isClientSide());
        assertTrue(SoldaFen.FOLDER_LOCATION.endsWith("soldafen" + java.io.File.separator));
        assertEquals("bf:textures/gui/x.png", SoldaFen.resourceLocation("textures/gui/x.png").toString());
        assertNotNull(game.serverPlayer("Tester"));
    }
}
