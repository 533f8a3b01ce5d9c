package bf.prompt;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.menu.LobbyScreen;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class LoginScreenTest {

    /** Proceed leaves the connecting screen for the lobby, and is remembered. */
    @Test
    void proceedOpensTheLobby() {
        Minecraft minecraft = TestGame.get().minecraft;
        LoginScreen login = new LoginScreen();
        minecraft.m_91152_(login);
        login.m_86600_();
        ScreenInput.click(login, "bf.menu.login.button.proceed");
        assertInstanceOf(LobbyScreen.class, minecraft.f_91080_);
        assertTrue(LoginScreen.hasProceeded());
    }
}
