package app.game.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.game.GameState;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;

import host.IntegratedGame;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class TroubleTownTest {

    @Test
    void spawnsRolesCorpseIdentifiedAndTheRoundEnds() {
        IntegratedGame host = TestGame.get();
        Level level = host.server.m_129783_();
        ServerPlayer me = host.serverPlayer("Tester");
        me.m_6021_(5.5, 64, 5.5);
        Game setup = (Game) com.cyvovia.soldafen.SoldaFen.getGameManager().createGame("ttt");
        for (String line : new String[]{"spawnadd", "spawnadd", "wpadd", "SpawnAdd"}) {
            setup.getCommandHandler().handleCommand(me, line.split(" "));
        }
        FDSTagCompound file = new FDSTagCompound("ttt");
        setup.writeExtraData(file);
        Game game = new Game();
        game.readExtraData(file);
        assertEquals(2, game.getArenaState().randomSpawns.size());
        assertEquals(1, game.weaponSpawns.size());

        for (String name : new String[]{"Tester", "Tia", "Tom", "Tod", "Tim"}) {
            ServerPlayer player = host.serverPlayer(name) != null ? host.serverPlayer(name) : host.joinOtherPlayer(name);
            assertTrue(game.join(player));
        }
        Ticks.steps(game, level, 1 + 17);
        assertEquals(GameState.GAME, game.getState());
        ObjectList<UUID> players = game.getGameMode().getPlayers();
        assertEquals(1, game.getPlayersWithRole(Role.TRAITOR, players).size());
        assertEquals(1, game.getPlayersWithRole(Role.DETECTIVE, players).size());
        assertEquals(3, game.getPlayersWithRole(Role.INNOCENT, players).size());

        UUID victimId = players.stream().filter(id -> !id.equals(me.m_20148_())).findFirst().orElseThrow();
        ServerPlayer victim = bf.game.PlayerUtil.getPlayer(victimId);
        victim.m_6021_(8.5, 64, 8.5);
        game.getGameMode().onPlayerKilled(victim, DamageSource.f_19318_, players);
        assertFalse(game.getGameMode().canInteractWithBlock(me, Blocks.f_50166_, victim.m_20183_().m_7495_()));
        assertTrue(game.corpses.get(0).isIdentified());
        host.tick();
        var chat = host.minecraft.f_91065_.m_93076_().getMessages();
        Component line = chat.get(chat.size() - 1);
        assertEquals(Component.m_237110_("bf.message.gamemode.ttt.murderinfo.discovered", "Tester", victim.m_6302_(),
                game.getTttPlayer(victimId).getDisplayName()).getString(), line.getString());

        for (UUID traitor : game.getPlayersWithRole(Role.TRAITOR, players)) {
            game.getGameMode().onPlayerKilled(bf.game.PlayerUtil.getPlayer(traitor), DamageSource.f_19318_, players);
        }
        Ticks.steps(game, level, 1);
        assertEquals(GameState.POST_GAME, game.getState(), "no traitor left: the innocents win");
    }
}
