// Stand-in for Minecraft's toast queue: a toast is shown unless Forge's ToastAddEvent is cancelled.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.event.ToastAddEvent;
import net.minecraftforge.common.MinecraftForge;

public class ToastComponent {
    private final List<Toast> shown = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void m_94922_(Toast toast) {
        if (!MinecraftForge.EVENT_BUS.post(new ToastAddEvent(toast))) {
            shown.add(toast);
        }
    }

    public List<Toast> getShown() {
        return shown;
    }

    /** getToast: the toast shown of this class with this token */
    @SuppressWarnings("unchecked")
    public <T extends Toast> T m_94926_(Class<? extends T> type, Object token) {
        for (Toast toast : shown) {
            if (type.isAssignableFrom(toast.getClass()) && toast.m_7283_().equals(token)) {
                return (T) toast;
            }
        }
        return null;
    }

    private final java.util.Map<Toast, Long> visibleSince = new java.util.concurrent.ConcurrentHashMap<>();

    /** render: each shown toast draws itself; those that say HIDE are removed */
    public void m_94920_(com.mojang.blaze3d.vertex.PoseStack pose) {
        long now = net.minecraft.Util.m_137550_();
        // Each toast is given the time since it first became visible, as the game's toast queue does.
        shown.removeIf(toast -> {
            long since = now - visibleSince.computeIfAbsent(toast, t -> now);
            boolean hide = toast.m_7172_(pose, this, since) == Toast.Visibility.HIDE;
            if (hide) {
                visibleSince.remove(toast);
            }
            return hide;
        });
    }
}
