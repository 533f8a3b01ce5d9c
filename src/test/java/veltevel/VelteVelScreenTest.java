package veltevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.network.NetworkHandler;
import bf.network.SessionSyncMessage;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.TestGame;
import com.mojang.blaze3d.vertex.PoseStack;

import host.IntegratedGame;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class VelteVelScreenTest {

    /** A synced map vote opens the vote screen over the match; a click votes on the server; the screen closes when the vote ends. */
    @Test
    void theVoteScreenSendsTheVoteAndClosesWhenTheVoteEnds() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        GameManager manager = GameManager.getInstance();
        GameSession<?, ?, ?, ?> game = manager.createGame("tdm");
        game.setName("vote");
        game.setMapName("Donner");
        manager.games.put("vote", game);
        try {
            assertTrue(game.join(me));
            game.getPlayerStats(me.m_20148_()).setString(StatKeys.SELECTED_CLASS.getKey(), "Rifleman"); // picked: the class pick stays shut
            game.getVelteVel().start();
            host.minecraft.m_91152_(null);
            NetworkHandler.sendToPlayer(new SessionSyncMessage(game), me);
            host.tick();
            host.tick();
            VelteVelScreen screen = assertInstanceOf(VelteVelScreen.class, host.minecraft.f_91080_);
            VelteVelButton button = (VelteVelButton) screen.widgets.get(0);
            int x = button.left + 5;
            int y = button.top + 5;
            screen.m_6305_(new PoseStack(), x, y, 0.0F);
            screen.m_6375_(x, y, 0);
            host.tick();
            UUID self = me.m_20148_();
            assertEquals(button.getMapName(), game.getVelteVel().getResult().getGameId());
            assertTrue(game.getVelteVel().getResult().getPlayerIds().contains(self));

            game.getVelteVel().reset();
            NetworkHandler.sendToPlayer(new SessionSyncMessage(game), me);
            host.tick();
            assertNull(host.minecraft.f_91080_);
        } finally {
            game.getGameMode().removePlayer(me);
            manager.games.remove("vote");
            NetworkHandler.sendToPlayer(new SessionSyncMessage(), me);
            host.tick();
            host.minecraft.m_91152_(null);
        }
    }
}
