package app.clienthooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.maps.MapDefinition;

import bf.game.GameManager;

import com.cyvovia.soldafen.TestGame;
import com.mojang.blaze3d.shaders.FogShape;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import java.awt.Color;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.level.biome.BiomeSpecialEffects;

import org.junit.jupiter.api.Test;

/** The current game's map sets the fog: its height range as a cylinder, its second colour; outside a game the game's own fog. */
class MapFogTest {

    @Test
    void theMapsHeightRangeAndColourMakeTheFog() {
        IntegratedGame host = TestGame.get();
        GameRenderer renderer = host.minecraft.f_91063_;
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        game.setMapName("Beached");
        GameManager.getInstance().setCurrentGame(host.minecraft, game);
        try {
            host.minecraft.render(1.0F);
            assertEquals(-20.0F, renderer.fogStart);
            assertEquals(100.0F, renderer.fogEnd);
            assertEquals(FogShape.CYLINDER, renderer.fogShape);
            assertEquals(new Color(MapDefinition.beachedMap.colorSecondary).getBlue() / 255.0F, renderer.fogColor[2], 1e-6);
        } finally {
            GameManager.getInstance().setCurrentGame(host.minecraft, null);
        }
        host.minecraft.render(1.0F);
        assertEquals(GameRenderer.DEFAULT_FOG_END, renderer.fogEnd);
    }

    @Test
    void theMapsWaterColourTintsTheBiomeUntilTheGameEnds() {
        IntegratedGame host = TestGame.get();
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        game.setMapName("Beached");
        BiomeSpecialEffects water = host.minecraft.f_91073_.m_204166_(host.minecraft.f_91074_.m_20183_()).m_203334_().m_47557_();
        int own = water.m_47978_();
        GameManager.getInstance().setCurrentGame(host.minecraft, game);
        try {
            for (int i = 0; i < 21; i++) host.tick();
            assertEquals(MapDefinition.beachedMap.colorPrimary, water.m_47978_());
        } finally {
            GameManager.getInstance().setCurrentGame(host.minecraft, null);
        }
        for (int i = 0; i < 21; i++) host.tick();
        assertEquals(own, water.m_47978_(), "the biome's own colour is back");
        assertTrue(FogHandler.keyCountsA.isEmpty());
        host.minecraft.m_91152_(null); // the class pick the game opened
    }
}
