package game.teamdeathmatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.TestGame;

import host.ExampleHost;
import host.IntegratedGame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.player.RemotePlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.EntityDamageSource;

import org.junit.jupiter.api.Test;

/** Team Deathmatch's rules over a match, and its HUD as the client draws each frame and the example host prints it. */
class TeamDeathmatchTest {

    @Test
    void aLongShotFifthKillScoresWithBothBonusesAndTheLeaderWinsOnTime() {
        IntegratedGame host = TestGame.get();
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        ServerPlayer kim = host.joinOtherPlayer("Streaker");
        ServerPlayer vic = host.joinOtherPlayer("FarVictim");
        game.join(kim, "Allies");
        game.join(vic, "Axis");
        GameManager.getInstance().games.put("streak", game);
        try {
            while (game.getState() != GameState.GAME) {
                if (game.getTimer() != null) game.getTimer().setTicksLeft(0);
                game.tick(kim.f_19853_);
            }
            kim.f_19797_ = vic.f_19797_ = 21; // past the first second
            kim.m_6021_(0, 64, 0);
            vic.m_6021_(45, 64, 0);
            PlayerUtil.setStat(game, kim, StatKeys.KILL_STREAK, 4);
            PlayerUtil.setStat(game, vic, StatKeys.SPAWN_PROTECTION, 0);
            vic.m_6469_(new EntityDamageSource("player", kim), 100);
            assertEquals(1, game.getTeams().getTeamByName("Allies").getStat(StatKeys.SCORE));
            assertEquals(1 + 3 + 5, PlayerUtil.getStat(game, kim, StatKeys.SCORE), "kill, long shot and the streak of 5");
            game.getTimer().setTicksLeft(0);
            for (int i = 0; i < 2 * GameSession.TICKS_PER_STEP; i++) game.tick(kim.f_19853_);
            assertEquals(GameState.POST_GAME, game.getState(), "on time, one kill ahead is enough");
        } finally {
            GameManager.getInstance().games.remove("streak");
        }
    }

    @Test
    void fiftyPointsAsTimeRunsOutRecordTheResultOnce() {
        IntegratedGame host = TestGame.get();
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        ServerPlayer me = host.serverPlayer("Tester");
        game.join(me, "Allies");
        game.join(host.joinOtherPlayer("Fifty"), "Axis");
        while (game.getState() != GameState.GAME) {
            if (game.getTimer() != null) game.getTimer().setTicksLeft(0);
            game.tick(me.f_19853_);
        }
        host.tick();
        var chat = host.minecraft.f_91065_.m_93076_().getMessages();
        int seen = chat.size();
        game.getTeams().getTeamByName("Allies").setStat(StatKeys.SCORE, 51);
        game.getTimer().setTicksLeft(0);
        for (int i = 0; i < 2 * GameSession.TICKS_PER_STEP; i++) game.tick(me.f_19853_);
        host.tick();
        assertEquals(1, chat.subList(seen, chat.size()).stream().filter(line -> line.getString().endsWith("Allies Won!")).count());
        game.stop();
    }

    @Test
    void theFirstClassPickAndOneAtTheSpawnGiveTheirGunsALaterOneElsewhereComesWithTheRespawn() {
        IntegratedGame host = TestGame.get();
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        ServerPlayer ann = host.joinOtherPlayer("Picker");
        game.join(ann, "Allies");
        ann.m_150109_().m_6211_();
        game.handleCommand(ann, "Assault");
        assertEquals("item.bf.gun_thompson", ann.m_150109_().m_8020_(0).m_41720_().m_5524_());
        game.handleCommand(ann, "Rifleman");
        assertEquals("item.bf.gun_thompson", ann.m_150109_().m_8020_(0).m_41720_().m_5524_(), "kept until the respawn");
        game.getGameMode().onPlayerReset(ann);
        assertEquals("item.bf.gun_springfield", ann.m_150109_().m_8020_(0).m_41720_().m_5524_());
        game.getTeams().getTeamByName("Allies").getSpawns().add(new bf.point.SpawnPoint(ann));
        game.handleCommand(ann, "Assault");
        assertEquals("item.bf.gun_thompson", ann.m_150109_().m_8020_(0).m_41720_().m_5524_(), "at the team's spawn at once");
    }

    @Test
    void aSwitchIsRefusedOnceATeamIsPast37() {
        IntegratedGame host = TestGame.get();
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        ServerPlayer ann = host.joinOtherPlayer("Switcher");
        game.join(ann, "Allies");
        game.join(host.joinOtherPlayer("SwitchMate"), "Allies");
        game.getTeams().getTeamByName("Axis").setStat(StatKeys.SCORE, 38);
        game.getGameMode().handlePlayer(ann);
        assertEquals("Allies", game.getGameMode().getTeam(ann).getName());
    }

    @Test
    void theHudShowsBothTeamsScoresAndTheTimer() {
        IntegratedGame host = TestGame.get();
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        game.join(host.serverPlayer("Tester"), "Allies");
        game.getPlayerStats(host.serverPlayer("Tester").m_20148_()).setString(StatKeys.SELECTED_CLASS.getKey(), "Rifleman"); // picked: the class pick stays shut
        game.getTeams().getTeamByName("Axis").setStat(StatKeys.SCORE, 12);
        game.getTeams().getTeamByName("Allies").setStat(StatKeys.SCORE, 34);
        GameManager manager = GameManager.getInstance();
        manager.games.put("hud", game);
        manager.setGameId(game.getId());
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new ExampleHost(host, new PrintStream(out, true, StandardCharsets.UTF_8)).handle("#tick " + 2 * GameSession.TICKS_PER_STEP);
            String hud = out.toString(StandardCharsets.UTF_8).lines().filter(line -> line.startsWith("[hud]")).reduce("", (a, b) -> b);
            assertTrue(hud.contains(" 12 ") && hud.contains(" 34 "), "both scores: " + hud);
            assertTrue(hud.contains(game.getTimer().getTimeComponent().getString()), "the timer: " + hud);
        } finally {
            manager.games.remove("hud");
            manager.setGameId(null);
            host.minecraft.m_91152_(null);
        }
    }

    @Test
    void theHudTicksWhileTheLocalPlayerHasNoTeamYet() {
        IntegratedGame host = TestGame.get();
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        ServerPlayer mate = host.joinOtherPlayer("Teamed");
        game.join(mate, "Allies");
        RemotePlayer remote = new RemotePlayer(host.minecraft.f_91073_, mate.m_36316_());
        host.minecraft.f_91073_.m_104627_(remote.m_19879_(), remote);
        try {
            game.getHud().tick(host.minecraft, host.minecraft.f_91073_, game.getGameMode().getPlayers());
            assertEquals(0, game.getHud().widgets.size(), "an unspotted player outside the team gets no marker");
        } finally {
            host.minecraft.f_91073_.m_104630_(remote.m_19879_());
        }
    }
}
