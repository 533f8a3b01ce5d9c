package bf.overlay;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.camera.CameraPath;
import bf.game.GameHud;
import bf.game.GameManager;
import bf.game.GameState;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.client.ClientManager;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

/** The match's end card on the client, reached through the once-a-second game sync. */
class VictoryOverlayTest {

    @Test
    void theLeadingTeamSeesVictoryAndTheOtherDefeatAsTheSyncedMatchEnds() {
        IntegratedGame host = TestGame.get();
        GameManager manager = GameManager.getInstance();
        for (boolean win : new boolean[]{true, false}) {
            TeamDeathmatchMode game = (TeamDeathmatchMode) manager.createGame("tdm");
            game.setMapName("Donner");
            ServerPlayer tester = host.serverPlayer("Tester");
            ServerPlayer other = host.joinOtherPlayer("Rival" + win);
            game.join(tester, "Allies");
            game.join(other, "Axis");
            manager.games.put("ending", game);
            while (game.getState() != GameState.GAME) {
                if (game.getTimer() != null) game.getTimer().setTicksLeft(0);
                host.tick();
            }
            // The tester's team is the one the match settled on; the leader is set by its name.
            String mine = game.getGameMode().getTeam(tester).getName();
            game.getTeams().getTeamByName(win == mine.equals("Allies") ? "Allies" : "Axis").setStat(StatKeys.SCORE, 3);
            game.getTimer().setTicksLeft(0);
            while (game.getState() != GameState.POST_GAME) host.tick();
            host.minecraft.f_91062_.drawn.clear();
            host.tick();
            GameHud<?> hud = (GameHud<?>) manager.getCurrentGame().getHud();
            assertInstanceOf(VictoryOverlay.class, hud.toasts.get(hud.toasts.size() - 1), "the end card");
            String card = win ? "VICTORY!" : "DEFEAT!";
            assertTrue(host.minecraft.f_91062_.drawn.contains(card), (win ? "the leading team" : "the other team") + " sees " + card);
            for (int i = 0; i < 110 && hud.toasts.stream().anyMatch(VictoryOverlay.class::isInstance); i++) host.tick();
            CameraPath path = ClientManager.getInstance().getCameraPath();
            assertTrue(path.running, "then the map's end cutscene flies, at every match's end");
            path.stop(host.minecraft);
            game.stop(); // lets go of the post-game's hold
            game.getGameMode().removePlayer(tester.m_20148_());
            game.getGameMode().removePlayer(other.m_20148_());
            host.tick();
            manager.games.remove("ending");
            host.minecraft.m_91152_(null);
        }
    }
}
