// Stand-in for Minecraft's toast queue: a toast is shown unless Forge's ToastAddEvent is cancelled.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.event.ToastAddEvent;
import net.minecraftforge.common.MinecraftForge;

public class ToastComponent {
    private final List<Toast> shown = new ArrayList<>();

    public void m_94922_(Toast toast) {
        if (!MinecraftForge.EVENT_BUS.post(new ToastAddEvent(toast))) {
            shown.add(toast);
        }
    }

    public List<Toast> getShown() {
        return shown;
    }
}
