package app.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.cyvovia.bflib.cloud.common.PopupType;
import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.client.ClientManager;

import host.IntegratedGame;

import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvents;

import org.junit.jupiter.api.Test;

class PopupScreenTest {

    /** A failed notice sounds the error and offers only OK; a Discord notice's button opens the community link. */
    @Test
    void aFailedNoticeSoundsTheErrorAndADiscordNoticeOpensItsLink() {
        IntegratedGame host = TestGame.get();
        Minecraft minecraft = host.minecraft;
        minecraft.m_91152_(null);
        ClientManager.showPopup("bf.cloud.popup.fail", "Nope", PopupType.FAIL);
        PopupScreen fail = assertInstanceOf(PopupScreen.class, minecraft.f_91080_);
        List<SoundInstance> played = host.soundEngine.getPlayed();
        assertEquals(SoundEvents.f_12209_.m_11660_(), played.get(played.size() - 1).m_7904_());
        assertEquals(1, fail.f_169369_.size());
        ScreenInput.click(fail, "bf.message.okay");
        assertNull(minecraft.f_91080_);

        ClientManager.showPopup("bf.cloud.popup.discord", "Join us", PopupType.DISCORD_LINK);
        ScreenInput.click(minecraft.f_91080_, "bf.cloud.popup.discord.button");
        List<String> opened = Util.getOpenedUris();
        assertEquals(PopupScreen.DISCORD_URL, opened.get(opened.size() - 1));
        minecraft.m_91152_(null);
    }
}
