// Stand-in for Minecraft's source of vertex buffers by render type (nothing is drawn).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
