package bf.point;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.game.GameManager;
import bf.game.GameSession;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RenderLevelStageEvent;

import org.junit.jupiter.api.Test;

/** A waypoint icon placed by the game's command, saved with the game's points and drawn on its players' clients. */
class WaypointPointTest {

    @Test
    void aPlacedWaypointIsSavedAndFadesOutPast16Blocks() {
        IntegratedGame host = TestGame.get();
        GameManager manager = GameManager.getInstance();
        TeamDeathmatchMode game = (TeamDeathmatchMode) manager.createGame("tdm");
        game.setMapName("Donner");
        ServerPlayer tester = host.serverPlayer("Tester");
        tester.m_6021_(300, 150, 300);
        game.getCommandHandler().handleCommand(tester, new String[]{"wp", "flag"});
        FDSTagCompound tag = new FDSTagCompound("game");
        game.writePoints(tag);
        TeamDeathmatchMode loaded = new TeamDeathmatchMode();
        loaded.readPoints(tag);
        assertEquals(game.waypointPoints.get(0).getPosition(), loaded.waypointPoints.get(0).getPosition());
        assertEquals("flag", loaded.waypointPoints.get(0).texture);

        game.join(tester, "Allies");
        manager.games.put("waypoints", game);
        try {
            for (int i = 0; i < GameSession.TICKS_PER_STEP; i++) host.tick();
            GameSession<?, ?, ?, ?> client = manager.getCurrentGame();
            BufferBuilder builder = Tesselator.m_85913_().m_85915_();
            RenderLevelStageEvent event = new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, new PoseStack(), 1.0F);
            host.minecraft.f_91074_.m_6034_(304, 150, 300);
            client.getRenderer().render(host.minecraft, event);
            assertEquals(SoldaFen.resourceLocation("textures/misc/waypoints/flag.png"), RenderSystem.getShaderTexture(0));
            assertTrue(builder.getLastAlpha() > 0, "seen 4 blocks away");
            host.minecraft.f_91074_.m_6034_(320, 150, 300);
            client.getRenderer().render(host.minecraft, event);
            assertEquals(0, builder.getLastAlpha(), "hidden 20 blocks away");
        } finally {
            game.getGameMode().removePlayer(tester.m_20148_());
            host.tick();
            manager.games.remove("waypoints");
            host.minecraft.m_91152_(null);
        }
    }
}
