package app.clienthooks;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.client.ClientManager;

import host.IntegratedGame;

import net.minecraft.client.CameraType;

import org.junit.jupiter.api.Test;

/** The first-person hands: the game draws them as usual, but not while a camera path plays. */
class FirstPersonHandsTest {

    @Test
    void aPlayingCameraPathHidesTheHands() {
        IntegratedGame host = TestGame.get();
        host.minecraft.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        host.minecraft.render(1.0F);
        assertTrue(host.minecraft.f_91063_.vanillaHandDrawn);
        ClientManager.getInstance().getCameraPath().running = true;
        try {
            host.minecraft.render(1.0F);
            assertFalse(host.minecraft.f_91063_.vanillaHandDrawn);
        } finally {
            ClientManager.getInstance().getCameraPath().running = false;
        }
    }
}
