package app.clienthooks;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import bf.game.GameManager;
import bf.menu.LobbyScreen;
import bf.overlay2.CooldownTimers;
import bf.prompt.DisconnectScreen;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

/**
 * Screens replaced or held back as they open: the game menu and the inventory during a game, and
 * the mod's disconnect screen that leads back to the lobby.
 */
class ScreenOpenHandlerTest {

    @Test
    void inAGameThePauseMenuIsTheGameMenuAndTheInventoryStaysShut() {
        IntegratedGame host = TestGame.get();
        host.minecraft.m_91152_(null);
        GameManager.getInstance().setCurrentGame(host.minecraft, new TeamDeathmatchMode());
        try {
            host.minecraft.m_91152_(new PauseScreen(true));
            assertInstanceOf(CooldownTimers.class, host.minecraft.f_91080_);
            ScreenInput.click(host.minecraft.f_91080_, "menu.returnToGame");
            host.minecraft.m_91152_(new InventoryScreen(host.minecraft.f_91074_));
            assertNull(host.minecraft.f_91080_);
        } finally {
            GameManager.getInstance().setCurrentGame(host.minecraft, null);
        }
        host.minecraft.m_91152_(new InventoryScreen(host.minecraft.f_91074_));
        assertInstanceOf(InventoryScreen.class, host.minecraft.f_91080_);
        host.minecraft.m_91152_(null);
    }

    @Test
    void disconnectShowsTheReasonThenTheLobby() {
        IntegratedGame host = TestGame.get();
        host.minecraft.m_91152_(new DisconnectedScreen(null, Component.m_237113_("Connection lost"), Component.m_237113_("Timed out")));
        assertInstanceOf(DisconnectScreen.class, host.minecraft.f_91080_);
        ScreenInput.click(host.minecraft.f_91080_, "gui.toMenu");
        assertInstanceOf(LobbyScreen.class, host.minecraft.f_91080_);
        host.minecraft.m_91152_(null);
    }
}
