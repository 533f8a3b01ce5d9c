package bf.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.toast.MessageType;

import bf.entities.CorpseEntity;
import bf.game.FloatingText;
import bf.game.GameHud;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.path.Path;
import bf.point.SpawnPoint;
import bf.stat.StatKeys;
import bf.toast.MessageToast;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.client.ClientManager;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import soldafen.loadout.LoadoutSelectScreen;

/** Match messages through NetworkHandler.CHANNEL: each reaches the other side's handler and acts. */
class MatchChannelTest {

    private static String lastChat(Minecraft mc) {
        List<Component> lines = mc.f_91065_.m_93076_().getMessages();
        return lines.get(lines.size() - 1).getString();
    }

    /** A Team Deathmatch game on Donner holding the local player in the Allies, known to the server. */
    private static TeamDeathmatchMode gameWithMe(IntegratedGame host, String name) {
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        game.setName(name);
        game.setMapName("Donner");
        game.join(host.serverPlayer("Tester"), "Allies");
        GameManager.getInstance().games.put(name, game);
        return game;
    }

    @Test
    void aGrenadeDeathThrowsACorpseAndClearingRemovesIt() {
        IntegratedGame host = TestGame.get();
        Minecraft mc = host.minecraft;
        ServerPlayer me = host.serverPlayer("Tester");
        NetworkHandler.sendToPlayer(new SpawnCorpsePacket(mc.f_91074_.m_19879_(), "bfgrenade"), me);
        CorpseEntity corpse = (CorpseEntity) StreamSupport.stream(mc.f_91073_.m_104735_().spliterator(), false)
            .filter(e -> e instanceof CorpseEntity c && me.m_20148_().equals(c.getOwnerId())).reduce((older, newer) -> newer).orElseThrow();
        assertTrue(corpse.m_20184_().f_82480_ >= 0.8, "thrown up by the blast");
        NetworkHandler.sendToPlayer(new ClearEntitiesPacket(), me);
        assertTrue(corpse.m_213877_());
    }

    @Test
    void anAnnouncementShowsItsToastAndChatLine() {
        IntegratedGame host = TestGame.get();
        NetworkHandler.sendToPlayer(new AnnouncementPacket(Component.m_237113_("Round 2"), Component.m_237113_("Fight!"),
            MessageType.MOD_UPDATE_NOTIFICATION), host.serverPlayer("Tester"));
        assertTrue(host.minecraft.m_91300_().getShown().stream().anyMatch(t -> t instanceof MessageToast m
            && m.getStyle() == MessageType.MOD_UPDATE_NOTIFICATION));
        assertTrue(lastChat(host.minecraft).endsWith("Round 2 Fight!"));
    }

    @Test
    void theMatchHudTakesFloatingTextAndKeepsTheLastFiveRadioMarkers() {
        IntegratedGame host = TestGame.get();
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().createGame("tdm");
        GameManager.getInstance().setCurrentGame(host.minecraft, game);
        try {
            ServerPlayer me = host.serverPlayer("Tester");
            FloatingText text = new FloatingText(Component.m_237113_("+100"));
            text.tick = 7;
            NetworkHandler.sendToPlayer(new MatchInfoMessage(text), me);
            GameHud<?> hud = (GameHud<?>) game.getHud();
            FloatingText shown = hud.timers.get(hud.timers.size() - 1);
            assertEquals("+100", shown.text.getString());
            assertEquals(7, shown.tick, "it goes on where the server's copy was");
            for (int i = 0; i < 6; i++) NetworkHandler.sendToPlayer(new KillFeedPacket("m" + i, 100, new Vec3(i, 64, 0)), me);
            assertEquals(5, hud.getHudElements().size());
            assertEquals(new Vec3(1, 64, 0), hud.getHudElements().get(0).getPosition(), "the oldest is dropped");
        } finally {
            GameManager.getInstance().setCurrentGame(host.minecraft, null);
        }
    }

