// Stand-in for Minecraft's toast notification.
package net.minecraft.client.gui.components.toasts;

public interface Toast {
}
