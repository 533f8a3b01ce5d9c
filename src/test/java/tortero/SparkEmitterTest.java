package tortero;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bf.prompt.BaseScreen;

import com.cyvovia.soldafen.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class SparkEmitterTest {

    /** A spark on a menu screen drifts up and is dropped once its hundred ticks of life are over. */
    @Test
    void sparkDiesAfterItsLifetime() {
        Minecraft minecraft = TestGame.get().minecraft;
        BaseScreen screen = new BaseScreen(Component.m_237113_("menu")) { };
        minecraft.m_91152_(screen);
        screen.addEmitter(minecraft, new SparkEmitter(100, 100).setScissor(0, 0, 50, 50));
        for (int i = 0; i < 100; i++) screen.m_86600_();
        assertEquals(1, screen.getEmitters().size());
        screen.m_86600_();
        assertEquals(0, screen.getEmitters().size());
    }
}
