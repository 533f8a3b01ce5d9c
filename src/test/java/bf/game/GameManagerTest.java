package bf.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.maps.MapEnvironment;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.ExampleHost;
import host.IntegratedGame;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class GameManagerTest {

    private static GameSession<?, ?, ?, ?> newGame(String name) {
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().createGame("tdm");
        game.setName(name);
        game.setMapName("Donner");
        GameManager.getInstance().games.put(name, game);
        return game;
    }

    @Test
    void gamesAreSavedAndComeBackAfterARestart() {
        TestGame.get();
        GameSession<?, ?, ?, ?> game = newGame("saved");
        assertInstanceOf(TeamDeathmatchMode.class, game);
        assertNull(GameManager.getInstance().createGame("nomode"));
        GameManager.getInstance().saveGames();
        GameManager.getInstance().games.remove("saved");

        GameManager restarted = new GameManager();
        restarted.loadGames();
        GameSession<?, ?, ?, ?> back = restarted.getGameByName("saved");
        assertEquals(game.getId(), back.getId());
        assertEquals("Donner", back.getMapName());
        assertEquals(MapEnvironment.USA, back.getAlliesEnvironment());
    }

    @Test
    void playersFindTheEmptiestGameAndJoinIt() {
        IntegratedGame host = TestGame.get();
        GameManager manager = GameManager.getInstance();
        GameSession<?, ?, ?, ?> busy = newGame("busy");
        GameSession<?, ?, ?, ?> quiet = newGame("quiet");
        ServerPlayer finn = host.joinOtherPlayer("Finn");
        assertTrue(manager.joinGame(finn, busy));
        assertSame(busy, manager.getGameForPlayer(finn));
        var found = manager.findGames("tdm", "donner");
        assertTrue(found.indexOf(quiet) >= 0 && found.indexOf(quiet) < found.indexOf(busy), "emptier games come first");
        assertNull(manager.findGames("tdm", "Kalt"));
        assertNull(manager.findGames("nomode", "all"));

        ServerPlayer me = host.serverPlayer("Tester");
        assertTrue(manager.joinGame(me, busy));
        host.tick();
        var chat = host.minecraft.f_91065_.m_93076_().getMessages();
        assertTrue(ExampleHost.text(chat.get(chat.size() - 1)).endsWith("bf.message.gamemode.player.join(Tester)"));
        assertTrue(manager.isSameGame(me, finn));
        assertFalse(manager.isSameGame(me, host.joinOtherPlayer("Lone")), "not in a game");
        busy.getGameMode().lobbySpawn = new bf.point.SpawnPoint(5000, 64, 5000);
        assertSame(busy, manager.getGameNear(new net.minecraft.world.phys.Vec3(5150, 64, 5000)));
        assertNull(manager.getGameNear(new net.minecraft.world.phys.Vec3(5250, 64, 5000)), "past the game's reach");
        manager.games.remove("busy");
        manager.games.remove("quiet");
    }

    @Test
    void teamDeathmatchGoesThroughItsWholeMatch() {
        IntegratedGame host = TestGame.get();
        TeamDeathmatchMode game = (TeamDeathmatchMode) newGame("match");
        ServerPlayer axel = host.joinOtherPlayer("Axel");
        ServerPlayer alma = host.joinOtherPlayer("Alma");
        game.join(axel);
        game.join(alma);
        Level level = host.server.m_129783_();
        assertEquals(GameState.IDLE, game.getState());
        Ticks.steps(game, level, 2);
        assertEquals(GameState.PRE_GAME, game.getState());
        game.getTimer().setTicksLeft(0);
        Ticks.steps(game, level, 1);
        assertEquals(GameState.GAME, game.getState());
        assertTrue(game.getGameMode().getTeam(axel) != game.getGameMode().getTeam(alma), "one on each side");

        game.getTeams().getTeamByName("Allies").setStat(bf.stat.StatKeys.SCORE, 50);
        Ticks.steps(game, level, 2);
        assertEquals(GameState.POST_GAME, game.getState());
        game.getTimer().setTicksLeft(0);
        Ticks.steps(game, level, 1);
        assertEquals(GameState.IDLE, game.getState());
        Ticks.steps(game, level, 1);
        assertEquals(GameState.PRE_GAME, game.getState(), "players still there start the next match");
        GameManager.getInstance().games.remove("match");
    }

    @Test
    void sessionSyncSetsTheClientsCurrentGame() {
        IntegratedGame host = TestGame.get();
        GameManager manager = GameManager.getInstance();
        GameSession<?, ?, ?, ?> game = newGame("synced");
        ServerPlayer tester = host.serverPlayer("Tester");
        assertTrue(game.join(tester) && game.join(host.joinOtherPlayer("Sven")));
        for (int i = 0; i < 2 * GameSession.TICKS_PER_STEP; i++) host.tick();
        GameSession<?, ?, ?, ?> current = manager.getCurrentGame();
        assertEquals(game.getId(), current.getId(), "the game's players are synced once a second");
        assertEquals("tdm", current.getModeName());
        assertEquals(GameState.PRE_GAME, current.getState(), "the phase the game just stepped to");
        assertInstanceOf(bf.overlay.MapIntroOverlay.class, ((GameHud<?>) current.getHud()).toasts.get(0), "the map's intro card");
        game.getGameMode().removePlayer(tester.m_20148_());
        host.tick();
        assertNull(manager.getCurrentGame(), "a player who leaves drops the game");
        host.minecraft.m_91152_(null);
        manager.games.remove("synced");
    }
}
