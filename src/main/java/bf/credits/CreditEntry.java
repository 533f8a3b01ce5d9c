/*
 * Holds one credited entry (UUID, display name, role translation key) and its on-screen timer; the
 * credits screen calls tick once per client tick and reads getFade to slide, reveal and cover the
 * entry.
 */
package bf.credits;

import com.cyvovia.soldafen.client.NarratorHelper;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.NarratorStatus;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public final class CreditEntry {
    private static final int DISPLAY_TICKS = 180;
    private final String name;
    private final UUID uuid;
    private final String role;
    private int ticks = 0;
    private float fade = 1f;

    public CreditEntry(UUID uuid, String name, String role) {
        this.uuid = uuid;
        this.name = name;
        this.role = role;
    }

    public boolean tick(Minecraft mc) {
        // Narration happens only on the first call, while ticks is still 0, speaking the name and
        // the resolved role text, and only if the helper is active and the client's narrator
        // status is not OFF.
        if (this.ticks == 0 && NarratorHelper.NARRATOR.active() && !mc.f_91066_.m_231930_().m_231551_().equals(NarratorStatus.OFF)) {
            NarratorHelper.NARRATOR.say(this.name + ". " + Component.m_237115_(this.role).getString(), true);
        }

        // With 180 ticks, calls 1 to 180 return true (ticks goes 0→180) and the 181st returns
        // false; the fade target becomes 1 once ticks passes 135.
        if (this.ticks++ >= DISPLAY_TICKS) {
            return false;
        }

        // Fade in at the start, fade back out during the last quarter of the display time
        this.fade = Mth.m_14179_(0.075f, this.fade, this.ticks > DISPLAY_TICKS * 0.75 ? 1f : 0f);
        return true;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public float getFade() {
        return fade;
    }
}
