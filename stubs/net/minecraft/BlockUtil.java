// Stand-in for Minecraft's block helper: a found rectangle of blocks (nether portal frames).
package net.minecraft;

import net.minecraft.core.BlockPos;

public class BlockUtil {
    public static class FoundRectangle {
        public final BlockPos f_124348_;
        public final int f_124349_;
        public final int f_124350_;

        public FoundRectangle(BlockPos minCorner, int axis1Size, int axis2Size) {
            this.f_124348_ = minCorner;
            this.f_124349_ = axis1Size;
            this.f_124350_ = axis2Size;
        }
    }
}
