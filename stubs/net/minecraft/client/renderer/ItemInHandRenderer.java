// Stand-in for Minecraft's first-person hand and held-item renderer (nothing is drawn).
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
