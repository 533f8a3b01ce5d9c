package bf.textpanel;

import bf.font.Fonts;
import bf.prompt.BaseScreen;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.TextUtil;
import com.cyvovia.soldafen.client.gui.UrlTextureCache;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * One cloud event as a card of a horizontal list: title, date, picture and wrapped description. A click
 * opens the event's link.
 */
public final class EventEntry extends ScrollEntry {
    public static final int CARD_WIDTH = 150;
    /** The picture's height, as wide as the card's inside, leaving room below for the description. */
    public static final int IMAGE_HEIGHT = 40;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String link;
    /** When the event takes place, in epoch milliseconds. */
    private final long time;

    public EventEntry(String title, String description, String imageUrl, String link, long time) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.link = link;
        this.time = time;
    }

    public String getTitle() {
        return this.title;
    }

    /** The event's picture, fetched by URL. */
    public String getImageUrl() {
        return this.imageUrl;
    }

    /** The event's date as "yyyy-MM-dd HH:mm", in the local time zone. */
    public String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(this.time));
    }

    @Override
    public int getWidth() {
        return CARD_WIDTH;
    }

    @Override
    public int getHeight() {
        return this.parent == null ? 0 : this.parent.height - 10;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public void render(Minecraft minecraft, PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        GuiDraw.drawBox(poseStack, this.x, this.y, CARD_WIDTH, this.getHeight(), GuiDraw.getDefaultTheme(), this.hovered ? 0.9F : 0.6F);
        GuiDraw.drawText(minecraft, poseStack, Component.m_237113_(this.title).m_130948_(Fonts.TITLE), this.x + 5, this.y + 5);
        GuiDraw.drawScaledText(minecraft, poseStack, Component.m_237113_(this.getDate()).m_130940_(ChatFormatting.GRAY), this.x + 5, this.y + 16, 0.5F);
        // The picture, where the event has one, between the date and the description.
        int top = this.y + 24;
        if (this.imageUrl != null && !this.imageUrl.isEmpty()) {
            GuiDraw.drawTexture(poseStack, this.x + 5, top, UrlTextureCache.getUrlTexture(minecraft, this.imageUrl), CARD_WIDTH - 10, IMAGE_HEIGHT);
            top += IMAGE_HEIGHT + 4;
        }
        ObjectList<String> lines = TextUtil.wrapText(minecraft, this.description, CARD_WIDTH - 10);
        for (int i = 0; i < lines.size(); i++) {
            GuiDraw.drawText(minecraft, poseStack, Component.m_237113_(lines.get(i)), this.x + 5, top + 10 * i);
        }
    }

    @Override
    public void onClick(Minecraft minecraft, int mouseX, int mouseY, int button) {
        BaseScreen.openUrl(minecraft, this.link);
    }
}
