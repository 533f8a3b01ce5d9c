// Stand-in for Minecraft's block renderer (nothing is drawn).
package net.minecraft.client.renderer.block;

public class BlockRenderDispatcher {
}
