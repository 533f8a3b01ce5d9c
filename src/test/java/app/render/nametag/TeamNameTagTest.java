package app.render.nametag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import bf.game.GameManager;
import bf.tank.ShermanTank;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.mojang.blaze3d.systems.RenderSystem;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

import soldafen.bot.BotEntity;

class TeamNameTagTest {

    @Test
    void onlyTheViewersTeamGetsATagInSight() {
        IntegratedGame host = TestGame.get();
        Minecraft mc = host.minecraft;
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        game.join(host.serverPlayer("Tester"), "Allies");
        BotEntity ally = bot(mc, "Allies", 3);
        BotEntity enemy = bot(mc, "Axis", 4);
        GameManager manager = GameManager.getInstance();
        manager.games.put("tags", game);
        manager.setGameId(game.getId());
        try {
            host.tick();
            Map<Entity, Component> tags = mc.m_91290_().getShownNameTags();
            assertEquals("BOT " + ally.m_6302_(), tags.get(ally).getString());
            assertFalse(tags.containsKey(enemy), "no tag for the other team");
            ally.m_20329_(enemy);
            host.tick();
            assertEquals(ally.m_5446_().getString(), mc.m_91290_().getShownNameTags().get(ally).getString(), "a riding bot keeps its plain name");
        } finally {
            manager.games.remove("tags");
            manager.setGameId(null);
            ally.m_8127_();
            mc.f_91073_.m_104630_(ally.m_19879_());
            mc.f_91073_.m_104630_(enemy.m_19879_());
        }
    }

    @Test
    void anAllysTagIsTheirRankTitleAndCloudNameAndTheTankTheyDriveShowsItsIcon() {
        IntegratedGame host = TestGame.get();
        Minecraft mc = host.minecraft;
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        game.join(host.serverPlayer("Tester"), "Allies");
        ServerPlayer mate = host.joinOtherPlayer("TagMate");
        game.join(mate, "Allies");
        FDSTagCompound cloud = new FDSTagCompound();
        cloud.setString("username", "Mate");
        cloud.setInteger("exp", 2500);
        PlayerDataCache.getCloudData(mate.m_20148_()).readFrom(cloud);
        RemotePlayer remote = new RemotePlayer(mc.f_91073_, mate.m_36316_());
        remote.m_6021_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_() + 3);
        mc.f_91073_.m_104627_(remote.m_19879_(), remote);
        GameManager manager = GameManager.getInstance();
        manager.games.put("tags", game);
        manager.setGameId(game.getId());
        try {
            host.tick();
            assertEquals("Rank 3 Mate", mc.m_91290_().getShownNameTags().get(remote).getString());
            // Boarded, the mate's team drives the tank: the team sees the vehicle type's icon over it.
            ShermanTank tank = ModEntities.SHERMAN_TANK.get().m_20615_(mc.f_91073_);
            tank.m_6021_(remote.m_20185_(), remote.m_20186_(), remote.m_20189_() + 3);
            mc.f_91073_.m_104627_(tank.m_19879_(), tank);
            remote.m_20329_(tank);
            tank.updateDriverId();
            RenderSystem.m_157456_(0, null);
            mc.renderFrame(1.0F);
            remote.m_8127_();
            mc.f_91073_.m_104630_(tank.m_19879_());
            assertEquals(SoldaFen.resourceLocation("textures/gui/game/vehicle/" + tank.getSpec().typeName + ".png"), RenderSystem.getShaderTexture(0));
        } finally {
            manager.games.remove("tags");
            manager.setGameId(null);
            mc.f_91073_.m_104630_(remote.m_19879_());
            host.leave(mate);
        }
    }

    private static BotEntity bot(Minecraft mc, String team, double ahead) {
        BotEntity bot = ModEntities.BOT_ENTITY.get().m_20615_(mc.f_91073_);
        bot.setTeamName(team);
        bot.m_6021_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_() + ahead);
        mc.f_91073_.m_104627_(bot.m_19879_(), bot);
        return bot;
    }
}
