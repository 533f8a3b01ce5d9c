// Stand-in for Minecraft's render types: a named type with the texture it draws with.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** The texture this type draws with (null for untextured types). */
    public ResourceLocation getTexture() {
        return texture;
    }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    /** entityTranslucent(texture, outline) */
    public static RenderType m_110460_(ResourceLocation texture, boolean outline) {
        return new RenderType("entity_translucent", texture);
    }

    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    /** entityCutout */
    public static RenderType m_110446_(ResourceLocation texture) {
        return new RenderType("entity_cutout", texture);
    }

    /** entityTranslucentCull */
    public static RenderType m_110470_(ResourceLocation texture) {
        return new RenderType("entity_translucent_cull", texture);
    }

    /** eyes */
    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }

    /** itemEntityTranslucentCull */
    public static RenderType m_110467_(ResourceLocation texture) {
        return new RenderType("item_entity_translucent_cull", texture);
    }

    /** entitySmoothCutout */
    public static RenderType m_110476_(ResourceLocation texture) {
        return new RenderType("entity_smooth_cutout", texture);
    }
}
