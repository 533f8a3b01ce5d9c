package bf.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.point.KillEvent;
import bf.point.SpawnPoint;
import bf.votekick.KickVoteResult;
import bf.votekick.Vote;
import bf.votekick.VoteManager;

import com.cyvovia.bflib.fds.tag.FDSHelper;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.server.ServerCloudSession;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModSounds;

import game.teamdeathmatch.TeamDeathmatchMode;
import game.teamdeathmatch.TeamDeathmatchMode2;

import host.IntegratedGame;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class GameSessionTest {

    @Test
    void setupCommandsAndSaveLoadKeepTheGame() {
        IntegratedGame host = TestGame.get();
        ServerPlayer op = host.serverPlayer("Tester");
        op.m_6021_(10, 64, -20);
        TeamDeathmatchMode duel = new TeamDeathmatchMode();
        duel.setName("arena");
        duel.getCommandHandler().handleCommand(op, new String[]{"lobby"});
        duel.getCommandHandler().handleCommand(op, new String[]{"map", "harbor"});
        duel.getCommandHandler().handleCommand(op, new String[]{"Allies", "spawnadd"});
        duel.getCommandHandler().handleCommand(op, new String[]{"map"});
        host.tick();
        assertEquals(Component.m_237115_("bf.message.command.game.mapname.error").getString(),
                last(host).getString());

        FDSTagCompound file = new FDSTagCompound("arena");
        duel.writeData(file);
        duel.writeExtraData(file);
        String path = SoldaFen.FOLDER_LOCATION + "arena";
        FDSHelper.saveFDSTagCompound(path, file);
        FDSTagCompound read = FDSHelper.loadFDSTagCompound(path);
        TeamDeathmatchMode loaded = new TeamDeathmatchMode();
        loaded.readData(read);
        loaded.readExtraData(read);
        assertEquals("arena", loaded.getName());
        assertEquals("harbor", loaded.getMapName());
        assertEquals(duel.getId(), loaded.getId());
        assertEquals(new SpawnPoint(op).getPosition(), loaded.getGameMode().lobbySpawn.getPosition());
        assertEquals(1, loaded.getGameMode().getTeamByName("Allies").getSpawns().size());
        assertNotNull(loaded.getGameMode().getMidPoint());
    }

    @Test
    void joinFillsTeamsAndPhasesStepOnceASecond() {
        IntegratedGame host = TestGame.get();
        ServerPlayer a = host.joinOtherPlayer("Ann");
        ServerPlayer b = host.joinOtherPlayer("Ben");
        ServerPlayer c = host.joinOtherPlayer("Cid");
        TeamDeathmatchMode duel = new TeamDeathmatchMode();
        assertTrue(duel.join(a));
        assertFalse(duel.join(a));
        assertTrue(duel.join(b, "Axis"));
        assertTrue(duel.join(c, "Axis"));
        assertEquals("Axis", duel.getGameMode().getTeam(b).getName());
        assertEquals("Axis", duel.getPlayerStats(b.m_20148_()).getString("team"));

        Level level = host.server.m_129783_();
        for (int i = 0; i < GameSession.TICKS_PER_STEP - 1; i++) duel.tick(level);
        assertEquals(bf.game.GameState.IDLE, duel.getState());
        assertNull(duel.getTimer());
        duel.tick(level);
        assertEquals(bf.game.GameState.PRE_GAME, duel.getState());
        long sounds = tickSounds(level);
        Ticks.steps(duel, level, 1);
        assertEquals("0:14", duel.getTimer().getTimeComponent().getString());
        assertEquals(Style.f_131099_.m_131140_(ChatFormatting.RED).m_131140_(ChatFormatting.BOLD),
                duel.getTimer().getTimeComponent().m_7383_(), "red at the warning threshold");
        assertEquals(3, tickSounds(level) - sounds, "the tick sound each second, to each player");
        duel.getTimer().setTicksLeft(5);
        Ticks.steps(duel, level, 1);
        assertTrue(PlayerDataCache.getPlayerData(a).isFrozen(), "frozen for the last seconds before the round");

        FDSTagCompound sync = new FDSTagCompound("sync");
        duel.writeSyncData(sync);
        TeamDeathmatchMode client = new TeamDeathmatchMode();
        client.readSyncData(sync);
        assertEquals(bf.game.GameState.PRE_GAME, client.getState());
        assertEquals(4, client.getTimer().getTicksLeft());
        assertEquals("Axis", client.getGameMode().getTeam(c.m_20148_()).getName());
        duel.stop();
        assertFalse(PlayerDataCache.getPlayerData(a).isFrozen());
        assertEquals(bf.game.GameState.IDLE, duel.getState());

        duel.closeTimer = 2;
        duel.tick(level);
        duel.tick(level);
        assertNull(host.server.m_6846_().m_11259_(a.m_20148_()), "a closing game disconnects its players");
        assertNull(host.server.m_6846_().m_11259_(c.m_20148_()));
    }

    @Test
    void voteKickPassesOnATeamMajorityAndPunishesEvasion() {
        IntegratedGame host = TestGame.get();
        ServerPlayer vera = host.serverPlayer("Tester");
        ServerPlayer vic = host.joinOtherPlayer("Vic");
        ServerPlayer val = host.joinOtherPlayer("Val");
        TeamDeathmatchMode duel = new TeamDeathmatchMode();
        duel.join(vera, "Allies");
        duel.join(vic, "Allies");
        duel.join(val, "Axis");
        Level level = host.server.m_129783_();
        VoteManager votes = duel.getVoteManager();
        GameManager.getInstance().games.put("votes", duel);
        Ticks.until(host, () -> ServerCloudSession.getInstance().isOnline());

        bf.overlay2.VoteKickScreen prompt = new bf.overlay2.VoteKickScreen(null);
        host.minecraft.m_91152_(prompt);
        for (char ch : "Vic".toCharArray()) prompt.m_5534_(ch, 0);
        ScreenInput.click(prompt, "bf.message.confirm");
        host.tick();
        assertNotNull(votes.getCurrentVote(), "the prompt's name starts the vote on the server");
        assertFalse(votes.startVote(new KickVoteResult(duel, "Val", Vote.MatchType.KICK, "afk")), "one vote at a time");
        votes.castVote(vera, KillEvent.YES);
        votes.castVote(vera, KillEvent.YES);
        votes.castVote(vic, KillEvent.NO);
        assertEquals(1, votes.getCurrentVote().yesVotes, "one vote each, none for the target");
        assertEquals(0, votes.getCurrentVote().noVotes);
        votes.castVote(val, KillEvent.YES);
        for (int i = 0; i < Vote.DURATION; i++) duel.tick(level);
        assertNull(votes.getCurrentVote());
        assertNull(host.server.m_6846_().m_11259_(vic.m_20148_()), "2 yes of Vic's team of 2 and 1 extra voter pass");
        assertNull(duel.getGameMode().getTeam(vic.m_20148_()));
        Ticks.until(host, () -> host.cloud.received.stream().anyMatch(l -> l.startsWith("PlayerPunishPacket Vic 15m")));

        votes.startVote(new KickVoteResult(duel, "Val", Vote.MatchType.KICK, "afk"));
        val.f_8906_.m_9942_(Component.m_237113_("left"));
        for (int i = 0; i < Vote.DURATION; i++) duel.tick(level);
        assertNotNull(host.server.m_6846_().m_11259_(vera.m_20148_()));
        assertEquals(Component.m_237110_("bf.message.ingame.ac.kick", "Val").getString(), last(host).getString());
        Ticks.until(host, () -> host.cloud.received.stream().anyMatch(l -> l.startsWith("PlayerPunishPacket Val 30m Vote-evasion")));
        GameManager.getInstance().games.remove("votes");
    }

    @Test
    void teamSwitchOnlyTowardsTheSmallerTeam() {
        IntegratedGame host = TestGame.get();
        ServerPlayer ada = host.joinOtherPlayer("Ada");
        ServerPlayer bo = host.joinOtherPlayer("Bo");
        TeamDeathmatchMode duel = new TeamDeathmatchMode();
        duel.join(ada, "Allies");
        duel.join(bo, "Axis");
        TeamDeathmatchMode2 rules = duel.getGameMode();
        assertTrue(rules.canSwitchTeam(ada));
        rules.handlePlayer(ada);
        assertEquals("Allies", rules.getTeam(ada).getName(), "one each: a switch would unbalance");
        duel.join(host.joinOtherPlayer("Cy"), "Allies");
        rules.handlePlayer(ada);
        assertEquals("Allies", rules.getTeam(ada).getName(), "two to one: a switch would leave the Allies smaller");
        duel.join(host.joinOtherPlayer("Di"), "Allies");
        rules.handlePlayer(ada);
        assertEquals("Axis", rules.getTeam(ada).getName());
        assertEquals("Axis", duel.getPlayerStats(ada.m_20148_()).getString("team"));
    }

    @Test
    void resultsRankTopPlayersAndCentreTitleLines() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        ServerPlayer rae = host.joinOtherPlayer("Rae");
        TeamDeathmatchMode duel = new TeamDeathmatchMode();
        duel.join(me, "Allies");
        duel.join(rae, "Axis");
        PlayerUtil.setStat(duel, me, bf.stat.StatKeys.KILLS, 2);
        PlayerUtil.setStat(duel, rae, bf.stat.StatKeys.KILLS, 5);
        ObjectList<UUID> players = duel.getGameMode().getPlayers();
        duel.rewardTopPlayers(1, bf.stat.StatKeys.KILLS, 6, true, players, 4);
        host.tick();
        assertEquals("1. Rae - 5", last(host).getString(), "only the best of the game, with the stat");
        PlayerUtil.sendText(players, "/c Tie Game!");
        host.tick();
        String line = last(host).getString();
        assertEquals("Tie Game!", line.trim());
        assertEquals((PlayerUtil.CHAT_WIDTH - "Tie Game!".length()) / 2, line.indexOf('T'));
    }

    private static long tickSounds(Level level) {
        return level.getPlayedSounds().stream().filter(s -> s.sound() == ModSounds.SOUND_MATCH_TICK.get()).count();
    }

    private static Component last(IntegratedGame host) {
        var messages = host.minecraft.f_91065_.m_93076_().getMessages();
        return messages.get(messages.size() - 1);
    }
}
