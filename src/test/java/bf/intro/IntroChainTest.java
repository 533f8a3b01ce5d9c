package bf.intro;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.menu.LobbyScreen;
import bf.prompt.LoginScreen;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;

/**
 * The title screen is replaced by the intro chain (WW2 slides, logo, studio), which ends in the
 * cloud login screen, whose proceed opens the lobby; once the intro has run and proceed has been
 * clicked, the title screen opens the lobby at once.
 */
class IntroChainTest {

    @Test
    void titleScreenPlaysTheIntroThenTheLoginScreenOpensTheLobby() {
        IntegratedGame host = TestGame.get();
        Minecraft minecraft = host.minecraft;
        SoldaFenIntroScreen.transitioned = false;
        minecraft.m_91152_(new TitleScreen());
        assertInstanceOf(Ww2IntroScreen.class, minecraft.f_91080_);
        assertTrue(host.soundEngine.m_120305_(IntroScreen.ww2Sound));
        ScreenInput.click(minecraft.f_91080_, "bf.message.skip");
        assertFalse(host.soundEngine.m_120305_(IntroScreen.ww2Sound), "skipping stops the slides' music");

        // The logo fades in and out on its own, then hands over to the studio intro.
        SoldaFenIntroScreen logo = assertInstanceOf(SoldaFenIntroScreen.class, minecraft.f_91080_);
        for (int i = 0; i < 400 && minecraft.f_91080_ == logo; i++) {
            logo.m_86600_();
        }
        assertInstanceOf(StudioIntroScreen.class, minecraft.f_91080_);
        assertTrue(SoldaFenIntroScreen.transitioned);
        ScreenInput.click(minecraft.f_91080_, "bf.message.skip");
        assertInstanceOf(LoginScreen.class, minecraft.f_91080_, "the cloud login screen first");
        minecraft.m_91152_(new TitleScreen());
        LoginScreen login = assertInstanceOf(LoginScreen.class, minecraft.f_91080_, "until its proceed is clicked");
        login.m_86600_();
        ScreenInput.click(login, "bf.menu.login.button.proceed");
        assertInstanceOf(LobbyScreen.class, minecraft.f_91080_);

        minecraft.m_91152_(new TitleScreen());
        assertInstanceOf(LobbyScreen.class, minecraft.f_91080_);
        minecraft.m_91152_(null);
    }
}
