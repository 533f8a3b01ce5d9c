// Stand-in for Minecraft's map colour: the RGB a material shows on a map.
package net.minecraft.world.level.material;

public class MaterialColor {
    /** NONE: nothing drawn */
    public static final MaterialColor f_76398_ = new MaterialColor(0);
    /** STONE */
    public static final MaterialColor f_76419_ = new MaterialColor(0x707070);
    /** WATER */
    public static final MaterialColor f_76415_ = new MaterialColor(0x4040FF);

    /** col: the RGB */
    public final int f_76396_;

    public MaterialColor(int col) {
        this.f_76396_ = col;
    }
}
