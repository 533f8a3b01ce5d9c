/*
 * Shows news text fetched from a remote address in a vertical scroll list. m_7856_ calls loadNews,
 * which puts a red loading line in the list and starts a FetchTask on a new thread. The task
 * passes the fetched lines, or null on failure, to showLines. showLines sets them on the list
 * through m_18707_. newsList is built in init, so render and loadNews depend on init having run.
 */
package bf.menu;

import app.gui.scroll.ScrollList;
import app.gui.scroll.VerticalScrollList;
import bf.util.RemoteTexts;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

public final class NewsScreen extends LinkOpener {
    private ScrollList newsList;

    public NewsScreen() {
        super(Component.m_237115_("bf.screen.menu.news"), Component.m_237115_("bf.menu.button.nav.text.news"), "bf.menu.news.title", "bf.menu.news.description");
        this.tabIndex = 4;
    }

    @Override
    public void render(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        super.render(stack, mouseX, mouseY, partialTicks);
        // This fills the list's bounds at half opacity, over what super drew.
        GuiDraw.fillRect(stack, (float)this.newsList.left, (float)this.newsList.top, (float)this.newsList.width, (float)this.newsList.height, -16579837, 0.5F);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        this.loadNews();
    }

    @Override
    public void init() {
        super.init();
        int left = this.f_96543_ / 2 - 173;
        // left + 114 works out to half of f_96543_ minus 59, the same x as the lobby's player
        // card.
        this.newsList = new VerticalScrollList(left + 114, 52, 241, 136, this).setBackgroundColor(GuiDraw.getDefaultTheme());
        this.newsList.visible = false;
        this.addWidget(this.newsList);
    }

    /**
     * Each call resets the list to the loading line and then starts its own fetch thread.
     */
    public void loadNews() {
      this.newsList.setLines(Collections.singletonList(ChatFormatting.RED + I18n.m_118938_("bf.container.news.loading"
               , new Object[0])));
        new Thread(new NewsScreen.FetchTask()).start();
    }

    public class FetchTask implements Runnable {
        @Override
        public void run() {
            try {
               // The fetch runs on this thread; only the list update is handed to m_18707_.
               this.showLines(RemoteTexts.fetchLines(RemoteTexts.NEWS_URL));
            } catch (IOException | RuntimeException exception) {
                // After a failed fetch the failure message replaces the loading line.
                exception.printStackTrace();
                this.showLines(null);
            }
        }

        // Falls back to the failure message when no lines were fetched
        private void showLines(ObjectList<String> lines) {
            // requireNonNullElseGet builds the two-line failure text only when lines is null.
            NewsScreen.this.f_96541_.m_18707_(() -> NewsScreen.this.newsList.setLines(Objects.requireNonNullElseGet(lines, () -> ImmutableList.of(I18n.m_118938_("bf.container.news.fail.par1"
               , new Object[0]), I18n.m_118938_("bf.container.news.fail.par2"
               , new Object[0])))));
        }
    }
}
