package app.gadget;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModItems;

import host.IntegratedGame;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class AirStrikeRadioTest {

    /** Held and aimed at a block, the radio steps its strike type once per press of the button (the click sound); aimed at the sky it does nothing. */
    @Test
    void theHeldRadioCyclesOncePerPressOnlyWhileAimedAtABlock() {
        IntegratedGame host = TestGame.get();
        LocalPlayer player = host.minecraft.f_91074_;
        double x = player.m_20185_(), y = player.m_20186_(), z = player.m_20189_();
        player.m_7678_(0.5, 65, 0.5, 0.0F, 90.0F);
        host.minecraft.f_91073_.m_46597_(new BlockPos(0, 64, 0), Blocks.f_50069_.m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.equipment_item_radio.get()));
        long before = clicks(host);
        try {
            host.minecraft.f_91067_.setRightPressed(true);
            host.tick();
            host.tick();
            assertEquals(before + 1, clicks(host), "held down: one step");
            host.minecraft.f_91067_.setRightPressed(false);
            host.tick();
            player.m_146926_(-90.0F);
            host.minecraft.f_91067_.setRightPressed(true);
            host.tick();
            assertEquals(before + 1, clicks(host), "aimed at the sky: nothing");
        } finally {
            host.minecraft.f_91067_.setRightPressed(false);
            player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            player.m_7678_(x, y, z, 0.0F, 0.0F);
            host.tick();
        }
    }

    private static long clicks(IntegratedGame host) {
        return host.soundEngine.getPlayed().stream().filter(s -> s.m_7904_().equals(SoundEvents.f_12490_.m_11660_())).count();
    }
}
