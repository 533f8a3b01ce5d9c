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

    /** The cloud's events list fills the Events tab; clicking a card opens the events link. */
    @Test
    void cloudEventsAreListedAndOpenTheirLink() throws Exception {
        TestGame.get();
        Minecraft minecraft = Minecraft.m_91087_();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(1);
        SoldaFenEvent event = new SoldaFenEvent();
        event.title = "Double XP";
        event.description = "All weekend";
        event.writeData(out);
        EventsPacket packet = new EventsPacket();
        packet.readPacketFromStream(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        packet.processPacketOnMainThread(null);

        EventsScreen screen = new EventsScreen();
        minecraft.m_91152_(screen);
        ScrollList list = (ScrollList) screen.widgets.stream().filter(w -> w instanceof ScrollList).reduce((a, b) -> b).orElseThrow();
        for (int i = 0; i < 200 && list.getEntryCount() == 0; i++) {
            Thread.sleep(5);
        }
        ScrollEntry entry = list.getEntries().get(0);
        assertEquals("Double XP", ((EventEntry) entry).getTitle());
        screen.m_6375_(entry.x + 2, entry.y + 2, 0);
        assertTrue(Util.getOpenedUris().contains("https://chat.studio.example/"));
    }
}
