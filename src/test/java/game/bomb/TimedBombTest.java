package game.bomb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.game.command.Game;

import bf.game.GameManager;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.cyvovia.soldafen.common.registry.ModItems;
import com.cyvovia.soldafen.common.registry.ModSounds;

import host.IntegratedGame;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class TimedBombTest {

    @Test
    void plantedBombFallsCountsDownAndGoesOffOnceADisarmedOneIsRemoved() {
        IntegratedGame host = TestGame.get();
        Level level = host.server.m_129783_();
        ServerPlayer owner = host.joinOtherPlayer("Bomber");
        ServerPlayer near = host.joinOtherPlayer("Nearby");
        level.m_46597_(new BlockPos(100, 64, 100), Blocks.f_50166_.m_49966_());
        owner.m_6021_(100.5, 65, 100.5);
        near.m_6021_(103.5, 65, 100.5);
        Game game = new Game();
        TimedBomb bomb = plant(level, game, owner);
        TimedBomb dud = plant(level, game, owner);
        dud.m_6021_(300, 65, 300);
        dud.disarm();
        long booms = explosions(level);
        for (int i = 0; i < Game.BOMB_FUSE - 1; i++) host.tick();
        assertEquals(65.0, bomb.m_20186_(), 1.0E-6, "fell onto the block");
        assertTrue(dud.m_213877_() && dud.isExpired());
        assertTrue(near.m_6084_());
        host.tick();
        assertFalse(near.m_6084_());
        assertTrue(owner.m_6084_(), "AttackHandler refuses a player's own non-grenade blast");
        assertTrue(bomb.m_213877_());
        host.tick();
        assertEquals(1, explosions(level) - booms, "one bomb went off, once");
    }

    /** The defuse kit, used on the client near a bomb of the player's game, disarms it; a bomb out of reach stays armed. */
    @Test
    void theKitDisarmsABombInReachOfTheDefuser() {
        IntegratedGame host = TestGame.get();
        Level level = host.server.m_129783_();
        ServerPlayer defuser = host.serverPlayer("Tester");
        Game game = new Game();
        game.setName("defuse");
        game.join(defuser);
        GameManager.getInstance().games.put(game.getName(), game);
        TimedBomb near = plant(level, game, defuser);
        TimedBomb far = plant(level, game, defuser);
        near.m_6021_(500.5, 65, 500.5);
        defuser.m_6021_(501.5, 65, 500.5);
        far.m_6021_(510.5, 65, 500.5);
        new ItemStack(ModItems.equipment_item_defuse_kit.get()).m_41682_(host.minecraft.f_91073_, host.minecraft.f_91074_, InteractionHand.MAIN_HAND);
        GameManager.getInstance().games.remove(game.getName());
        assertTrue(near.isExpired());
        assertFalse(far.isExpired());
        far.m_146870_();
    }

    private static TimedBomb plant(Level level, Game game, ServerPlayer owner) {
        TimedBomb bomb = ModEntities.TIMED_BOMB_ENTITY.get().m_20615_(level);
        bomb.m_6021_(100.5, 67, 100.5);
        bomb.setUp(game, owner);
        level.m_7967_(bomb);
        return bomb;
    }

    private static long explosions(Level level) {
        return level.getPlayedSounds().stream().filter(s -> s.sound() == ModSounds.SOUND_ITEM_BOMB_EXPLODE.get()).count();
    }
}
