package bf.menu;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.client.ClientManager;

import host.IntegratedGame;

import org.junit.jupiter.api.Test;

class LobbyScreenTest {

    /** With an anti-cheat finding the lobby shows its notice instead of its widgets; its tab bar opens the other tabs. */
    @Test
    void aFindingHidesTheLobbyWidgetsAndTheTabBarOpensTheEvents() {
        IntegratedGame host = TestGame.get();
        // The runtime checks run each tick; the thread scan flags a thread of a class outside its allowed packages.
        Thread outsider = new Outsider();
        outsider.start();
        host.tick();
        outsider.interrupt();
        assertTrue(ClientManager.isCheatDetected());
        LobbyScreen lobby = new LobbyScreen();
        host.minecraft.m_91152_(lobby);
        assertNull(lobby.menuButton);
        assertTrue(lobby.widgets.stream().noneMatch(w -> w instanceof bf.player.LobbyButton));
        ScreenInput.click(lobby, "BF.SCREEN.MENU.EVENTS");
        assertInstanceOf(EventsScreen.class, host.minecraft.f_91080_);
        host.minecraft.m_91152_(null);
    }

    /** A thread class of a package the thread scan does not allow. */
    private static final class Outsider extends Thread {
        @Override
        public void run() {
            try {
                Thread.sleep(10_000);
            } catch (InterruptedException e) {
                // let go
            }
        }
    }
}
