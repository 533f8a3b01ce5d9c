package bf.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.gui.scroll.ScrollList;

import com.cyvovia.soldafen.TestGame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class MenuTabsTest {

    /** The news tab fetches its text from the text server that the setting names and shows its lines; a link line opens its page. */
    @Test
    void newsTabShowsFetchedText() throws Exception {
        TestGame.get();
        Path news = Path.of("target", "test-game", "texts", "news.txt");
        Files.createDirectories(news.getParent());
        Files.write(news, List.of("// note", "Patch 1.2 is out", "<link>Read more<>https://news.example/1"));
        Minecraft minecraft = Minecraft.m_91087_();
        Thread.sleep(400); // fetches are limited to three a second
        NewsScreen screen = new NewsScreen();
        minecraft.m_91152_(screen);
        ScrollList list = (ScrollList) screen.widgets.get(0);
        for (int i = 0; i < 200 && list.getEntryCount() != 2; i++) {
            Thread.sleep(10);
        }
        assertEquals(2, list.getEntryCount());
        var link = list.getEntries().get(1);
        screen.m_6375_(link.x + 2, link.y + 2, 0);
        List<String> opened = Util.getOpenedUris();
        assertEquals("https://news.example/1", opened.get(opened.size() - 1));
    }

    /** The rules screen shows the fetched rules; back returns to the screen it was opened over. */
    @Test
    void rulesShowFetchedTextAndGoBack() throws Exception {
        TestGame.get();
        Path rules = Path.of("target", "test-game", "texts", "rules.txt");
        Files.createDirectories(rules.getParent());
        Files.write(rules, List.of("1. Be fair", "<s>2. No cheats"));
        Minecraft minecraft = Minecraft.m_91087_();
        StoreScreen parent = new StoreScreen();
        minecraft.m_91152_(parent);
        Thread.sleep(400); // fetches are limited to three a second
        bf.rules.RulesScreen screen = new bf.rules.RulesScreen(parent);
        minecraft.m_91152_(screen);
        ScrollList list = (ScrollList) screen.widgets.get(0);
        for (int i = 0; i < 200 && list.getEntryCount() != 2; i++) {
            Thread.sleep(10);
        }
        assertEquals(2, list.getEntryCount());
        com.cyvovia.soldafen.ScreenInput.click(screen, "");
        assertEquals(parent, minecraft.f_91080_);
    }

    /** A store tile opens the store page, and the tab remembers the link. */
    @Test
    void storeTileOpensItsPage() {
        TestGame.get();
        Minecraft minecraft = Minecraft.m_91087_();
        StoreScreen screen = new StoreScreen();
        minecraft.m_91152_(screen);
        var tile = screen.widgets.get(0);
        assertTrue(screen.m_6375_(tile.left + 5, tile.top + 5, 0));
        List<String> opened = Util.getOpenedUris();
        assertEquals("https://store.example/", opened.get(opened.size() - 1));
        assertEquals(List.of("https://store.example/"), screen.getLinks());
    }
}
