package bf.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import bf.network.NetworkHandler;
import bf.network.SessionSyncMessage;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import host.IntegratedGame;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.EntityDamageSource;

import org.junit.jupiter.api.Test;

class DeathListenerTest {

    @Test
    void theFirstKillIsFirstBloodWithAnAssistTheFeedEntryAndTheVictimsKillCam() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        ServerPlayer axe = host.joinOtherPlayer("Axe");
        ServerPlayer aid = host.joinOtherPlayer("Aid");
        ServerPlayer nip = host.joinOtherPlayer("Nip");
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().addGame("deaths", "tdm", "Donner");
        game.join(me, "Allies");
        game.join(axe, "Axis");
        game.join(aid, "Axis");
        game.join(nip, "Axis");
        NetworkHandler.sendToPlayer(new SessionSyncMessage(game), me);
        host.tick();
        PlayerDataCache.getPlayerData(me).clearDamage(); // hits taken in other tests
        for (ServerPlayer p : List.of(me, axe, aid, nip)) {
            p.f_19797_ = 21; // past the first second, when AttackHandler refuses a new player's hits
            PlayerUtil.setStat(game, p, StatKeys.SPAWN_PROTECTION, 0);
        }
        me.m_6469_(new EntityDamageSource("player", nip), 1);
        me.m_6469_(new EntityDamageSource("player", aid), 2);
        me.m_6469_(new EntityDamageSource("player", axe), 100);
        host.tick();
        assertEquals(1, PlayerUtil.getStat(game, axe, StatKeys.KILLS));
        assertEquals(1, PlayerUtil.getStat(game, axe, StatKeys.KILL_STREAK));
        assertEquals(1, PlayerUtil.getStat(game, axe, StatKeys.FIRST_BLOODS));
        assertEquals(1, PlayerUtil.getStat(game, aid, StatKeys.ASSISTS), "the other damager with the most damage assists");
        assertEquals(0, PlayerUtil.getStat(game, nip, StatKeys.ASSISTS));
        assertEquals(1, PlayerUtil.getStat(game, me, StatKeys.DEATHS));
        GameHud<?> hud = (GameHud<?>) GameManager.getInstance().getCurrentGame().getHud();
        assertEquals(1, hud.killFeed.size());
        assertNotNull(hud.getSpectateTarget(), "the victim's kill cam");

        for (int i = 0; i <= PlayerUtil.RESPAWN_TICKS; i++) host.tick(); // the respawn wait ends the death freeze
        PlayerUtil.setStat(game, me, StatKeys.SPAWN_PROTECTION, 0);
        me.m_6469_(new EntityDamageSource("player", aid), 100);
        host.tick();
        assertEquals(1, PlayerUtil.getStat(game, aid, StatKeys.KILLS));
        assertEquals(0, PlayerUtil.getStat(game, aid, StatKeys.FIRST_BLOODS), "first blood only once a match");
        assertEquals(axe.m_20148_(), game.firstBloodPlayer);
        assertEquals(1, hud.killFeed.size(), "the first line has gone after the respawn wait; the second is shown");
        NetworkHandler.sendToPlayer(new SessionSyncMessage(), me);
        host.tick();
        host.minecraft.m_91152_(null);
        game.stop();
        PlayerDataCache.getPlayerData(me).setActive(false);
        GameManager.getInstance().games.remove("deaths");
    }
}
