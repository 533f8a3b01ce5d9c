// Stand-in for Forge's named gui overlay: one overlay of the in-game gui (compared by identity here).
package net.minecraftforge.client.gui.overlay;

public final class NamedGuiOverlay {
}
