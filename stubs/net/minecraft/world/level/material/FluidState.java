// Stand-in for Minecraft's fluid state: whether a block holds fluid.
package net.minecraft.world.level.material;

public class FluidState {
    public static final FluidState EMPTY = new FluidState(true);
    public static final FluidState WATER = new FluidState(false);

    private final boolean empty;

    private FluidState(boolean empty) {
        this.empty = empty;
    }

    /** isEmpty */
    public boolean m_76178_() {
        return empty;
    }

    /** is: whether the fluid is of the tag (the host's only fluid is water). */
    public boolean m_205070_(net.minecraft.tags.TagKey<?> tag) {
        return !empty && tag == net.minecraft.tags.FluidTags.f_13131_;
    }
}
