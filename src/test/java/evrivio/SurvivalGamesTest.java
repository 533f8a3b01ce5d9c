package evrivio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.network.CommandPacket;
import bf.network.NetworkHandler;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import host.IntegratedGame;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SurvivalGamesTest {

    @Test
    void joinFreezeLootOnceGraceBorderAndTheLastAliveWins() {
        IntegratedGame host = TestGame.get();
        Level level = host.server.m_129783_();
        ServerPlayer sia = host.serverPlayer("Tester");
        ServerPlayer sol = host.joinOtherPlayer("Sol");
        EvriVioMode game = (EvriVioMode) SoldaFen.getGameManager().createGame("sg");
        assertFalse(game.join(sia), "no spawns yet: the game is not ready");
        sia.m_6021_(100, 64, 100);
        game.getCommandHandler().handleCommand(sia, new String[]{"lobby"});
        game.getCommandHandler().handleCommand(sia, new String[]{"spawnadd"});
        sia.m_6021_(140, 64, 100);
        game.getCommandHandler().handleCommand(sia, new String[]{"spawnadd"});
        assertTrue(game.join(sia) && game.join(sol));

        Ticks.steps(game, level, 1 + 16);
        assertEquals(GameState.PRE_GAME, game.getState());
        assertTrue(PlayerDataCache.getPlayerData(sia).isFrozen());
        ServerPlayer sam = host.joinOtherPlayer("Sam");
        assertTrue(game.join(sam));
        assertFalse(sam.m_150109_().m_8020_(0).m_41619_(), "a late joiner gets the default class");
        game.getGameMode().removePlayer(sam);
        Ticks.steps(game, level, 61);
        assertEquals(GameState.GAME, game.getState());
        assertFalse(PlayerDataCache.getPlayerData(sia).isFrozen());
        BlockPos chest = new BlockPos(101, 64, 101);
        level.m_46597_(chest, Blocks.f_50087_.m_49966_());
        GameManager.getInstance().games.put("survival", game); // the events find the players' game
        assertTrue(host.useOnBlock(sia, chest));
        assertFalse(host.useOnBlock(sol, chest), "looted once per match");
        assertFalse(sol.m_6469_(DamageSource.f_19318_, 1), "grace period");
        Ticks.steps(game, level, 180 + 61 + 10);
        assertTrue(sol.m_6469_(DamageSource.f_19318_, 1));
        assertTrue(level.m_6857_().m_61959_() < EvriVioMode.borderSize, "the border shrinks");

        sol.m_6469_(DamageSource.f_19318_, 100);
        Ticks.steps(game, level, PlayerUtil.RESPAWN_TICKS / GameSession.TICKS_PER_STEP + 1);
        GameManager.getInstance().games.remove("survival");
        assertTrue(sol.m_5833_(), "killed: after the respawn wait, spectating");
        assertEquals(GameState.POST_GAME, game.getState());
        host.tick();
        var chat = host.minecraft.f_91065_.m_93076_().getMessages();
        assertTrue(chat.stream().anyMatch(line -> line.getString().equals(sia.m_20148_() + " has won the Survival Games!")));
        Ticks.steps(game, level, 31);
        assertFalse(sol.m_5833_(), "back from spectating for the next match");
    }

    /** The loadout screen's pick: near a spawn it is worn at once; away from the spawns it waits for the respawn. */
    @Test
    void aClassPickedAtTheSpawnIsWornNowElsewhereOnRespawn() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        EvriVioMode game = (EvriVioMode) SoldaFen.getGameManager().createGame("sg");
        me.m_6021_(100, 64, 100);
        game.getCommandHandler().handleCommand(me, new String[]{"spawnadd"});
        assertTrue(game.join(me));
        GameManager.getInstance().games.put("classes", game);
        try {
            me.m_6021_(101, 64, 101);
            NetworkHandler.sendToServer(new CommandPacket("Assault"));
            assertTrue(PlayerDataCache.getPlayerData(me).isFreezing(), "worn now: the short freeze of a class change");
            PlayerDataCache.getPlayerData(me).setFreezeTicks(0);
            me.m_6021_(300, 64, 300);
            NetworkHandler.sendToServer(new CommandPacket("Assault"));
            assertFalse(PlayerDataCache.getPlayerData(me).isFreezing());
            host.tick();
            var chat = host.minecraft.f_91065_.m_93076_().getMessages();
            assertEquals("bf.message.gamemode.class.respawn", ((MutableComponent) chat.get(chat.size() - 1)).getKey());
        } finally {
            GameManager.getInstance().games.remove("classes");
            PlayerDataCache.getPlayerData(me).setFreezeTicks(0);
        }
    }
}
