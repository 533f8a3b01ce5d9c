package bf.font;

import com.cyvovia.soldafen.client.gui.GuiDraw;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;

/**
 * The text styles of the mod's menus and HUD.
 */
public final class Fonts {
    /** Plain text. */
    public static final Style DEFAULT = Style.f_131099_;
    /** Titles and headings: bold. */
    public static final Style TITLE = Style.f_131099_.m_131157_(ChatFormatting.BOLD);
    /** Text in the menus' accent colour. */
    public static final Style ACCENT_STYLE = Style.f_131099_.m_178520_(GuiDraw.getAccentColor());

    private Fonts() {
    }
}
