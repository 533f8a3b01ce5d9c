package bf.prompt;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class DisconnectScreenTest {

    /** The disconnect screen stays on Escape and its button returns to the screen it was given. */
    @Test
    void backButtonReturnsToParent() {
        TestGame.get();
        Minecraft minecraft = Minecraft.m_91087_();
        BaseScreen lobby = new BaseScreen(Component.m_237113_("lobby")) { };
        DisconnectScreen screen = new DisconnectScreen(lobby, Component.m_237113_("Connection lost"), Component.m_237113_("Timed out"));
        minecraft.m_91152_(screen);
        assertFalse(screen.m_6913_());
        minecraft.tick();
        ScreenInput.click(screen, "gui.toMenu");
        assertSame(lobby, minecraft.f_91080_);
    }
}
