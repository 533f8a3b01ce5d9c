// Stand-in for Minecraft's shape helpers: the shared empty shape.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    private Shapes() {
    }

    /** empty */
    public static VoxelShape m_83040_() {
        return VoxelShape.EMPTY;
    }
}
