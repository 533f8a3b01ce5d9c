package bf.toast;

/**
 * The styles of {@link MessageToast}: the colour of its text and bars and the icons drawn beside
 * it (textures/gui/toast/&lt;icon&gt;.png). The ordinal travels in
 * {@link bf.network.AnnouncementPacket}, so the order is part of the wire layout.
 */
public enum MessageType {
    INFO(0xFFFFFF, "info", null),
    MOD_UPDATE_NOTIFICATION(0x55FFFF, "update", "update_overlay");

    private static final MessageType[] VALUES = values();

    private final int color;
    private final String icon;
    private final String overlayIcon;

    MessageType(int color, String icon, String overlayIcon) {
        this.color = color;
        this.icon = icon;
        this.overlayIcon = overlayIcon;
    }

    public static MessageType[] getValues() {
        return VALUES;
    }

    /**
     * @return the RGB colour of the title and bars
     */
    public int getColor() {
        return this.color;
    }

    public String getIcon() {
        return this.icon;
    }

    /**
     * @return the icon tinted in the colour and drawn under the main icon, or null for none
     */
    public String getOverlayIcon() {
        return this.overlayIcon;
    }
}
