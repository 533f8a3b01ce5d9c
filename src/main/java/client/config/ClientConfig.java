package client.config;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

/**
 * The client's settings and the cloud's figures shown in the menus. Every setting joins
 * {@link #settings} and its group as it is created here, in this order; {@link #dirty} is set when
 * one changes and cleared when they are saved (SettingsIo).
 */
public final class ClientConfig {
    public static final ObjectList<Setting> settings = new ObjectArrayList<>();
    public static boolean dirty = false;

    public static final SettingGroup GAMEPLAY = new SettingGroup("bf.menu.settings.group.gameplay");
    public static final SettingGroup INTERFACE = new SettingGroup("bf.menu.settings.group.interface");
    public static final SettingGroup GRAPHICS = new SettingGroup("bf.menu.settings.group.graphics");

    /** The camera sways while running. */
    public static final Setting cameraSway = new Setting("bf.menu.settings.camera_sway", "cameraSway", true, GAMEPLAY);
    /** Guns are drawn full-bright while aimed. */
    public static final Setting aimToggle = new Setting("bf.menu.settings.aim_light", "aimToggle", false, GAMEPLAY);
    /** Name tags of other players are shown. */
    public static final Setting FeatureFlags = new Setting("bf.menu.settings.name_tags", "nameTags", true, INTERFACE);
    public static final Setting HIDE_HOTBAR = new Setting("bf.menu.settings.hide_hotbar", "hideHotbar", false, INTERFACE);
    public static final Setting showCenterIcon = new Setting("bf.menu.settings.center_icon", "showCenterIcon", true, INTERFACE);
    public static final Setting showSideIcons = new Setting("bf.menu.settings.side_icons", "showSideIcons", true, INTERFACE);
    public static final Setting interfaceShaders = new Setting("bf.menu.settings.interface_shaders", "interfaceShaders", true, GRAPHICS);
    /** Gun textures are refreshed every client tick. */
    public static final Setting gunOptions = new Setting("bf.menu.settings.gun_textures", "gunTextures", true, GRAPHICS);

    /** Players online per game mode, as the cloud last sent them. */
    public static final Object2IntMap<String> gamemodePlayerCounts = new Object2IntOpenHashMap<>();
    /** The scoreboard's scores by player UUID, as the cloud last sent them. */
    public static final Object2IntMap<UUID> playerScores = new Object2IntOpenHashMap<>();
    /** When the scoreboard is next reset (epoch milliseconds). */
    public static long scoreboardResetTime;

    private ClientConfig() {
    }
}
