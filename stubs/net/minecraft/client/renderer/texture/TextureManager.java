// Stand-in for Minecraft's texture manager: the textures registered under their names.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();
    private final Map<String, Integer> dynamicCounts = new HashMap<>();

    /** register: a texture registered again under a name closes the one it replaces. */
    public void m_118495_(ResourceLocation location, AbstractTexture texture) {
        AbstractTexture old = textures.put(location, texture);
        if (old != null && old != texture) {
            old.close();
        }
    }

    /** register(name, texture): under minecraft:dynamic/name_n, n counting from 1 per name. */
    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        int count = dynamicCounts.merge(name, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation("minecraft", "dynamic/" + name + "_" + count);
        m_118495_(location, texture);
        return location;
    }

    /** getTexture: the registered texture, or null. */
    public AbstractTexture m_118506_(ResourceLocation location) {
        return textures.get(location);
    }

    /** release: the texture leaves the manager and is closed. */
    public void m_118513_(ResourceLocation location) {
        AbstractTexture texture = textures.remove(location);
        if (texture != null) {
            texture.close();
        }
    }
}
