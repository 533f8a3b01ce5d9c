package app.projectile;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.entity.DeployableEntity;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class MolotovTest {

    @Test
    void fireBurnsForEightyTicksHurtingNeighboursAndDisablingDeployables() {
        var level = TestGame.get().serverPlayer("Tester").m_9236_();
        level.m_46597_(new BlockPos(50, 99, 50), Blocks.f_50069_.m_49966_());
        Molotov fire = ModEntities.FLAME_THROWER_FIRE.get().m_20615_(level);
        fire.m_6034_(50.5, 100, 50.5);
        DeployableEntity grenade = ModEntities.FRAG_GRENADE_ENTITY.get().m_20615_(level);
        grenade.m_6034_(50.5, 100, 50.5);
        LivingEntity victim = new LivingEntity(new EntityType<LivingEntity>((type, l) -> null), level) { };
        victim.m_6034_(52, 100, 50.5);
        level.m_7967_(fire);
        level.m_7967_(grenade);
        level.m_7967_(victim);

        for (int tick = 1; tick <= 80; tick++) {
            level.tick();
            assertFalse(fire.m_213877_(), "gone at tick " + tick);
        }
        level.tick();
        assertTrue(fire.m_213877_());
        assertTrue(grenade.isDisabled());
        assertTrue(victim.m_21223_() < victim.m_21233_());
    }

    @Test
    void aFallingFireBouncesOffTheGroundUnlessItSticks() {
        var level = TestGame.get().serverPlayer("Tester").m_9236_();
        level.m_46597_(new BlockPos(60, 99, 60), Blocks.f_50069_.m_49966_());
        Molotov fire = ModEntities.FLAME_THROWER_FIRE.get().m_20615_(level);
        fire.m_6034_(60.5, 100.2, 60.5);
        fire.m_20334_(0, -1, 0);
        level.m_7967_(fire);
        level.tick();
        assertTrue(fire.stuck || fire.m_20184_().f_82480_ > 0, "moving up again: " + fire.m_20184_());
        fire.m_146870_();
    }
}
