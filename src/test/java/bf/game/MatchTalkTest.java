package bf.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.network.MatchInfoMessage;
import bf.network.NetworkHandler;
import bf.network.SessionSyncMessage;
import bf.network.VotePacket;
import bf.point.KillEvent;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;

import host.ExampleHost;
import host.IntegratedGame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.EntityDamageSource;

import org.junit.jupiter.api.Test;

/**
 * What the players of a match say and see of each other: callouts, chat, the running vote and the
 * HUD's texts.
 */
class MatchTalkTest {

    /**
     * Plays a match of the local player and a joined player (in the team named), synced to the
     * local player's client; the game is gone afterwards.
     */
    private static void inGame(String mate, String mateTeam, BiConsumer<GameSession<?, ?, ?, ?>, ServerPlayer> match) {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        ServerPlayer other = host.joinOtherPlayer(mate);
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().addGame(mate, "tdm", "Donner");
        game.join(me, "Allies");
        game.join(other, mateTeam);
        game.getPlayerStats(me.m_20148_()).setString(StatKeys.SELECTED_CLASS.getKey(), "Rifleman"); // picked: the class pick stays shut
        NetworkHandler.sendToPlayer(new SessionSyncMessage(game), me);
        host.tick();
        host.minecraft.m_91152_(null);
        try {
            match.accept(game, other);
        } finally {
            game.stop();
            GameManager.getInstance().games.remove(mate);
            NetworkHandler.sendToPlayer(new SessionSyncMessage(), me);
            host.tick();
            host.leave(other);
        }
    }

    @Test
    void aCalloutIsHeardByTheTeam() {
        IntegratedGame host = TestGame.get();
        inGame("Cal", "Allies", (game, cal) -> {
            int played = host.soundEngine.getPlayed().size();
            NetworkHandler.sendToServer(new VotePacket(KillEvent.MEDIC));
            host.tick();
            assertTrue(host.soundEngine.getPlayed().subList(played, host.soundEngine.getPlayed().size()).stream()
                    .anyMatch(sound -> sound.m_7904_().equals(KillEvent.MEDIC.getSound().m_11660_())), "the team hears the call");
            assertEquals(KillEvent.MEDIC.getTexture(), PlayerDataCache.getPlayerData(host.minecraft.f_91074_.m_20148_()).getWaypointTexture());
        });
    }

    @Test
    void aChatLineInAGameGoesThroughTheGamesChat() {
        IntegratedGame host = TestGame.get();
        inGame("Cid", "Allies", (game, cid) -> {
            host.chat("hold the bridge");
            host.tick();
            var chat = host.minecraft.f_91065_.m_93076_().getMessages();
            assertEquals("Tester: hold the bridge", chat.get(chat.size() - 1).getString());
        });
    }

    @Test
    void theGameMenusVoteKickStartsTheVoteWhichReachesTheHudAndItsKeysVote() {
        IntegratedGame host = TestGame.get();
        inGame("Vic", "Allies", (game, vic) -> {
            host.minecraft.m_91152_(new net.minecraft.client.gui.screens.PauseScreen(true));
            com.cyvovia.soldafen.ScreenInput.click(host.minecraft.f_91080_, "bf.message.prompt.ingame.votekick");
            host.type("Vic");
            com.cyvovia.soldafen.ScreenInput.click(host.minecraft.f_91080_, "bf.message.confirm");
            host.minecraft.m_91152_(null);
            host.tick();
            assertEquals("Tester", game.getVoteManager().getCurrentVote().reason, "the caller's vote");
            NetworkHandler.sendToPlayer(new SessionSyncMessage(game), host.serverPlayer("Tester"));
            host.tick();
            GameHud<?> hud = (GameHud<?>) GameManager.getInstance().getCurrentGame().getHud();
            assertEquals("Vic", hud.getCurrentVote().target);
            host.key("key.bf.match.vote.yes", true);
            host.tick();
            host.key("key.bf.match.vote.yes", false);
            assertEquals(1, game.getVoteManager().getCurrentVote().yesVotes);
        });
    }

    @Test
    void theHudDrawsTheFloatingTextTheKillFeedAndTheNotifications() {
        IntegratedGame host = TestGame.get();
        inGame("Kai", "Axis", (game, kai) -> {
            ServerPlayer me = host.serverPlayer("Tester");
            for (ServerPlayer p : new ServerPlayer[]{me, kai}) {
                p.f_19797_ = 21;
                PlayerUtil.setStat(game, p, StatKeys.SPAWN_PROTECTION, 0);
            }
            kai.m_6469_(new EntityDamageSource("player", me), 100);
            NetworkHandler.sendToPlayer(new MatchInfoMessage(new FloatingText(Component.m_237113_("+100"))), me);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new ExampleHost(host, new PrintStream(out, true, StandardCharsets.UTF_8)).handle("#tick");
            String hud = out.toString(StandardCharsets.UTF_8);
            assertTrue(hud.contains("| +100 |"), hud);
            assertTrue(hud.contains("| Tester | Kai |"), "the kill feed line: " + hud);
            assertTrue(hud.contains("bf.popup.message.firstblood"), "the first blood notification: " + hud);
        });
    }

    @Test
    void theWaitingTitleDrawsForAPlayerWithNoTeamYet() {
        IntegratedGame host = TestGame.get();
        GameSession<?, ?, ?, ?> game = new game.teamdeathmatch.TeamDeathmatchMode();
        ServerPlayer other = host.joinOtherPlayer("Waiter");
        game.join(other, "Allies");
        for (int i = 0; i < GameSession.TICKS_PER_STEP; i++) game.tick(other.f_19853_);
        host.leave(other);
        host.minecraft.f_91062_.drawn.clear();
        ((GameHud<?>) game.getHud()).renderMatchTitle(new PoseStack(), host.minecraft, game.getGameMode().getPlayers(), 100, 100);
        assertTrue(host.minecraft.f_91062_.drawn.toString().contains("bf.message.match.title.waiting"), host.minecraft.f_91062_.drawn.toString());
    }
}
