package soldafen.patrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import java.util.stream.StreamSupport;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class PatrolSoldierTest {
    private final IntegratedGame host = TestGame.get();
    private final ServerPlayer player = host.serverPlayer("Tester");
    private final ServerLevel level = host.server.m_129783_();

    /** A game whose bot spawn point (two waypoints) went through saving and loading; its match has started. */
    private TeamDeathmatchMode startedGame(String skin) {
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        player.m_6021_(100, 64, 100);
        game.getCommandHandler().handleCommand(player, new String[]{"hbl", skin});
        player.m_6021_(106, 64, 100);
        game.getCommandHandler().handleCommand(player, new String[]{"hbl-wp"});
        player.m_6021_(106, 64, 106);
        game.getCommandHandler().handleCommand(player, new String[]{"hbl-wp"});
        FDSTagCompound tag = new FDSTagCompound("game");
        game.writePoints(tag);
        TeamDeathmatchMode loaded = new TeamDeathmatchMode();
        loaded.readPoints(tag);
        loaded.join(player, "Allies");
        Ticks.steps(loaded, level, 1);
        return loaded;
    }

    private SoldierEntity soldier(String skin) {
        return StreamSupport.stream(level.getEntities().spliterator(), false)
                .filter(e -> e instanceof SoldierEntity s && s.getSkin().equals(skin)).map(SoldierEntity.class::cast).findFirst().orElseThrow();
    }

    @Test
    void aSavedBotSpawnPointSpawnsASoldierThatWalksItsWaypointsBackAndForth() {
        startedGame("de_soldier_1");
        SoldierEntity soldier = soldier("de_soldier_1");
        assertEquals(100, soldier.m_20185_(), 0.01);
        for (int i = 0; i < 5; i++) level.tick();
        assertTrue(soldier.m_20185_() > 100.5, "it walks toward its first waypoint");
        for (int i = 0; i < 60 && soldier.waypointIndex < 1; i++) level.tick();
        for (int i = 0; i < 60 && soldier.waypointIndex != 0; i++) level.tick();
        assertEquals(0, soldier.waypointIndex, "past the last waypoint it turns back");
        assertTrue(soldier.m_20189_() > 104, "it reached the second waypoint");
    }

    @Test
    void stoppingTheGameRemovesItsSoldiers() {
        TeamDeathmatchMode game = startedGame("it_soldier_2");
        SoldierEntity soldier = soldier("it_soldier_2");
        game.stop();
        assertTrue(soldier.m_213877_());
    }
}
