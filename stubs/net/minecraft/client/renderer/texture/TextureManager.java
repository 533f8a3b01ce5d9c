// Stand-in for Minecraft's texture manager: textures registered under their names until released.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, Object> textures = new HashMap<>();

    /** register */
    public void m_118495_(ResourceLocation location, Object texture) {
        textures.put(location, texture);
    }

    /** release */
    public void m_118513_(ResourceLocation location) {
        textures.remove(location);
    }

    public boolean isRegistered(ResourceLocation location) {
        return textures.containsKey(location);
    }
}
