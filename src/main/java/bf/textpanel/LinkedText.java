/*
 * Draws one piece of text in a scroll list and opens a link when it is clicked. The text is
 * wrapped to the parent's width after '&' color codes are turned into section-sign codes. Height
 * and rendering both re-wrap the text on each call, so they follow the parent's current width.
 * Compact mode halves both the line spacing and the text scale.
 */
package bf.textpanel;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.TextUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import bf.prompt.BaseScreen;

/**
 * LinkedText is a {@link ScrollEntry} showing wrapped text. Clicking it opens its URL, or the first
 * http(s) link found within the text.
 */
public final class LinkedText extends ScrollEntry {
    public final static char COLOR_PREFIX = '§';
    private final String text;
    private boolean compact = false;
    private String url;

    public LinkedText(@Nonnull String text) {
        this.text = text;
    }

    /**
     * Rewrites '&' followed by a known code into '§' plus the lower-cased code, so "&Ahi" becomes
     * "§ahi". The loop stops one short of the end because each match needs a following char. An
     * unknown code such as "&z" is left as it is.
     */
    @Nonnull
    public static String translateColorCodes(@Nonnull String text) {
        char[] b = text.toCharArray();
        final String colorCodes = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
        int bLength = b.length - 1;

        for (int i = 0; i < bLength; i++) {
            if (b[i] == '&' && colorCodes.indexOf(b[i + 1]) > -1) {
                b[i] = '§';
                b[i + 1] = Character.toLowerCase(b[i + 1]);
            }
        }

        return new String(b);
    }

    @Nonnull
    public static ObjectList<ScrollEntry> toLinkedText(@Nonnull List<String> texts) {
        ObjectList<ScrollEntry> entries = new ObjectArrayList<>();

        for (String text : texts)
            entries.add(new LinkedText(text));

        return entries;
    }

    @Nonnull
    public LinkedText setUrl(@Nonnull String url) {
        this.url = url;
        return this;
    }

    public void setCompact() {
        this.compact = true;
    }

    @Override
    public void init(@Nonnull Minecraft mc) {
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public void render(@Nonnull Minecraft mc, @Nonnull PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        ObjectList<String> textList = TextUtil.wrapText(mc, translateColorCodes(this.text), this.parent.width - 15);
        int textListSize = textList.size();

        for (int i = 0; i < textListSize; ++i) {
            // Lines are white when the entry is focused, or when it is hovered and a URL is set.
            // Rows are 10 apart, or 5 apart at half scale in compact mode.
            GuiDraw.drawScaledText(mc, poseStack, Component.m_237113_((this.isFocused() || (this.isMouseOver(mouseX, mouseY)) && this.url != null) ? ChatFormatting.WHITE + textList.get(i) : textList.get(i)).m_130948_(this.parent.getTextStyle()), (this.x + 2), (this.y + 2) + ((this.compact ? 5 : 10) * i), (this.compact ? 0.5F : 1F));
        }
    }

    @Override
    public int getHeight() {
        // Each wrapped line takes 12 rows, or 6 when compact, so three lines give 36 or 18.
        return TextUtil.wrapText(Minecraft.m_91087_(), translateColorCodes(this.text), this.parent.width - 15).size() * (this.compact ? 6 : 12);
    }

    @Override
    public void onClick(@Nonnull Minecraft mc, int x, int y, int button) {
        super.onClick(mc, x, y, button);
        String[] splitMessage = this.text.split(" ");

        if (this.url != null) {
            if (this.url.startsWith("http://") || this.url.startsWith("https://")) {
                BaseScreen.openUrl(mc, this.url);
            }
        } else {
            for (String word : splitMessage) {
                // The raw text still holds '&' codes, so a word that starts with "&b" glued to a
                // link loses its first two characters before the check. Only the first matching
                // word is opened.
                if (word.length() > 2 && word.startsWith("&")) {
                    word = word.substring(2);
                }

                if (word.startsWith("http://") || word.startsWith("https://")) {
                    BaseScreen.openUrl(mc, word);
                    break;
                }
            }
        }
    }

    @Override
    public int getWidth() {
        return this.parent.width;
    }
}
