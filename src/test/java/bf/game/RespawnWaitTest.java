package bf.game;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bf.network.InteractPacket;
import bf.network.NetworkHandler;
import bf.point.SpawnPoint;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModItems;

import host.IntegratedGame;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A Team Deathmatch player shot dead waits, then comes back at his team's spawn. */
class RespawnWaitTest {
    private final IntegratedGame host = TestGame.get();
    private final ServerPlayer me = host.serverPlayer("Tester");
    private ServerPlayer bob;
    private GameSession<?, ?, ?, ?> game;

    @BeforeEach
    void startTheMatchAndShootBob() {
        bob = host.joinOtherPlayer("Bob" + System.nanoTime() % 100000);
        game = GameManager.getInstance().addGame(bob.m_6302_(), "tdm", "Donner");
        game.join(me);
        game.join(bob);
        game.getGameMode().getTeam(me).getSpawns().add(new SpawnPoint(300, 100, 300));
        game.getGameMode().getTeam(bob).getSpawns().add(new SpawnPoint(300, 100, 305));
        Ticks.steps(game, me.m_9236_(), 1 + 17);
        assertEquals(GameState.GAME, game.getState());
        PlayerUtil.setStat(game, bob, StatKeys.SPAWN_PROTECTION, 0);
        me.f_19797_ = 21; // past the first second, when AttackHandler refuses a new player's hits
        me.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.gun_springfield.get()));
        bob.m_6021_(300, 100, 310);
        shootBob();
        assertEquals(1, PlayerUtil.getStat(game, me, StatKeys.KILLS));
    }

    private void shootBob() {
        NetworkHandler.sendToServer(new InteractPacket(bob.m_19879_(), false, 0, bob.m_20182_(), System.currentTimeMillis(), Direction.UP));
        host.tick();
    }

    @AfterEach
    void leave() {
        game.stop();
        GameManager.getInstance().games.remove(game.getName());
        host.leave(bob);
        PlayerDataCache.getPlayerData(me).setFrozen(false);
    }

    @Test
    void afterTheWaitBobIsAtHisTeamsSpawnAndStaysThere() {
        for (int i = 0; i <= PlayerUtil.RESPAWN_TICKS + 2; i++) host.tick();
        assertEquals(305.0, bob.m_20189_());
        // A death with no killer, such as a fall's, waits and comes back the same way.
        bob.m_6021_(300, 100, 320);
        PlayerUtil.setStat(game, bob, StatKeys.SPAWN_PROTECTION, 0);
        bob.m_6469_(DamageSource.f_19315_, 100);
        assertEquals(1, PlayerUtil.getStat(game, bob, StatKeys.DEAD));
        for (int i = 0; i <= PlayerUtil.RESPAWN_TICKS + 2; i++) host.tick();
        assertEquals(305.0, bob.m_20189_());
    }

    @Test
    void aShotWhileBobWaitsHurtsNothingAndCountsNothing() {
        for (int i = 0; i < 40; i++) host.tick(); // the match's phase lets players move each second
        shootBob();
        bob.m_6469_(new EntityDamageSource("player", me), 100); // a knife's or a fist's hit
        assertEquals(20F, bob.m_21223_());
        assertEquals(1, PlayerUtil.getStat(game, me, StatKeys.KILLS));
        assertEquals(1, game.getGameMode().getTeam(me).getStat(StatKeys.SCORE));
    }
}
