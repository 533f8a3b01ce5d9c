package bf.punish;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.staff.StaffPunishMenu;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import host.IntegratedGame;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class PunishScreenTest {

    /** A malformed UUID is refused; a valid one opens the punish menu, which wants a reason before a duration sends the punishment to the cloud. */
    @Test
    void uuidOpensMenuThatNeedsAReason() {
        IntegratedGame game = TestGame.get();
        Minecraft minecraft = game.minecraft;
        Ticks.until(game, () -> "Tester".equals(PlayerDataCache.getCloudData(minecraft).getUsername()));
        PunishScreen prompt = new PunishScreen(null);
        minecraft.m_91152_(prompt);
        prompt.textField.m_94144_("12-34");
        ScreenInput.click(prompt, "bf.message.confirm");
        assertTrue(prompt.isRefused());
        assertSame(prompt, minecraft.f_91080_);
        prompt.textField.m_94144_(minecraft.m_91094_().m_240411_().toString());
        ScreenInput.click(prompt, "bf.message.confirm");
        StaffPunishMenu menu = assertInstanceOf(StaffPunishMenu.class, minecraft.f_91080_);
        ScreenInput.click(menu, "30m");
        assertTrue(menu.isRefused());
        menu.reasonField.m_94144_("Spawn camping");
        ScreenInput.click(menu, "30m");
        assertNull(minecraft.f_91080_);
        Ticks.until(game, () -> game.cloud.received.contains("PlayerPunishPacket Tester 30m Spawn camping"));
    }
}
