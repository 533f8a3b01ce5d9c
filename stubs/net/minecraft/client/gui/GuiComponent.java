// Stand-in for Minecraft's gui drawing base (drawing does nothing here).
package net.minecraft.client.gui;

public abstract class GuiComponent {
}
