package app.gamemode.tdm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.game.GameManager;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import host.IntegratedGame;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class DeathmatchTest {

    @Test
    void spawnsStreakThirtyKillsWinAndTheMapVote() {
        IntegratedGame host = TestGame.get();
        Level level = host.server.m_129783_();
        ServerPlayer fay = host.joinOtherPlayer("Fay");
        ServerPlayer fin = host.joinOtherPlayer("Fin");
        ServerGame game = (ServerGame) SoldaFen.getGameManager().createGame("ffa");
        fay.m_6021_(-60, 64, -60);
        for (String line : new String[]{"spawnadd", "spawnadd", "wpadd"}) {
            game.getCommandHandler().handleCommand(fay, line.split(" "));
        }
        assertEquals(2, game.getGameMode().randomSpawns.size());
        assertEquals(1, game.getGameMode().weaponSpawns.size());
        assertTrue(game.join(fay) && game.join(fin));

        Ticks.steps(game, level, 1 + 17);
        assertEquals(GameState.GAME, game.getState());
        PlayerUtil.setStat(game, fay, StatKeys.KILL_STREAK, 5);
        game.getGameMode().onPlayerKilled(fin, new EntityDamageSource("player", fay), game.getGameMode().getPlayers());
        assertEquals(5, PlayerUtil.getStat(game, fay, StatKeys.SCORE), "the streak of 5 pays 5");
        assertEquals(1, game.getGameMode().getTeamByName("Allies").getStat(StatKeys.SCORE));

        GameManager.getInstance().games.put("deathmatch", game); // the death events find the players' game
        fay.f_19797_ = 21; // past the first second, when AttackHandler refuses a new player's hits
        for (int i = 0; i < 600 && game.getState() == GameState.GAME; i++) {
            fin.m_6469_(new EntityDamageSource("player", fay), 100); // lands whenever Fin may be hurt
            Ticks.steps(game, level, 1);
        }
        assertEquals(GameState.POST_GAME, game.getState(), "30 kills win");
        assertEquals(30, PlayerUtil.getStat(game, fay, StatKeys.KILLS));
        assertTrue(PlayerDataCache.getPlayerData(fin).isFrozen(), "held for the post-game");
        Ticks.steps(game, level, 16);
        assertTrue(game.getVelteVel().isStarted(), "the map vote opens");
        String winner = game.getVelteVel().getOptions().get(0).getGameId();
        game.getVelteVel().vote(fin.m_20148_(), winner);
        Ticks.steps(game, level, 15);
        assertEquals(GameState.PRE_GAME, game.getState(), "the next match");
        assertFalse(game.getVelteVel().isStarted(), "the vote ends with the post-game");
        assertEquals(winner, game.getMapName(), "the next match is on the vote's winner");
        for (int i = 0; i < 20 && game.getState() != GameState.GAME; i++) Ticks.steps(game, level, 1);
        assertEquals(0, PlayerUtil.getStat(game, fay, StatKeys.KILLS), "the next match starts from no kills");
        assertEquals(GameState.GAME, game.getState());
        game.stop();
        GameManager.getInstance().games.remove("deathmatch");
    }

    @Test
    void aPostGameWithNoMapVoteDisconnectsItsPlayersAndGoesOn() {
        IntegratedGame host = TestGame.get();
        Level level = host.server.m_129783_();
        ServerPlayer dee = host.joinOtherPlayer("Dee");
        ServerPlayer dan = host.joinOtherPlayer("Dan");
        ServerGame game = (ServerGame) SoldaFen.getGameManager().createGame("ffa");
        game.getCommandHandler().handleCommand(dee, new String[]{"spawnadd"});
        assertTrue(game.join(dee) && game.join(dan));
        GameManager.getInstance().games.put("restart", game);
        Ticks.steps(game, level, 1 + 17);
        game.getGameMode().onPlayerKilled(dan, DamageSource.f_19315_, game.getGameMode().getPlayers());
        assertEquals(1, PlayerUtil.getStat(game, dan, StatKeys.DEAD), "a fall's death waits for the respawn too");
        game.getTimer().setTicksLeft(0);
        Ticks.steps(game, level, 2 + 31);
        assertNull(host.server.m_6846_().m_11259_(dee.m_20148_()), "disconnected");
        assertTrue(game.getGameMode().getPlayers().isEmpty(), "the disconnected players left the game");
        Ticks.steps(game, level, 20);
        assertEquals(GameState.IDLE, game.getState());
        GameManager.getInstance().games.remove("restart");
    }

    @Test
    void aThirtiethKillAsTimeRunsOutWinsOnceAndTimeUpWithNobodyLeftEndsTheMatch() {
        IntegratedGame host = TestGame.get();
        Level level = host.server.m_129783_();
        ServerPlayer me = host.serverPlayer("Tester");
        ServerPlayer kai = host.joinOtherPlayer("Kai");
        ServerGame game = (ServerGame) SoldaFen.getGameManager().createGame("ffa");
        game.getCommandHandler().handleCommand(kai, new String[]{"spawnadd"});
        assertTrue(game.join(me) && game.join(kai));
        Ticks.steps(game, level, 1 + 17);
        host.tick();
        var chat = host.minecraft.f_91065_.m_93076_().getMessages();
        int seen = chat.size();
        PlayerUtil.setStat(game, kai, StatKeys.KILLS, 30);
        game.getTimer().setTicksLeft(0);
        Ticks.steps(game, level, 1);
        host.tick();
        assertEquals(1, chat.subList(seen, chat.size()).stream()
            .filter(line -> line instanceof MutableComponent c && "bf.message.gamemode.ffa.winner".equals(c.getKey())).count(), "one winner");
        game.stop();

        ServerGame empty = (ServerGame) SoldaFen.getGameManager().createGame("ffa");
        empty.getCommandHandler().handleCommand(kai, new String[]{"spawnadd"});
        assertTrue(empty.join(me) && empty.join(kai));
        Ticks.steps(empty, level, 1 + 17);
        empty.getGameMode().removePlayer(me);
        empty.getGameMode().removePlayer(kai);
        empty.getTimer().setTicksLeft(0);
        Ticks.steps(empty, level, 2);
        assertEquals(GameState.POST_GAME, empty.getState(), "time up with nobody left");
        empty.stop();
    }
}
