package bf.prompt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import app.gui.scroll.ScrollList;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ArchiveScreenTest {

    /** The archive shows its text's lines, fades in over ten ticks, and Return goes back. */
    @Test
    void archiveShowsItsLinesAndReturns() {
        Minecraft minecraft = TestGame.get().minecraft;
        BaseScreen parent = new BaseScreen(Component.m_237113_("parent")) { };
        ArchiveScreen archive = new ArchiveScreen(parent, "convoy");
        minecraft.m_91152_(archive);
        assertEquals(2, ((ScrollList) archive.widgets.get(0)).getEntryCount());
        for (int i = 0; i < 12; i++) archive.m_86600_();
        assertEquals(1.0F, archive.alpha);
        ScreenInput.click(archive, "Return");
        assertSame(parent, minecraft.f_91080_);
    }
}
