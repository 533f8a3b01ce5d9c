package bf.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.network.MatchInfoMessage;
import bf.network.NetworkHandler;
import bf.network.SessionSyncMessage;
import bf.network.VotePacket;
import bf.point.KillEvent;
import bf.stat.StatKeys;
import bf.votekick.KickVoteResult;
import bf.votekick.Vote;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import host.ExampleHost;
import host.IntegratedGame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.EntityDamageSource;

import org.junit.jupiter.api.Test;

/**
 * What the players of a match say and see of each other: callouts, chat, the running vote and the
 * HUD's texts.
 */
class MatchTalkTest {

    /** A team game of the local player and a teammate, synced to the local player's client. */
    private static GameSession<?, ?, ?, ?> teamGame(IntegratedGame host, String name, ServerPlayer mate) {
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().addGame(name, "tdm", "Donner");
        game.join(host.serverPlayer("Tester"), "Allies");
        game.join(mate, "Allies");
        NetworkHandler.sendToPlayer(new SessionSyncMessage(game), host.serverPlayer("Tester"));
        host.tick();
        host.minecraft.m_91152_(null);
        return game;
    }

    private static void leave(IntegratedGame host, String name, ServerPlayer mate) {
        GameManager.getInstance().games.remove(name);
        NetworkHandler.sendToPlayer(new SessionSyncMessage(), host.serverPlayer("Tester"));
        host.tick();
        host.leave(mate);
    }

    @Test
    void aCalloutIsHeardByTheTeam() {
        IntegratedGame host = TestGame.get();
        ServerPlayer cal = host.joinOtherPlayer("Cal");
        teamGame(host, "callout", cal);
        try {
            int played = host.soundEngine.getPlayed().size();
            NetworkHandler.sendToServer(new VotePacket(KillEvent.MEDIC));
            host.tick();
            assertTrue(host.soundEngine.getPlayed().subList(played, host.soundEngine.getPlayed().size()).stream()
                    .anyMatch(sound -> sound.m_7904_().equals(KillEvent.MEDIC.getSound().m_11660_())), "the team hears the call");
            assertEquals(KillEvent.MEDIC.getTexture(), PlayerDataCache.getPlayerData(host.minecraft.f_91074_.m_20148_()).getWaypointTexture());
        } finally {
            leave(host, "callout", cal);
        }
    }

    @Test
    void aChatLineInAGameGoesThroughTheGamesChat() {
        IntegratedGame host = TestGame.get();
        ServerPlayer cid = host.joinOtherPlayer("Cid");
        teamGame(host, "chat", cid);
        try {
            host.chat("hold the bridge");
            host.tick();
            var chat = host.minecraft.f_91065_.m_93076_().getMessages();
            assertEquals("Tester: hold the bridge", chat.get(chat.size() - 1).getString());
        } finally {
            leave(host, "chat", cid);
        }
    }

    @Test
    void theRunningVoteReachesTheHudAndItsKeysVote() {
        IntegratedGame host = TestGame.get();
        ServerPlayer vic = host.joinOtherPlayer("Vic");
        GameSession<?, ?, ?, ?> game = teamGame(host, "votes", vic);
        try {
            game.getVoteManager().startVote(new KickVoteResult(game, "Vic", Vote.MatchType.KICK, "afk"));
            NetworkHandler.sendToPlayer(new SessionSyncMessage(game), host.serverPlayer("Tester"));
            host.tick();
            GameHud<?> hud = (GameHud<?>) GameManager.getInstance().getCurrentGame().getHud();
            assertEquals("Vic", hud.getCurrentVote().target);
            host.key("key.bf.match.vote.yes", true);
            host.tick();
            host.key("key.bf.match.vote.yes", false);
            assertEquals(1, game.getVoteManager().getCurrentVote().yesVotes);
        } finally {
            leave(host, "votes", vic);
        }
    }

    @Test
    void theHudDrawsTheFloatingTextTheKillFeedAndTheNotifications() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        ServerPlayer kai = host.joinOtherPlayer("Kai");
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().addGame("texts", "tdm", "Donner");
        game.join(me, "Allies");
        game.join(kai, "Axis");
        NetworkHandler.sendToPlayer(new SessionSyncMessage(game), me);
        host.tick();
        host.minecraft.m_91152_(null);
        try {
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
            assertFalse(((GameHud<?>) GameManager.getInstance().getCurrentGame().getHud()).notifications.isEmpty());
            assertTrue(hud.contains("bf.popup.message.firstblood"), "the first blood notification: " + hud);
        } finally {
            game.stop();
            leave(host, "texts", kai);
        }
    }
}
