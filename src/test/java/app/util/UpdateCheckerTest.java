package app.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.toast.MessageType;

import bf.toast.MessageToast;

import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import org.junit.jupiter.api.Test;

/**
 * The update check SoldaFen ticks on the client, asking the update host stand-in on this machine.
 */
class UpdateCheckerTest {

    /** Enough ticks for one more check (one every 6000 ticks), then time for its thread. */
    private static void untilNextCheck(IntegratedGame game) throws InterruptedException {
        for (int i = 0; i < 6100; i++) {
            game.tick();
        }
        Thread.sleep(300);
        game.tick();
    }

    private static boolean updateToastShown(IntegratedGame game) {
        return game.minecraft.m_91300_().getShown().stream()
                .anyMatch(t -> t instanceof MessageToast m && m.getStyle() == MessageType.MOD_UPDATE_NOTIFICATION);
    }

    @Test
    void onlyAnotherVersionShowsTheUpdateToast() throws InterruptedException {
        IntegratedGame game = TestGame.get();
        assertNotNull(game.updateServer, "port 8001 is taken");
        game.updateServer.setVersion("0.1.6.2a");
        untilNextCheck(game);
        assertFalse(UpdateChecker.isUpdateAvailable());
        assertFalse(updateToastShown(game));

        game.updateServer.setVersion("0.1.7");
        untilNextCheck(game);
        assertTrue(UpdateChecker.isUpdateAvailable());
        assertTrue(updateToastShown(game));
    }
}
