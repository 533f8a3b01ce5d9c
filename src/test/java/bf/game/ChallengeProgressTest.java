package bf.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.achievement.Achievements;
import bf.dailychallenge.Challenge;
import bf.dailychallenge.GunKillChallenge;
import bf.dailychallenge.KillCountChallenge;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModItems;
import com.cyvovia.soldafen.server.ServerCloudSession;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.ExampleHost;
import host.IntegratedGame;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class ChallengeProgressTest {

    private static boolean cloudGot(IntegratedGame host, String start) {
        return host.cloud.received.stream().anyMatch(line -> line.startsWith(start));
    }

    @Test
    void aKillCountsTowardsTheKillersFittingChallenges() throws InterruptedException {
        IntegratedGame host = TestGame.get();
        Ticks.until(host, () -> ServerCloudSession.getInstance().isOnline());
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().addGame("challenges", "tdm", "Donner");
        ServerPlayer kai = host.joinOtherPlayer("Kai");
        ServerPlayer kim = host.joinOtherPlayer("Kim");
        assertTrue(game.join(kai) && game.join(kim));
        Level level = host.server.m_129783_();
        Ticks.steps(game, level, 2);
        game.getTimer().setTicksLeft(0);
        Ticks.steps(game, level, 1);
        assertEquals(GameState.GAME, game.getState());

        ObjectList<Challenge> challenges = PlayerDataCache.getCloudData(kai).getDailyChallenges();
        challenges.add(new GunKillChallenge("gun_melon_cannon", 1));
        challenges.add(new GunKillChallenge("grenade_frag_mk2", 1));
        challenges.add(new KillCountChallenge(2));
        kai.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.gun_melon_cannon.get()));
        kai.f_19797_ = 100;
        PlayerUtil.setStat(game, kim, bf.stat.StatKeys.SPAWN_PROTECTION, 0);
        kim.m_6469_(DamageSource.m_19373_(kai), Float.MAX_VALUE);

        assertEquals(1, PlayerUtil.getStat(game, kai.m_20148_(), bf.stat.StatKeys.KILLS));
        assertTrue(challenges.get(0).isComplete());
        assertFalse(challenges.get(1).isComplete(), "not the gun of the kill");
        assertEquals("bf.dailychallenge.kills.description(2, 1, 2)", ExampleHost.text(challenges.get(2).getDescription()));
        Ticks.until(host, () -> cloudGot(host, "PlayerStatusPacket " + kai.m_20148_() + " dailychallenge 0 kills"));
        GameManager.getInstance().games.remove("challenges");
    }

    @Test
    void onlyTheWinnersGetTheModesAchievement() throws InterruptedException {
        IntegratedGame host = TestGame.get();
        Ticks.until(host, () -> ServerCloudSession.getInstance().isOnline());
        TeamDeathmatchMode game = (TeamDeathmatchMode) GameManager.getInstance().addGame("won", "tdm", "Donner");
        ServerPlayer wyn = host.joinOtherPlayer("Wyn");
        ServerPlayer lou = host.joinOtherPlayer("Lou");
        assertTrue(game.join(wyn) && game.join(lou));
        game.addResults(game.getGameMode().getTeam(wyn), game.getGameMode().getPlayers());
        Ticks.until(host, () -> cloudGot(host, "PlayerStatusPacket " + lou.m_20148_() + " loss"));
        assertTrue(cloudGot(host, "PlayerStatusPacket " + wyn.m_20148_() + " achievement " + Achievements.TDM_KILLER.getId()));
        assertFalse(cloudGot(host, "PlayerStatusPacket " + lou.m_20148_() + " achievement"));
        GameManager.getInstance().games.remove("won");
    }
}
