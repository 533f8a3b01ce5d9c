package bf.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.network.NetworkHandler;
import bf.network.SessionSyncMessage;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The match HUD on the client: the scoreboard on the player-list key, and the timer between matches. */
class MatchHudTest {
    private final IntegratedGame host = TestGame.get();
    private final ServerPlayer me = host.serverPlayer("Tester");
    private GameSession<?, ?, ?, ?> game;

    private void joinAndSync(String mode, String... setup) {
        game = GameManager.getInstance().addGame("hud" + mode, mode, "Donner");
        if (setup.length > 0) game.getCommandHandler().handleCommand(me, setup);
        assertTrue(game.join(me));
        PlayerUtil.setStat(game, me, StatKeys.KILLS, 3);
        for (int i = 0; i < GameSession.TICKS_PER_STEP; i++) host.tick(); // the game's first sync
    }

    private List<String> frame() {
        host.minecraft.f_91062_.drawn.clear();
        host.tick();
        return new ArrayList<>(host.minecraft.f_91062_.drawn);
    }

    @AfterEach
    void leave() {
        host.key("key.playerlist", false);
        game.stop();
        game.getGameMode().removePlayer(me);
        GameManager.getInstance().games.remove(game.getName());
    }

    @Test
    void thePlayerListKeyDrawsTheScoreboardWithEachPlayersKills() {
        joinAndSync("tdm");
        host.key("key.playerlist", true);
        List<String> drawn = frame();
        int row = drawn.indexOf("Tester");
        assertEquals(List.of("PING", "K", "A", "SCORE"), drawn.subList(drawn.indexOf("PING"), drawn.indexOf("SCORE") + 1));
        assertEquals("3", drawn.get(row + 2), "the K column");
        host.key("key.playerlist", false);
        assertFalse(frame().contains("SCORE"));
    }

    @Test
    void aDeathmatchGoneIdleKeepsItsLastTimerOnTheClient() {
        joinAndSync("ffa", "spawnadd");
        game.stop(); // idle: a phase with no timer
        NetworkHandler.sendToPlayer(new SessionSyncMessage(game), me);
        assertTrue(frame().contains(GameManager.getInstance().getCurrentGame().getTimer().getTimeComponent().getString()));
    }
}
