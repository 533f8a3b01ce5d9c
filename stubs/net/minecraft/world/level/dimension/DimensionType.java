// Stand-in for Minecraft's dimension type: its name.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceLocation;

public class DimensionType {
    private final ResourceLocation name;

    public DimensionType(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }
}
