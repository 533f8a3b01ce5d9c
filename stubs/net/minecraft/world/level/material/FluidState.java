// Stand-in for Minecraft's fluid state of a block position: empty unless a fluid is set.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FluidState {
    public static final FluidState EMPTY = new FluidState(null);
    private final TagKey<?> fluid;

    public FluidState(TagKey<?> fluid) {
        this.fluid = fluid;
    }

    /** isEmpty */
    public boolean m_76178_() {
        return fluid == null;
    }

    /** is: whether the fluid is of the tag. */
    public boolean m_205070_(TagKey<?> tag) {
        return fluid != null && fluid.equals(tag);
    }
}
