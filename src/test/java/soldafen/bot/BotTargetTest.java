package soldafen.bot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

    @Test
    void aBotsVoiceLineIsHeardOnTheBotByThePlayersOfItsGameAtMostOnceIn40Ticks() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        Domination game = (Domination) SoldaFen.getGameManager().createGame("dom");
        net.minecraft.world.phys.Vec3 home = me.m_20182_();
        me.m_6021_(1300, 64, 0);
        game.getCommandHandler().handleCommand(me, new String[]{"Axis", "spawnadd"});
        game.getCommandHandler().handleCommand(me, new String[]{"Allies", "spawnadd"});
        game.getGameMode().getPlayers().add(me.m_20148_());
        Level level = me.f_19853_;
        game.spawnBot(level, game.getTeamRegistry().getTeamByName("Axis"), new Loadout("Rifleman"), false);
        BotEntity bot = level.m_45976_(BotEntity.class, new AABB(1290, 0, -10, 1310, 128, 10)).get(0);
        BotEntity seen = com.cyvovia.soldafen.common.registry.ModEntities.BOT_ENTITY.get().m_20615_(host.minecraft.f_91073_);
        host.minecraft.f_91073_.m_104627_(bot.m_19879_(), seen);
        try {
            for (int i = 0; i < 340; i++) bot.m_8119_();
            var heard = host.soundEngine.getPlayed();
            int before = heard.size();
            bot.playVoiceLine("bot_hurt");
            bot.playVoiceLine("bot_taunt");
            assertEquals(before + 1, heard.size());
            assertEquals("team." + game.getAxisEnvironment().faction.getId() + ".bot_hurt", heard.get(before).m_7904_().m_135815_());
            bf.sound.EntityTrackingSound voice = (bf.sound.EntityTrackingSound) heard.get(before);
            bot.m_6021_(1304, 64, 2);
            host.tick();
            double x = host.minecraft.f_91073_.m_6815_(bot.m_19879_()).m_20185_();
            assertTrue(x > 1302, "the bot moved on the client");
            assertEquals(x, voice.m_7772_(), 0.01, "the voice follows the bot");
        } finally {
            host.minecraft.f_91073_.m_104630_(bot.m_19879_());
            bot.m_146870_();
            me.m_6021_(home.f_82479_, home.f_82480_, home.f_82481_);
        }
    }
}
