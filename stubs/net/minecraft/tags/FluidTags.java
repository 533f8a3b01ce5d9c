// Stand-in for Minecraft's fluid tags (water and lava).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public final class FluidTags {
    public static final TagKey<Object> f_13131_ = new TagKey<>(new ResourceLocation("water"));
    public static final TagKey<Object> f_13132_ = new TagKey<>(new ResourceLocation("lava"));

    private FluidTags() {
    }
}
