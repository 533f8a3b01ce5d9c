package app.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.clienthooks.CameraEffects;

import bf.entity.RocketEntity;
import bf.network.UseHeldItemPacket;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModItems;

import host.IntegratedGame;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

class GunItemUseTest {

    @Test
    void usingALauncherFiresItsRocketWhichGoesOffOnTheFirstBlockHit() {
        var player = TestGame.get().serverPlayer("Tester");
        var level = player.m_9236_();
        player.m_6034_(-100, 100, -100);
        player.m_146922_(0.0F);
        player.m_146926_(0.0F);
        level.m_46597_(new BlockPos(-100, 101, -85), Blocks.f_50069_.m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.gun_panzerfaust.get()));
        player.m_21205_().m_41784_().m_128405_("ammo", 1);
        var area = player.m_20191_().m_82377_(2, 2, 2);
        int before = level.m_45976_(RocketEntity.class, area).size();

        UseHeldItemPacket.handle(new UseHeldItemPacket(), () -> new NetworkEvent.Context(player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_SERVER));
        var fired = level.m_45976_(RocketEntity.class, area);
        assertEquals(before + 1, fired.size());
        assertEquals(0, GunItem.getAmmo(player.m_21205_()), "the shot spent the round");
        RocketEntity rocket = fired.get(fired.size() - 1);
        for (int i = 0; i < 20 && !rocket.hasExploded(); i++) {
            level.tick();
        }
        assertTrue(rocket.hasExploded() && rocket.m_213877_());
        assertTrue(rocket.m_20189_() < -85 && rocket.m_20189_() > -87);
    }

    @Test
    void theClientsShotAtAPlayersHeadThenBodyDealsTheHeadshotThenTheBodyDamageAndKicksTheView() {
        IntegratedGame host = TestGame.get();
        ServerPlayer shooter = host.serverPlayer("Tester");
        ServerPlayer target = host.joinOtherPlayer("Shot");
        GunItem mp40 = ModItems.gun_mp40.get();
        shooter.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(mp40));
        host.minecraft.f_91074_.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(mp40));
        host.chat("/tp Tester 300 100 300");
        host.chat("/tp Shot 300 100 305");
        host.look(0.0F, 0.0F);
        for (int i = 0; i < 21; i++) host.tick();
        GunItem.shotCooldown = 0;
        host.use();
        host.tick();
        assertEquals(20F - mp40.headshotDamage, target.m_21223_());
        assertTrue(CameraEffects.pitchShake < 0F && host.joinedReceived.contains("Shot got TracerPacket"));
        target.m_21153_(20F);
        host.look(0.0F, 10.0F);
        for (int i = 0; i < mp40.fireRate; i++) host.tick();
        host.use();
        host.tick();
        assertEquals(20F - mp40.baseDamage, target.m_21223_());
        for (int i = 0; i < mp40.fireRate; i++) host.tick();
        host.leave(target);
    }

    @Test
    void aGunFiredThenLeftInAnotherSlotIsNoLongerInUseOnceTheShotIsOver() {
        IntegratedGame host = TestGame.get();
        var inventory = host.minecraft.f_91074_.m_150109_();
        GunItem mp40 = ModItems.gun_mp40.get();
        ItemStack fired = new ItemStack(mp40);
        inventory.m_6836_(0, fired);
        inventory.m_6836_(1, new ItemStack(mp40));
        host.slot(1);
        GunItem.shotCooldown = 0;
        host.use();
        assertTrue(GunItem.isInUse(fired));
        host.slot(2);
        for (int i = 0; i <= mp40.fireRate; i++) host.tick();
        assertFalse(GunItem.isInUse(fired));
        host.slot(1);
        inventory.m_6836_(0, ItemStack.f_41583_);
        inventory.m_6836_(1, ItemStack.f_41583_);
    }
}
