package client.render.layer;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.maps.MapEnvironment;
import bf.game.GameManager;

import com.cyvovia.soldafen.TestGame;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

/** A player in a game is drawn in their team's army uniform for their class, with a backpack and the rank overlay. */
class PlayerLookTest {
    private final IntegratedGame host = TestGame.get();

    /** The textures asked for in one frame. */
    private List<String> frameTextures() {
        List<RenderType> requested = host.minecraft.m_91269_().m_110104_().getRequested();
        int before = requested.size();
        host.minecraft.render(1.0F);
        return requested.subList(before, requested.size()).stream().filter(t -> t.getTexture() != null).map(t -> t.getTexture().m_135815_()).toList();
    }

    @Test
    void anAlliedPlayerWearsTheAlliedUniformOfTheirClassWithBackpackAndRank() {
        ServerPlayer self = host.serverPlayer(host.minecraft.f_91074_.m_7755_().getString());
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        game.setName("look" + System.nanoTime() % 100000);
        game.setAlliesEnvironment(MapEnvironment.USA_AIRBORNE);
        game.join(self, "Allies");
        GameManager manager = GameManager.getInstance();
        manager.games.put(game.getName(), game);
        manager.setGameId(game.getId());
        try {
            host.minecraft.render(1.0F);
            assertTrue(frameTextures().contains("textures/skins/game/nations/usa/airborne/rifleman.png"), "no class picked yet: rifleman");
            game.getGameMode().onClassSelected(self, "Machine Gunner");
            List<String> textures = frameTextures();
            assertTrue(textures.contains("textures/skins/game/nations/usa/airborne/machine_gunner.png"), textures.toString());
            assertTrue(textures.contains("textures/skins/game/nations/usa/airborne/backpack.png"));
            assertTrue(textures.stream().anyMatch(t -> t.startsWith("textures/skins/ranks/skin_")));
            game.getGameMode().removePlayer(self);
            assertFalse(frameTextures().stream().anyMatch(t -> t.startsWith("textures/skins/game/")), "outside the teams no game skin is worn");
        } finally {
            manager.setGameId(null);
            manager.games.remove(game.getName());
        }
    }
}
