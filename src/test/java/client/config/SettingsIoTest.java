package client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.client.ClientManager;

import host.IntegratedGame;

import java.io.File;

import org.junit.jupiter.api.Test;

class SettingsIoTest {

    /** A changed setting is written to the settings file on the next client tick and read back from it. */
    @Test
    void changedSettingSavedOnTickAndLoaded() {
        IntegratedGame host = TestGame.get();
        Setting hotbar = ClientConfig.HIDE_HOTBAR;
        boolean before = hotbar.isEnabled();
        hotbar.click(host.minecraft, null, 0);
        host.tick();
        assertFalse(ClientConfig.dirty);
        assertTrue(new File(ClientManager.getInstance().getDataDirectory() + "client/settings").isFile());
        hotbar.click(host.minecraft, null, 0);
        SettingsIo.loadAll();
        assertEquals(!before, hotbar.isEnabled());
        hotbar.click(host.minecraft, null, 0);
        SettingsIo.saveAll();
    }
}
