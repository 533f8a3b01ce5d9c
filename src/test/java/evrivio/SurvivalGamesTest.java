package evrivio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.game.GameSession;
import bf.game.GameState;
import bf.game.PlayerUtil;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import net.minecraft.core.BlockPos;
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
        game.getCommandHandler().handleCommand(sia, new String[]{"spawnadd"});
        sia.m_6021_(140, 64, 100);
        game.getCommandHandler().handleCommand(sia, new String[]{"spawnadd"});
        assertTrue(game.join(sia) && game.join(sol));

        step(game, level, 1 + 16);
        assertEquals(GameState.PRE_GAME, game.getState());
        assertTrue(PlayerUtil.isFrozen(sia.m_20148_()));
        step(game, level, 61);
        assertEquals(GameState.GAME, game.getState());
        assertFalse(PlayerUtil.isFrozen(sia.m_20148_()));
        BlockPos chest = new BlockPos(101, 64, 101);
        assertTrue(game.getGameMode().canInteractWithBlock(sia, Blocks.f_50087_, chest));
        assertFalse(game.getGameMode().canInteractWithBlock(sol, Blocks.f_50087_, chest), "looted once per match");
        assertFalse(game.getGameMode().canHurt(sol, DamageSource.f_19318_), "grace period");
        step(game, level, 180 + 61 + 10);
        assertTrue(game.getGameMode().canHurt(sol, DamageSource.f_19318_));
        assertTrue(level.m_6857_().m_61959_() < EvriVioMode.borderSize, "the border shrinks");

        sol.m_21153_(0.0F);
        game.getGameMode().onPlayerReset(sol);
        assertTrue(sol.m_5833_(), "eliminated: spectating");
        step(game, level, 1);
        assertEquals(GameState.POST_GAME, game.getState());
        host.tick();
        var chat = host.minecraft.f_91065_.m_93076_().getMessages();
        assertTrue(chat.stream().anyMatch(line -> line.getString().equals(sia.m_20148_() + " has won the Survival Games!")));
        step(game, level, 31);
        assertFalse(sol.m_5833_(), "back from spectating for the next match");
    }

    private static void step(EvriVioMode game, Level level, int seconds) {
        for (int i = 0; i < seconds * GameSession.TICKS_PER_STEP; i++) game.tick(level);
    }
}
