package app.game.teams;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.game.GameSession;
import bf.game.GameState;
import bf.stat.StatKeys;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class DominationTest {

    @Test
    void pointsAndSpawnsSetUpThenCaptureScoresAndFiveHundredWins() {
        IntegratedGame host = TestGame.get();
        Level level = host.server.m_129783_();
        ServerPlayer ann = host.serverPlayer("Tester");
        ServerPlayer bob = host.joinOtherPlayer("DomBob");
        Domination game = (Domination) SoldaFen.getGameManager().createGame("dom");
        setup(game, ann, 500, "Axis", "spawnadd");
        setup(game, ann, 540, "Allies", "spawnadd");
        setup(game, ann, 520, "cpoint", "add", "a");
        assertTrue(game.join(ann) && game.join(bob));

        step(game, level, 1 + 16);
        assertEquals(GameState.GAME, game.getState());
        ControlPoint point = game.controlPoints.get(0);
        ServerPlayer allied = game.getGameMode().getTeam(ann).isAllies() ? ann : bob;
        allied.m_6021_(521, 64, 0);
        step(game, level, ControlPoint.CAPTURE_TIME);
        assertEquals("Allies", point.teamName, "A alone in range takes the point");
        assertEquals("A", point.name);
        var allies = game.getGameMode().getTeamByName("Allies");
        int score = allies.getStat(StatKeys.SCORE);
        step(game, level, 5);
        assertEquals(score + 1, allies.getStat(StatKeys.SCORE), "one ticket per held point every five seconds");

        allies.setStat(StatKeys.SCORE, 499);
        step(game, level, 6);
        assertEquals(GameState.POST_GAME, game.getState());
        host.tick();
        var chat = host.minecraft.f_91065_.m_93076_().getMessages();
        String winning = Component.m_237115_("bf.message.gamemode.domination.winning.allies").getString();
        assertTrue(chat.stream().anyMatch(line -> line.getString().equals(winning)));
        assertTrue(chat.stream().anyMatch(line -> line.getString().trim().equals("Allies Won!")));
    }

    @Test
    void aContestedPointStaysAndItsStateSurvivesSaveAndSync() {
        IntegratedGame host = TestGame.get();
        ServerPlayer ann = host.joinOtherPlayer("DomCid");
        ServerPlayer bob = host.joinOtherPlayer("DomDee");
        Domination game = new Domination();
        setup(game, ann, 600, "cpoint", "add", "B");
        setup(game, ann, 600, "cpoint", "add", "b");
        assertEquals(1, game.controlPoints.size(), "a letter names one point");
        game.getGameMode().joinTeam(ann, "Allies");
        game.getGameMode().joinTeam(bob, "Axis");
        ControlPoint point = game.controlPoints.get(0);
        ann.m_6021_(601, 64, 0);
        bob.m_6021_(599, 64, 0);
        for (int i = 0; i < ControlPoint.CAPTURE_TIME; i++) point.update(game, ann.f_19853_, game.getGameMode().getPlayers());
        assertEquals("", point.teamName, "contested: nobody takes it");
        bob.m_6021_(600, 64, 10);
        for (int i = 0; i < ControlPoint.CAPTURE_TIME; i++) point.update(game, ann.f_19853_, game.getGameMode().getPlayers());
        assertEquals("Allies", point.teamName);
        bob.m_6021_(600, 64, 0);
        ann.m_6021_(600, 64, 10);
        for (int i = 0; i < 3; i++) point.update(game, ann.f_19853_, game.getGameMode().getPlayers());
        assertEquals("Axis", point.capturingTeam);

        FDSTagCompound file = new FDSTagCompound("dom");
        game.writeExtraData(file);
        Domination loaded = new Domination();
        loaded.readExtraData(file);
        assertEquals(new ControlPoint("B", 600, 64, 0, 0, 0).getPosition(), loaded.controlPoints.get(0).getPosition());
        assertEquals("", loaded.controlPoints.get(0).teamName, "a loaded setup starts with free points");
        FDSTagCompound sync = new FDSTagCompound("sync");
        game.writeSyncData(sync);
        loaded.readSyncData(sync);
        assertEquals("Allies", loaded.controlPoints.get(0).teamName);
        assertEquals(3, loaded.controlPoints.get(0).progress);
    }

    private static void setup(Domination game, ServerPlayer op, double x, String... args) {
        op.m_6021_(x, 64, 0);
        game.getCommandHandler().handleCommand(op, args);
    }

    private static void step(Domination game, Level level, int seconds) {
        for (int i = 0; i < seconds * GameSession.TICKS_PER_STEP; i++) game.tick(level);
    }
}