    @Test
    void aTeamSwitchMovesThePlayerOrSaysItIsDisabled() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        TeamDeathmatchMode game = gameWithMe(host, "switching");
        game.join(host.joinOtherPlayer("Sid"), "Allies");
        GameSession<?, ?, ?, ?> ffa = GameManager.getInstance().createGame("ffa");
        try {
            host.minecraft.m_91152_(new LoadoutSelectScreen(null, game.getGameMode().getTeam(me), game));
            ScreenInput.click(host.minecraft.f_91080_, "bf.message.gamemode.switchteams"); // the pick's switch sends it
            assertEquals("Axis", game.getGameMode().getTeam(me).getName());
            LoadoutSelectScreen stale = new LoadoutSelectScreen(null, game.getGameMode().getTeamByName("Allies"), game);
            host.minecraft.m_91152_(stale);
            stale.m_86600_();
            assertNotSame(stale, host.minecraft.f_91080_, "the old team's pick makes way for the new team's");
            GameManager.getInstance().games.remove("switching");
            ffa.getGameMode().addPlayer(me.m_20148_());
            GameManager.getInstance().games.put("ffa-switch", ffa);
            NetworkHandler.sendToServer(new SwitchTeamPacket());
            host.tick();
            assertEquals(Component.m_237115_("bf.message.gamemode.switchteams.error.disabled").getString(), lastChat(host.minecraft));
        } finally {
            GameManager.getInstance().games.remove("switching");
            GameManager.getInstance().games.remove("ffa-switch");
        }
    }

    @Test
    void aLoadoutPickedOnTheScreenIsTheServersClassForThePlayer() {
        IntegratedGame host = TestGame.get();
        Minecraft mc = host.minecraft;
        ServerPlayer me = host.serverPlayer("Tester");
        TeamDeathmatchMode game = gameWithMe(host, "picking");
        try {
            mc.m_91152_(new LoadoutSelectScreen(null, game.getGameMode().getTeam(me), game));
            LoadoutSelectScreen screen = (LoadoutSelectScreen) mc.f_91080_;
            int row = screen.getSlots().stream().map(slot -> slot.loadout().getName()).toList().indexOf("Rifleman");
            screen.m_6375_(screen.f_96543_ / 2.0, screen.f_96544_ / 2.0 - screen.getSlots().size() * 11 + row * 22 + 10, 0);
            assertNull(mc.f_91080_, "the pick closes the screen");
            assertEquals("Rifleman", PlayerUtil.getPlayerStats(game, me.m_20148_()).getString(StatKeys.SELECTED_CLASS.getKey()));
        } finally {
            GameManager.getInstance().games.remove("picking");
        }
    }

    @Test
    void aMatchStartingOnYardFliesItsStartCutsceneOnTheClient() {
        IntegratedGame host = TestGame.get();
        TeamDeathmatchMode game = gameWithMe(host, "flight");
        game.setMapName("Yard");
        game.join(host.joinOtherPlayer("Axton"), "Axis");
        var camera = ClientManager.getInstance().getCameraPath();
        try {
            for (int i = 0; i < 2 * GameSession.TICKS_PER_STEP; i++) game.tick(host.server.m_129783_());
            assertTrue(camera.running);
            Path flight = app.maps.MapDefinition.yardMap.getCutscene(bf.path.GameEvent.GAME_START);
            assertEquals(flight.points.get(0).f_82479_, camera.points.get(0).f_82479_);
            host.tick();
            assertSame(camera.cameraEntity, host.minecraft.m_91288_(), "the view follows the flight");
        } finally {
            camera.stop(host.minecraft);
            camera.clearPoints(host.minecraft);
            game.stop();
            GameManager.getInstance().games.remove("flight");
            host.tick();
        }
    }

    @Test
    void anExplosionFromTheServerShowsItsParticlesOnTheClient() {
        IntegratedGame host = TestGame.get();
        int before = host.minecraft.f_91061_.getParticles().size();
        NetworkHandler.sendToPlayer(new SpawnPointMessage(app.projectile.ExplosionType.GENERIC,
            host.minecraft.f_91074_.m_20182_().m_82520_(3, 0, 0)), host.serverPlayer("Tester"));
        assertTrue(host.minecraft.f_91061_.getParticles().size() > before);
    }

    @Test
    void soundsByNamePlayOnTheClientAndUnknownNamesNot() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        var sound = com.cyvovia.soldafen.common.registry.ModSounds.SOUND_GUI_BUTTON_PRESS.get();
        int played = host.soundEngine.getPlayed().size();
        NetworkHandler.sendToPlayer(new PlaySoundPacket("no_such_sound", 1.0F), me);
        assertEquals(played, host.soundEngine.getPlayed().size());
        NetworkHandler.sendToPlayer(new PlaySoundPacket(sound, 1.0F), me);
        assertEquals(sound.m_11660_(), host.soundEngine.getPlayed().get(played).m_7904_());
        net.minecraft.core.BlockPos at = new net.minecraft.core.BlockPos(4, 64, 4);
        NetworkHandler.sendToPlayer(new PlayBlockSoundPacket(sound, 0.5F, at), me);
        assertTrue(host.minecraft.f_91073_.getPlayedSounds().stream().anyMatch(s -> s.sound() == sound && s.pos().equals(at)));
    }
}
