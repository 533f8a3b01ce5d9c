package app.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bf.entity.AnimatedEntity;
import bf.game.GameManager;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModEntities;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Knockback as the host fires Forge's knockback event: animated mobs and players in a game stand firm. */
class KnockbackHandlerTest {
    private final IntegratedGame host = TestGame.get();

    @Test
    void animatedMobsStandFirmAndPlayersOutsideAGameArePushed() {
        ServerPlayer player = host.joinOtherPlayer("Kb" + System.nanoTime() % 100000);
        AnimatedEntity mob = ModEntities.ANIMATED_ENTITY.get().m_20615_(player.f_19853_);
        mob.m_147240_(0.4, 1.0, 0.0);
        assertEquals(Vec3.f_82478_, mob.m_20184_());
        player.m_20256_(Vec3.f_82478_);
        player.m_147240_(0.4, 1.0, 0.0);
        assertEquals(-0.4, player.m_20184_().f_82479_, 1e-6);
    }

    @Test
    void playersInAGameAreNotPushed() {
        ServerPlayer player = host.joinOtherPlayer("Kg" + System.nanoTime() % 100000);
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        game.setName("knock" + System.nanoTime() % 100000);
        game.join(player, "Allies");
        GameManager.getInstance().games.put(game.getName(), game);
        try {
            player.m_20256_(Vec3.f_82478_);
            player.m_147240_(0.4, 1.0, 0.0);
            assertEquals(Vec3.f_82478_, player.m_20184_());
        } finally {
            GameManager.getInstance().games.remove(game.getName());
        }
    }
}
