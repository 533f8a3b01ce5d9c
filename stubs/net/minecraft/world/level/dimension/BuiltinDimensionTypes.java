// Stand-in for Minecraft's built-in dimension type keys.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class BuiltinDimensionTypes {
    public static final ResourceKey<DimensionType> f_223538_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension_type")), new ResourceLocation("overworld"));

    private BuiltinDimensionTypes() {
    }
}
