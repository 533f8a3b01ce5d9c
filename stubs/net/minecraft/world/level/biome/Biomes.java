// Stand-in for Minecraft's biome keys the mod names.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Biomes {
    /** PLAINS */
    public static final ResourceKey<Biome> f_48202_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("worldgen/biome")), new ResourceLocation("plains"));

    private Biomes() {
    }
}
