// Stand-in for Minecraft's toast notification: its size, token and the visibility its render returns.
package net.minecraft.client.gui.components.toasts;

import com.mojang.blaze3d.vertex.PoseStack;

public interface Toast {
    Object f_94893_ = new Object();

    enum Visibility {
        SHOW,
        HIDE
    }

    /** render: draws the toast at the given time (ms) and says whether it stays */
    Visibility m_7172_(PoseStack pose, ToastComponent component, long time);

    /** getToken: toasts of one class with the same token are the same toast */
    default Object m_7283_() {
        return f_94893_;
    }

    /** width */
    default int m_7828_() {
        return 160;
    }

    /** height */
    default int m_94899_() {
        return 32;
    }
}
