package client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.popup.CommonPanel;

import bf.prompt.BaseScreen;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class SettingsTest {

    /** A text setting is changed through its edit panel; empty input is refused. */
    @Test
    void textSettingEditedInPanel() {
        TestGame.get();
        Minecraft minecraft = Minecraft.m_91087_();
        TextSetting tag = new TextSetting("bf.menu.settings.tag", "tag", "none", new SettingGroup("test"));
        BaseScreen settings = new BaseScreen(Component.m_237113_("settings")) { };
        minecraft.m_91152_(settings);
        tag.click(minecraft, settings, 0);
        CommonPanel panel = (CommonPanel) minecraft.f_91080_;
        panel.textField.m_94144_("");
        ScreenInput.click(panel, "bf.message.confirm");
        assertTrue(panel.isRefused());
        panel.textField.m_94144_("Red");
        ScreenInput.click(panel, "bf.message.confirm");
        assertEquals("Red", tag.getText());
        assertSame(settings, minecraft.f_91080_);
        FDSTagCompound saved = new FDSTagCompound("settings");
        tag.save(saved);
        tag.click(minecraft, settings, 1);
        tag.load(saved);
        assertEquals("Red", tag.getText());
        assertFalse(tag.isEnabled());
    }
}
