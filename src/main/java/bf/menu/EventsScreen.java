/*
 * Shows a horizontal list of events taken from the client's cloud data and loads them on a
 * background thread. m_7856_ starts a load unless the shared loading flag is already set. The
 * thread then either sets a "none" status, or hands a task to f_96541_ through m_18707_ that fills
 * eventList and clears the status. m_6305_ draws the current status message at the screen centre.
 * eventList is created in init, so the queued task depends on init having run.
 */
package bf.menu;

import com.cyvovia.bflib.cloud.common.SoldaFenEvent;
import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import app.gui.scroll.HorizontalScrollList;
import app.gui.scroll.ScrollList;
import bf.textpanel.EventEntry;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

public final class EventsScreen extends LinkOpener {
   // Shared across screen instances so only one load thread runs at a time
   private static final AtomicBoolean loading = new AtomicBoolean(false);
   private String statusMessage;
   private ScrollList eventList;

   public EventsScreen() {
      super(
         Component.m_237115_("bf.screen.menu.events"),
         Component.m_237115_("bf.menu.button.nav.text.events"),
         "bf.menu.events.title",
         "bf.menu.events.description"
      );
      this.showHeader = false;
      this.tabIndex = 1;
   }

   @Override
   public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
      super.m_6305_(stack, mouseX, mouseY, partialTicks);
      int centerX = this.f_96543_ / 2;
      int centerY = this.f_96544_ / 2;
      // Once the entry task clears the status to null, no message is drawn. An empty message is
      // skipped as well.
      if (this.statusMessage != null && !this.statusMessage.isEmpty()) {
         GuiDraw.drawCenteredText(this.f_96541_, stack, Component.m_237113_(this.statusMessage), (float)centerX, (float)centerY);
      }

      // The message is drawn before this assignment. So while the flag is set, the loading text
      // appears from the next call onward and replaces any other status.
      if (loading.get()) {
         this.statusMessage = I18n.m_118938_("bf.menu.events.loading"
            , new Object[0]);
      }
   }

   @Override
   public void m_7856_() {
      super.m_7856_();
      // Returning here leaves statusMessage unchanged. A second screen opened during a load shows
      // the loading text only once m_6305_ sees the flag.
      if (loading.get()) {
         return;
      }

      this.statusMessage = I18n.m_118938_("bf.menu.events.loading"
         , new Object[0]);
      new Thread("LoadEvents") {
         @Override
         public void run() {
            EventsScreen.loading.set(true);
            ObjectList<SoldaFenEvent> events = ClientManager.getInstance().cloudData.events;
            if (events.isEmpty()) {
               statusMessage = I18n.m_118938_("bf.menu.events.none"
                  , new Object[0]);
            } else {
               // The entries are added inside the m_18707_ task, not on the load thread. The flag
               // below is cleared as soon as the task is handed over, not after it runs.
               EventsScreen.this.f_96541_.m_18707_(() -> {
                  for (SoldaFenEvent event : events) {
                     EventEntry entry = new EventEntry(event.title, event.description, event.imageURL, "https://chat.studio.example/", event.time);
                     eventList.addEntry(entry);
                  }
                  statusMessage = null;
               });
            }
            loading.set(false);
         }
      }.start();
   }

   @Override
   public void init() {
      super.init();
      this.eventList = new HorizontalScrollList(0, 55, this.f_96543_, 120, this);
      this.addWidget(this.eventList);
   }
}
