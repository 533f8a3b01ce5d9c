package bf.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.TestGame;

import host.ExampleHost;
import host.IntegratedGame;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class GameCommandTest {
    private final IntegratedGame host = TestGame.get();
    private final GameManager manager = GameManager.getInstance();

    private String lastChat() {
        this.host.tick();
        List<Component> chat = this.host.minecraft.f_91065_.m_93076_().getMessages();
        return ExampleHost.text(chat.get(chat.size() - 1));
    }

    @Test
    void anOperatorCreatesAGameAndSetsItUpInChat() {
        ServerPlayer me = this.host.serverPlayer("Tester");
        me.m_6021_(3.5, 70, -2.5);
        this.host.chat("/game create town ttt Donner");
        GameSession<?, ?, ?, ?> game = this.manager.getGameByName("town");
        assertInstanceOf(app.game.command.Game.class, game);
        assertEquals("Donner", game.getMapName());
        this.host.chat("/game town lobby");
        assertEquals(3.5, game.getGameMode().lobbySpawn.f_82479_);
        assertTrue(this.host.complete("/game town lo").contains("lobby (Place Lobby)"));
        this.host.chat("/game town");
        assertEquals("Invalid Usage.", this.lastChat());
        this.host.chat("/game create town tdm Donner");
        assertEquals("bf.message.command.game.exists(town)", this.lastChat());
        this.manager.games.remove("town");
    }

    @Test
    void unknownModesGamesAndNonOperatorsAreRefused() {
        this.host.chat("/game create odd nomode Donner");
        assertEquals("bf.message.command.game.mode.error(nomode)", this.lastChat());
        this.host.chat("/game nowhere lobby");
        assertEquals("bf.message.command.game.unknown(nowhere)", this.lastChat());
        ServerPlayer guest = this.host.joinOtherPlayer("Guest");
        assertEquals(0, this.host.server.m_129892_().m_230957_(guest.m_20203_(), "/game create odd tdm Donner"));
        assertNull(this.manager.getGameByName("odd"));
    }

    @Test
    void aPlayerJoinsAGameByNameOnceAndTheGameIsTold() {
        this.host.chat("/game create camp tdm Donner");
        this.host.chat("/join camp");
        assertTrue(this.lastChat().endsWith("bf.message.gamemode.player.join(Tester)"));
        ServerPlayer me = this.host.serverPlayer("Tester");
        assertEquals(this.manager.getGameByName("camp"), this.manager.getGameForPlayer(me));
        this.host.chat("/join camp");
        assertEquals("bf.message.command.game.join.refused(camp)", this.lastChat());
        this.host.chat("/join nowhere");
        assertEquals("bf.message.command.game.unknown(nowhere)", this.lastChat());
        this.manager.removePlayer(me);
        this.manager.games.remove("camp");
    }
}
