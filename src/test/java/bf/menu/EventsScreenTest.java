package bf.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.gui.scroll.ScrollList;

import bf.textpanel.EventEntry;
import bf.textpanel.ScrollEntry;

import com.cyvovia.bflib.cloud.common.SoldaFenEvent;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.cloud.packet.EventsPacket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class EventsScreenTest {

    /** The cloud's events list fills the Events tab, a card with a picture URL draws it; clicking a card opens the events link. */
    @Test
    void cloudEventsAreListedDrawTheirPictureAndOpenTheirLink() throws Exception {
        TestGame.get();
        Minecraft minecraft = Minecraft.m_91087_();
        java.nio.file.Path picture = java.nio.file.Path.of("target", "test-game", "texts", "event.png");
        java.nio.file.Files.createDirectories(picture.getParent());
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 9, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", picture.toFile());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(2);
        SoldaFenEvent event = new SoldaFenEvent();
        event.title = "Double XP";
        event.description = "All weekend";
        event.imageURL = System.getProperty("bf.texts.url") + "/texts/event.png";
        event.writeData(out);
        new SoldaFenEvent().writeData(out);
        EventsPacket packet = new EventsPacket();
        packet.readPacketFromStream(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        packet.processPacketOnMainThread(null);

        EventsScreen screen = new EventsScreen();
        minecraft.m_91152_(screen);
        ScrollList list = (ScrollList) screen.widgets.stream().filter(w -> w instanceof ScrollList).reduce((a, b) -> b).orElseThrow();
        for (int i = 0; i < 200 && list.getEntryCount() < 2; i++) {
            Thread.sleep(5);
        }
        ScrollEntry entry = list.getEntries().get(0);
        assertEquals("Double XP", ((EventEntry) entry).getTitle());
        com.mojang.blaze3d.systems.RenderSystem.BOUND.clear();
        minecraft.render(1.0F);
        minecraft.render(1.0F);
        var texture = com.cyvovia.soldafen.client.gui.UrlTextureCache.URL_TEXTURES.get(event.imageURL);
        assertEquals(16, ((net.minecraft.client.renderer.texture.DynamicTexture) minecraft.m_91097_().m_118506_(texture)).m_117991_().m_84982_());
        assertTrue(com.mojang.blaze3d.systems.RenderSystem.BOUND.contains(texture), "the card draws the fetched picture");
        assertEquals(java.util.List.of(), com.cyvovia.soldafen.client.gui.UrlTextureCache.LOADING_URLS, "the card with no URL fetches none");
        screen.m_6375_(entry.x + 2, entry.y + 2, 0);
        assertTrue(Util.getOpenedUris().contains("https://chat.studio.example/"));
    }
}
