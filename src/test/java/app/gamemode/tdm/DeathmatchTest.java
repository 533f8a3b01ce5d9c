package app.gamemode.tdm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;

import host.IntegratedGame;

import net.minecraft.server.level.ServerPlayer;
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

        PlayerUtil.setStat(game, fay, StatKeys.KILLS, 30);
        Ticks.steps(game, level, 1);
        assertEquals(GameState.POST_GAME, game.getState(), "30 kills win");
        Ticks.steps(game, level, 16);
        assertTrue(game.getVelteVel().isStarted(), "the map vote opens");
        String winner = game.getVelteVel().getOptions().get(0).getGameId();
        game.getVelteVel().vote(fin.m_20148_(), winner);
        Ticks.steps(game, level, 15);
        assertEquals(GameState.PRE_GAME, game.getState(), "the next match");
        assertFalse(game.getVelteVel().isStarted(), "the vote ends with the post-game");
        assertEquals(winner, game.getMapName(), "the next match is on the vote's winner");
    }
}
