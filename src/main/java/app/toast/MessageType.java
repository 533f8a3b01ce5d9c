package app.toast;

import javax.annotation.Nullable;

/**
 * The kinds of message the mod shows as a toast: each has its title, its icon under
 * textures/gui/toast/, an optional overlay icon tinted in its colour, and its colour.
 */
public enum MessageType {
    /** A newer version of the mod is published. */
    MOD_UPDATE_NOTIFICATION("bf.toast.title.update", "update", null, 0xFFD24A);

    private final String titleKey;
    private final String icon;
    @Nullable
    private final String overlayIcon;
    private final int color;

    MessageType(String titleKey, String icon, @Nullable String overlayIcon, int color) {
        this.titleKey = titleKey;
        this.icon = icon;
        this.overlayIcon = overlayIcon;
        this.color = color;
    }

    public String getTitleKey() {
        return this.titleKey;
    }

    public String getIcon() {
        return this.icon;
    }

    @Nullable
    public String getOverlayIcon() {
        return this.overlayIcon;
    }

    public int getColor() {
        return this.color;
    }
}
