// Stand-in for Minecraft's map colour of a block: an RGB value the map draws the block in.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;

public class MaterialColor {
    public static final MaterialColor f_76398_ = new MaterialColor(0);
    /** col */
    public final int f_76396_;

    public MaterialColor(int col) {
        this.f_76396_ = col;
    }

    /** A block's colour: fixed for air and water, otherwise made from its id. */
    public static MaterialColor of(Block block) {
        if (block == net.minecraft.world.level.block.Blocks.f_50016_) return f_76398_;
        if (block == net.minecraft.world.level.block.Blocks.f_49990_) return new MaterialColor(0x4040FF);
        return new MaterialColor(block.getId().hashCode() & 0xFFFFFF);
    }
}
