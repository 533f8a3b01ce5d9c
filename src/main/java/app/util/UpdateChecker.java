/*
 * Periodically asks a host for a version string on a background thread and records whether it
 * differs from the built-in one. tick() counts down a per-instance cooldown; when it expires and
 * no check is running, tick() starts a VersionCheckTask. The task writes the static
 * updateAvailable and latestVersion, which the static getters read. Once an update is found, tick
 * stops scheduling checks. On the client side the task also shows a notification.
 */
package app.util;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.ClientManager;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import app.toast.MessageType;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

public final class UpdateChecker {
    private static final int versionPort = 8001;
    private static final int checkInterval = 6000;
    public static boolean disabled = false;
    private static boolean updateAvailable = false;
    private static String latestVersion = "0.1.6.2a";
    private final String host;
    /**
     * Set before the thread starts and cleared at the end of run, which keeps tick from starting a
     * second check while one is in flight.
     */
    private final AtomicBoolean checking = new AtomicBoolean(false);
    private int cooldown = 80;

    public UpdateChecker(String host) {
        this.host = host;
    }

    public static boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public static String getLatestVersion() {
        return latestVersion;
    }

    public void tick() {
        // The post-decrement means the first check fires on the 81st call, as 80 counts down to 0.
        // Later checks fire every 6001 calls.
        if (!updateAvailable && this.cooldown-- <= 0) {
            this.cooldown = 6000;
            if (!this.checking.get()) {
                this.checking.set(true);
                (new Thread(new VersionCheckTask())).start();
            }
        }

    }

    public final class VersionCheckTask implements Runnable {
        @Override
        public void run() {
            try {
                URL versionEndpoint = new URL("http://" + UpdateChecker.this.host + ":8001/api?type=version");
                String newVersion = HttpUtils.readString(versionEndpoint);
                // Null or empty replies and the built-in version are ignored. Any other string
                // counts as an update.
                if (newVersion != null && !newVersion.isEmpty() && !newVersion.equals("0.1.6.2a")) {
                    UpdateChecker.updateAvailable = true;
                    UpdateChecker.latestVersion = newVersion;
                    if (SoldaFen.isClientSide()) {
                        String msg = ChatFormatting.YELLOW + I18n.m_118938_("bf.menu.text.update.title", new Object[]{ChatFormatting.WHITE + UpdateChecker.getLatestVersion() + ChatFormatting.YELLOW});
                        ClientManager.getInstance().showNotification(Minecraft.m_91087_(), Component.m_237113_(msg), MessageType.MOD_UPDATE_NOTIFICATION);
                    }
                }
            } catch (IOException e) {
                SoldaFen.log("Failed to receive latest update for SoldaFen!");
            }

            // Reached after success or after an IOException, so later ticks can check again.
            UpdateChecker.this.checking.set(false);
        }
    }
}
