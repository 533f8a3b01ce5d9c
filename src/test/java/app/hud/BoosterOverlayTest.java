package app.hud;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.menu.StoreScreen;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;

import host.IntegratedGame;

import net.minecraft.ChatFormatting;

import org.junit.jupiter.api.Test;

/**
 * The booster counter over a menu tab's header lists the boosters of the cloud profile on hover.
 */
class BoosterOverlayTest {

    @Test
    void hoveringTheCounterListsTheProfileBoosters() {
        IntegratedGame host = TestGame.get();
        FDSTagCompound booster = new FDSTagCompound("booster0");
        booster.setString("name", "emeralds x2");
        booster.setInteger("remaining", 12);
        booster.setInteger("duration", 30);
        FDSTagCompound boosters = new FDSTagCompound("boosters");
        boosters.setInteger("count", 1);
        boosters.setTagCompound("booster0", booster);
        FDSTagCompound profile = new FDSTagCompound("playerdata");
        profile.setTagCompound("boosters", boosters);
        PlayerDataCache.getCloudData(host.minecraft).readFrom(profile);

        StoreScreen screen = new StoreScreen();
        host.minecraft.m_91152_(screen);
        String line = "Booster EMERALDS X2 - 12m/30m";
        host.minecraft.f_91062_.drawn.clear();
        screen.m_6305_(new PoseStack(), 0, 100, 1.0F);
        assertFalse(host.minecraft.f_91062_.drawn.stream().anyMatch(text -> ChatFormatting.m_126649_(text).equals(line)));
        screen.m_6305_(new PoseStack(), screen.f_96543_ - 90, 5, 1.0F);
        assertTrue(host.minecraft.f_91062_.drawn.stream().anyMatch(text -> ChatFormatting.m_126649_(text).equals(line)));
    }
}
