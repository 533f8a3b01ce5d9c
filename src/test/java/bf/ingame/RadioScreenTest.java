package bf.ingame;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import host.IntegratedGame;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import soldafen.event.AbilityTypes.AirStrikeType;

class RadioScreenTest {

    /** Aimed at a solid block the radio offers the strike types and a pick closes it; aimed at the sky, or out of the fight, it closes. */
    @Test
    void radioNeedsATargetAndAPlayerInTheFight() {
        IntegratedGame host = TestGame.get();
        LocalPlayer player = host.minecraft.f_91074_;
        double x = player.m_20185_(), y = player.m_20186_(), z = player.m_20189_();
        float yaw = player.m_146908_(), pitch = player.m_146909_();
        player.m_7678_(0.5, 65, 0.5, 0.0F, 90.0F);
        host.tick();
        host.minecraft.f_91073_.m_46597_(new BlockPos(0, 64, 0), Blocks.f_50069_.m_49966_());
        RadioScreen radio = new RadioScreen();
        host.minecraft.m_91152_(radio);
        ScreenInput.click(radio, AirStrikeType.AIR_STRIKE.getTranslationKey());
        assertNull(host.minecraft.f_91080_);

        host.minecraft.m_91152_(radio = new RadioScreen());
        PlayerDataCache.getPlayerData(host.minecraft).setActive(true);
        radio.m_86600_();
        PlayerDataCache.getPlayerData(host.minecraft).setActive(false);
        assertNull(host.minecraft.f_91080_);

        player.m_146926_(-90.0F);
        host.minecraft.m_91152_(new RadioScreen());
        assertNull(host.minecraft.f_91080_);
        assertSame(player, host.minecraft.f_91074_);
        player.m_7678_(x, y, z, yaw, pitch);
        host.tick();
    }
}
