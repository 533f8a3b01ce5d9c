package soldafen.bot;

import static org.junit.jupiter.api.Assertions.assertSame;

import app.game.teams.Domination;

import bf.point.Loadout;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class BotTargetTest {

    @Test
    void aBotTargetsTheOtherTeamEvenWhenATeammateIsNearer() {
        IntegratedGame host = TestGame.get();
        ServerPlayer op = host.joinOtherPlayer("BotOp");
        Domination game = (Domination) SoldaFen.getGameManager().createGame("dom");
        op.m_6021_(1200, 64, 0);
        game.getCommandHandler().handleCommand(op, new String[]{"Allies", "spawnadd"});
        op.m_6021_(1208, 64, 0);
        game.getCommandHandler().handleCommand(op, new String[]{"Axis", "spawnadd"});
        host.leave(op);
        Level level = op.f_19853_;
        Loadout rifleman = new Loadout("Rifleman");
        game.spawnBot(level, game.getTeamRegistry().getTeamByName("Allies"), rifleman, false);
        game.spawnBot(level, game.getTeamRegistry().getTeamByName("Allies"), rifleman, false);
        game.spawnBot(level, game.getTeamRegistry().getTeamByName("Axis"), rifleman, false);
        List<BotEntity> bots = level.m_45976_(BotEntity.class, new AABB(1150, 0, -50, 1250, 128, 50));
        try {
            bots.forEach(bot -> bot.f_19797_ = 41);
            BotEntity axis = bots.stream().filter(bot -> bot.getTeam().isAxis()).findFirst().orElseThrow();
            BotEntity ally = bots.stream().filter(bot -> bot.getTeam().isAllies()).findFirst().orElseThrow();
            ally.m_8119_();
            assertSame(axis, ally.m_5448_());
        } finally {
            bots.forEach(BotEntity::m_146870_);
        }
    }
}
