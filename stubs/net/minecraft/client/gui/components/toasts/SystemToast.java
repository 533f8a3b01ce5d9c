// Stand-in for Minecraft's system toast: a title and a message.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public class SystemToast implements Toast {
    private Component f_94821_;
    private Component message;

    public SystemToast(Component title, Component message) {
        this.f_94821_ = title;
        this.message = message;
    }

    public Component getTitle() {
        return f_94821_;
    }

    public Component getMessage() {
        return message;
    }

    private long firstShown = -1L;

    /** render: shown for five seconds from its first frame */
    @Override
    public Visibility m_7172_(com.mojang.blaze3d.vertex.PoseStack pose, ToastComponent component, long time) {
        if (firstShown < 0L) {
            firstShown = time;
        }
        return time - firstShown < 5000L ? Visibility.SHOW : Visibility.HIDE;
    }
}
