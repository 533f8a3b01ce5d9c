package bf.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.dailychallenge.Challenge;
import bf.dailychallenge.GunKillChallenge;
import bf.dailychallenge.KillCountChallenge;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModItems;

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

    @Test
    void aKillCountsTowardsTheKillersFittingChallenges() {
        IntegratedGame host = TestGame.get();
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().addGame("challenges", "tdm", "Donner");
        ServerPlayer kai = host.joinOtherPlayer("Kai");
        ServerPlayer kim = host.joinOtherPlayer("Kim");
        assertTrue(game.join(kai) && game.join(kim));
        Level level = host.server.m_129783_();
        for (int i = 0; i < 2 * GameSession.TICKS_PER_STEP; i++) game.tick(level);
        game.getTimer().setTicksLeft(0);
        for (int i = 0; i < GameSession.TICKS_PER_STEP; i++) game.tick(level);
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
        GameManager.getInstance().games.remove("challenges");
    }
}
