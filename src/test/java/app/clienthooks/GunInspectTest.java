package app.clienthooks;

import static org.junit.jupiter.api.Assertions.assertTrue;

import app.clienttick.GunAnimationTicker;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModItems;

import host.IntegratedGame;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The inspect key the mod registers: held with a gun in hand the gun is inspected (the view tips up); with an empty hand it eases back. */
class GunInspectTest {

    @Test
    void theInspectKeyInspectsOnlyAGunInHand() {
        IntegratedGame host = TestGame.get();
        host.minecraft.f_91074_.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.gun_thompson.get()));
        host.key("key.bf.gun.inspect", true);
        try {
            for (int i = 0; i < 10; i++) host.tick();
            assertTrue(GunAnimationTicker.inspectProgress > 0.75F);
            host.minecraft.f_91074_.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            for (int i = 0; i < 10; i++) host.tick();
            assertTrue(GunAnimationTicker.inspectProgress < 0.25F);
        } finally {
            host.key("key.bf.gun.inspect", false);
            host.minecraft.f_91074_.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }
}
