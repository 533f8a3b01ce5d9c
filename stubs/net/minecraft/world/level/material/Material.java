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
    public static final Material f_76296_ = new Material(false, MaterialColor.f_76398_);
    /** STONE */
    public static final Material f_76278_ = new Material(true, MaterialColor.f_76419_);
    /** WATER */
    public static final Material f_76305_ = new Material(false, MaterialColor.f_76415_);

    private MaterialColor color = MaterialColor.f_76419_;

    public Material(boolean solid, MaterialColor color) {
        this(solid);
        this.color = color;
    }

    /** getColor: the map colour */
    public MaterialColor m_76339_() {
        return color;
    }

    /** isSolidBlocking */
    public boolean m_76337_() {
        return solid;
    }
}
