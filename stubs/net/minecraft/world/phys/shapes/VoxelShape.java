// Stand-in for Minecraft's block shape: a block is either a full cube or nothing; a ray is clipped against the cube.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(false);
    public static final VoxelShape BLOCK = new VoxelShape(true);
    private final boolean full;

    private VoxelShape(boolean full) {
        this.full = full;
    }

    /** clip: where the ray from start to end enters the cube at pos, or null. */
    public BlockHitResult m_83220_(Vec3 start, Vec3 end, BlockPos pos) {
        if (!full) return null;
        double[] min = {pos.m_123341_(), pos.m_123342_(), pos.m_123343_()};
        double[] from = {start.f_82479_, start.f_82480_, start.f_82481_};
        double[] delta = {end.f_82479_ - start.f_82479_, end.f_82480_ - start.f_82480_, end.f_82481_ - start.f_82481_};
        double enter = 0.0, leave = 1.0;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(delta[i]) < 1.0E-9) {
                if (from[i] < min[i] || from[i] > min[i] + 1) return null;
                continue;
            }
            double t1 = (min[i] - from[i]) / delta[i];
            double t2 = (min[i] + 1 - from[i]) / delta[i];
            double near = Math.min(t1, t2), far = Math.max(t1, t2);
            if (near > enter) {
                enter = near;
                axis = i;
            }
            leave = Math.min(leave, far);
            if (enter > leave) return null;
        }
        Vec3 hit = new Vec3(from[0] + delta[0] * enter, from[1] + delta[1] * enter, from[2] + delta[2] * enter);
        Direction face = switch (axis) {
            case 0 -> delta[0] > 0 ? Direction.WEST : Direction.EAST;
            case 1 -> delta[1] > 0 ? Direction.DOWN : Direction.UP;
            default -> delta[2] > 0 ? Direction.NORTH : Direction.SOUTH;
        };
        return new BlockHitResult(hit, face, pos, axis < 0);
    }
}
