package bf.grenade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.entity.DeployableEntity;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.cyvovia.soldafen.common.registry.ModItems;
import com.cyvovia.soldafen.common.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class DeployableItemTest {

    @Test
    void aGivenGrenadeSelectedAndRightClickedIsUsedOnTheClientThenThrownByTheServer() {
        var game = TestGame.get();
        var player = game.serverPlayer("Tester");
        player.m_150109_().m_6211_();
        player.m_6021_(0, 100, 0);
        game.chat("/give Tester bf:grenade_frag_mk2 2");
        game.tick();
        game.slot(1);
        game.use();
        assertEquals(1, game.minecraft.f_91074_.m_21205_().m_41613_(), "the client's use took one");
        assertEquals(1, player.m_21205_().m_41613_(), "and the server's");
        var thrown = player.m_9236_().m_45976_(DeployableEntity.class, player.m_20191_().m_82377_(3, 3, 3));
        assertEquals(1, thrown.size());
        thrown.get(0).m_146870_();
    }

    @Test
    void thrownGrenadeGoesOffOnceAtTheFuseHurtingAndTakingNearbyDeployablesWithIt() {
        var game = TestGame.get();
        var player = game.serverPlayer("Tester");
        var level = player.m_9236_();
        player.m_6034_(0, 100, 0);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.grenade_frag_mk2.get(), 2));

        player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        DeployableEntity grenade = level.m_45976_(DeployableEntity.class, player.m_20191_().m_82377_(3, 3, 3)).get(0);
        assertEquals(DeployableType.FRAG, grenade.getDeployableType());

        // A smoke grenade lying next to it when the frag goes off goes off with it, long before its own fuse.
        DeployableEntity smoke = ModEntities.SMOKE_GRENADE_ENTITY.get().m_20615_(level);
        level.m_7967_(smoke);
        for (int i = 0; i < DeployableEntity.FUSE_TICKS - 1; i++) {
            smoke.m_6034_(grenade.m_20185_(), grenade.m_20186_(), grenade.m_20189_());
            smoke.f_19797_ = 0;
            level.tick();
            assertFalse(grenade.hasExploded());
        }
        smoke.m_6034_(grenade.m_20185_(), grenade.m_20186_(), grenade.m_20189_());
        LivingEntity bystander = new LivingEntity(new EntityType<LivingEntity>((type, l) -> null), level) { };
        bystander.m_6034_(grenade.m_20185_() + 2, grenade.m_20186_(), grenade.m_20189_());
        level.m_7967_(bystander);
        net.minecraft.core.BlockPos glass = grenade.m_20183_().m_7494_();
        var glassBlock = new net.minecraft.world.level.block.GlassBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_60939_(net.minecraft.world.level.material.Material.f_76279_));
        level.m_46597_(glass, glassBlock.m_49966_());
        int particles = game.minecraft.f_91061_.getParticles().size();
        level.tick();
        assertTrue(grenade.hasExploded() && grenade.m_213877_());
        assertTrue(game.minecraft.f_91061_.getParticles().size() > particles, "the blast is shown to the players");
        assertTrue(level.m_8055_(glass).m_60734_() == glassBlock, "no game lets it break the glass");
        level.m_46597_(glass, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_());
        assertTrue(smoke.hasExploded());
        assertTrue(bystander.m_21223_() < bystander.m_21233_());
    }

    /** The last grenade of the stack, its hand emptied by the throw, still kills in the grenade's name. */
    @Test
    void theLastGrenadeOfAStackKillsInTheGrenadesName() {
        var game = TestGame.get();
        var thrower = game.joinOtherPlayer("LastThrow");
        var victim = game.joinOtherPlayer("LastVictim");
        thrower.m_6034_(1200, 100, 1200);
        thrower.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.grenade_frag_mk2.get()));
        thrower.m_21120_(InteractionHand.MAIN_HAND).m_41682_(thrower.f_19853_, thrower, InteractionHand.MAIN_HAND);
        assertTrue(thrower.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        DeployableEntity grenade = thrower.f_19853_.m_45976_(DeployableEntity.class, thrower.m_20191_().m_82377_(3, 3, 3)).get(0);
        thrower.m_6034_(1240, 100, 1200);
        while (!grenade.hasExploded()) {
            victim.m_6034_(grenade.m_20185_() + 1, grenade.m_20186_(), grenade.m_20189_());
            game.tick();
        }
        game.tick();
        var messages = game.minecraft.f_91065_.m_93076_().getMessages();
        var death = (net.minecraft.network.chat.MutableComponent) messages.get(messages.size() - 1);
        assertEquals("item.bf.grenade_frag_mk2", ((net.minecraft.network.chat.Component) death.getArgs()[2]).getString());
    }

    /** Flash grenades thrown at the player's feet: the one going off beside the player blinds its client (the blind sound), the one the player has left does not. */
    @Test
    void aFlashBlindsThePlayerInItsRangeAndNotOneFarOff() {
        var game = TestGame.get();
        var player = game.serverPlayer("Tester");
        var level = player.m_9236_();
        level.m_46597_(new BlockPos(300, 99, 300), Blocks.f_50069_.m_49966_());
        player.m_146926_(90.0F);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.grenade_flashbang.get(), 2));
        long heard = blinds(game);
        for (double away : new double[] {0.0, DeployableEntity.FLASH_RANGE + 4.0}) {
            player.m_6034_(300.5, 100, 300.5);
            player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, player, InteractionHand.MAIN_HAND);
            player.m_6034_(300.5 + away, 100, 300.5);
            for (int i = 0; i <= DeployableEntity.FUSE_TICKS; i++) level.tick();
        }
        player.m_146926_(0.0F);
        assertEquals(1, blinds(game) - heard);
    }

    private static long blinds(host.IntegratedGame game) {
        return game.soundEngine.getPlayed().stream().filter(s -> s.m_7904_().equals(ModSounds.SOUND_ITEM_GRENADE_FLASH_BLIND.get().m_11660_())).count();
    }
}

