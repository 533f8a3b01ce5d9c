// Stand-in for Minecraft's block material: whether it is solid.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76279_ = new Material(true);

    private final boolean solid;

    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean m_76333_() {
        return solid;
    }

    /** AIR */
    public static final Material f_76296_ = new Material(false);

    /** isSolidBlocking */
    public boolean m_76337_() {
        return solid;
    }
}
