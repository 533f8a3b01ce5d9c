package com.cyvovia.soldafen.client;

import app.popup.PopupScreen;
import app.toast.MessageType;

import bf.check.AntiCheatCheck;
import bf.check.JarIntegrityCheck;
import bf.check.ModuleScanCheck;
import bf.check.ProcessScanCheck;
import bf.check.ThreadScanCheck;
import bf.toast.MessageToast;


import com.cyvovia.bflib.cloud.common.PopupType;
import com.cyvovia.bflib.cloud.common.SoldaFenEvent;
import com.cyvovia.soldafen.SoldaFen;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import tracking.BaseLogger;

/**
 * The client's hub: its link to the cloud and the cloud's data, matchmaking results, chat
 * messages from the mod, client-side commands and the anti-cheat checks. Made once at client
 * setup and ticked every client tick.
 */
public final class ClientManager {
    private static ClientManager instance;
    /** Set for good once any check reports a finding. */
    private static boolean cheatDetected;
    private final IconManager iconManager = new IconManager();

    /** What the cloud sent for every player alike. */
    public final CloudData cloudData = new CloudData();
    public final ClientMatchmaking matchmaking = new ClientMatchmaking();
    private final ClientCloudManager cloudManager = new ClientCloudManager();
    /** Set by the first tick, which opens the link to the cloud. */
    private boolean cloudStarted;
    /** How open the sky above the player is: blends the map's outdoor and indoor loops. */
    private final bf.sound.WaterExposureTracker ambience = new bf.sound.WaterExposureTracker();
    private final RenderHandler renderHandler = new RenderHandler();
    private final bf.camera.CameraPath cameraPath = new bf.camera.CameraPath();
    private final WeaponState weaponState = new WeaponState();
    private final Map<String, ClientCommand> commands = new Object2ObjectOpenHashMap<>();
    private final ObjectList<AntiCheatCheck> checks = new ObjectArrayList<>();
    private final BaseLogger checkLogger = new BaseLogger() {
    };

    public ClientManager() {
        instance = this;
        this.checks.add(new JarIntegrityCheck());
        this.checks.add(new ModuleScanCheck());
        this.checks.add(new ProcessScanCheck());
        this.checks.add(new ThreadScanCheck());
    }

    public static ClientManager getInstance() {
        return instance;
    }

    /** Whether an anti-cheat check has found something since the client started. */
    public static boolean isCheatDetected() {
        return cheatDetected;
    }

    /**
     * Whether the menus take the red theme: while an anti-cheat finding stands, as the top bar's
     * red notice does.
     */
    public static boolean isRedThemeActive() {
        return cheatDetected;
    }

    /** Runs the startup checks and loads the saved settings; the link to the cloud opens on the first tick. */
    public void start(Minecraft minecraft) {
        this.runChecks(minecraft, true);
        client.config.SettingsIo.loadAll();
    }

    /** Every client tick; changed settings are saved (SettingsIo). */
    public void tick(Minecraft minecraft) {
        if (!this.cloudStarted) {
            this.cloudStarted = true;
            this.cloudManager.connect();
        }
        this.runChecks(minecraft, false);
        if (client.config.ClientConfig.dirty) {
            client.config.SettingsIo.saveAll();
        }
        this.ambience.updateExposure(minecraft);
        this.cloudManager.tick(minecraft, this.matchmaking.hasServerData());
        SoldaFen.getInstance().getCloudRequestHandler().tick();
    }

    private void runChecks(Minecraft minecraft, boolean startup) {
        for (AntiCheatCheck check : this.checks) {
            boolean runs = startup ? check.getPhase().runsAtStartup() : check.getPhase().runsAtRuntime();
            if (runs && check.check(minecraft, this.checkLogger) && !cheatDetected) {
                cheatDetected = true;
                SoldaFen.logError("Anti-cheat check %s reported a finding", check.getClass().getSimpleName());
            }
        }
    }

    public RenderHandler getRenderHandler() {
        return this.renderHandler;
    }

    /** The cutscene camera's path, played by the server's cutscenes and the camera command. */
    public bf.camera.CameraPath getCameraPath() {
        return this.cameraPath;
    }

    public WeaponState getWeaponState() {
        return this.weaponState;
    }

    public bf.sound.WaterExposureTracker getAmbience() {
        return this.ambience;
    }

    public ClientCloudManager getCloudManager() {
        return this.cloudManager;
    }

    public ClientMatchmaking getMatchmaking() {
        return this.matchmaking;
    }

    /** The mod's folder in the game folder, ending with a separator. */
    public String getDataDirectory() {
        return SoldaFen.FOLDER_LOCATION;
    }

    /** Adds a command typed as "/name ..." that the client handles itself. */
    public void registerCommand(String name, ClientCommand command) {
        this.commands.put(name.toLowerCase(Locale.ROOT), command);
    }

    /**
     * Runs the client command a chat line names ("/name arg ..."); false when no client command
     * has that name or the command did not handle it, so the line goes on to the server.
     */
    public boolean handleCommand(Player player, String message) {
        String[] words = message.substring(message.startsWith("/") ? 1 : 0).trim().split("\\s+");
        ClientCommand command = this.commands.get(words[0].toLowerCase(Locale.ROOT));
        return command != null && command.execute(player, Arrays.copyOfRange(words, 1, words.length));
    }

    /** A chat line from a sender: "[sender] message". */
    public void sendMessage(Minecraft minecraft, Component sender, Component message) {
        minecraft.f_91065_.m_93076_().m_93785_(Component.m_237113_("[").m_130940_(ChatFormatting.DARK_GRAY)
                .m_7220_(sender.m_6881_().m_130940_(ChatFormatting.AQUA))
                .m_7220_(Component.m_237113_("] ").m_130940_(ChatFormatting.DARK_GRAY))
                .m_7220_(message));
    }

    /** A chat line from the mod itself. */
    public void showMessage(Minecraft minecraft, Component message) {
        this.sendMessage(minecraft, Component.m_237113_(SoldaFen.MOD_ID), message);
    }

    /** A message from the mod shown as a toast of its type, with the type's title. */
    public void showNotification(Minecraft minecraft, Component message, MessageType type) {
        MessageToast.show(minecraft.m_91300_(), type, Component.m_237115_(type.getTitleKey()), message);
    }

    /**
     * An announcement of the server: a toast of its type with the title and subtitle, also put in
     * the chat when toChat is set.
     */
    public void showAnnouncement(Minecraft minecraft, Component title, Component subtitle, MessageType type, boolean toChat) {
        MessageToast.show(minecraft.m_91300_(), type, title, subtitle);
        if (toChat) {
            this.showMessage(minecraft, title.m_6881_().m_130946_(" ").m_7220_(subtitle));
        }
    }

    /**
     * Opens the cloud's popup over the open screen, which it goes back to when closed. Title and
     * message are translation keys or plain text.
     */
    public static void showPopup(String title, String message, PopupType type) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91152_(new PopupScreen(minecraft.f_91080_, Component.m_237115_(title), Component.m_237115_(message), type));
    }

    /** The icons the mod ships (the icon text setting draws them). */
    public IconManager getIconManager() {
        return this.iconManager;
    }

    /**
     * Data the cloud sends to every client.
     */
    public static final class CloudData {
        /** The cloud's events, replaced as a whole by each EventsPacket. */
        @Nonnull
        public final ObjectList<SoldaFenEvent> events = new ObjectArrayList<>();
    }
}
