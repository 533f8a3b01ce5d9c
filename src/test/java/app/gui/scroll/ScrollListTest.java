package app.gui.scroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import bf.prompt.BaseScreen;
import bf.textpanel.ScrollEntry;

import com.cyvovia.soldafen.TestGame;

import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ScrollListTest {

    /** News markup: comments dropped, a link line opens its URL when clicked on the open screen. */
    @Test
    void markupLinesAndLinkClick() {
        TestGame.get();
        Minecraft minecraft = Minecraft.m_91087_();
        BaseScreen screen = new BaseScreen(Component.m_237113_("news")) { };
        minecraft.m_91152_(screen);
        VerticalScrollList list = screen.addScrollList(new VerticalScrollList(0, 0, 200, 100, screen));
        list.setLines(List.of("// hidden", "<link>Store<>https://store.example/", "<image>a.png<>20<>10", "<s>small print"));
        list.tick(minecraft);

        assertEquals(3, list.getEntryCount());
        ScrollEntry image = list.getEntries().get(1);
        assertFalse(image.isClickable());
        ScrollEntry link = list.getEntries().get(0);
        screen.m_6375_(link.x + 1, link.y + 1, 0);
        List<String> opened = Util.getOpenedUris();
        assertEquals("https://store.example/", opened.get(opened.size() - 1));
    }
}
