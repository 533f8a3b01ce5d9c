package app.clienthooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.network.NetworkHandler;
import bf.network.TracerPacket;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModSounds;

import host.IntegratedGame;

import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ClientTickSystemTest {

    @Test
    void aBulletFlyingPastSnapsByThePlayerAndIsDroppedAtItsEnd() {
        IntegratedGame host = TestGame.get();
        Vec3 eyes = host.minecraft.f_91074_.m_20182_();
        NetworkHandler.sendToPlayer(new TracerPacket(-1, eyes.m_82520_(-30, 0, 1), eyes.m_82520_(30, 0, 1)), host.serverPlayer("Tester"));
        host.tick();
        assertEquals(1, ClientTickHandler.entries.size());
        RenderOverlayHandler.lean = 0.0F;
        int passes = host.minecraft.f_91073_.getPlayedSounds().size();
        for (int i = 0; i < 10; i++) host.tick();
        assertTrue(ClientTickHandler.entries.isEmpty(), "gone within 5 blocks of its end");
        assertEquals(ModSounds.SOUND_ITEM_GUN_BULLET_PASS.get(), host.minecraft.f_91073_.getPlayedSounds().get(passes).sound());
        assertTrue(RenderOverlayHandler.lean > 0.0F, "the snap leans the view");
    }
}
