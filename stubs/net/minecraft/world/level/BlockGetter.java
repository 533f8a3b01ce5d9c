// Stand-in for Minecraft's block access: walking a ray block by block, and clipping it against blocks.
package net.minecraft.world.level;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    /** getBlockState */
    BlockState m_8055_(BlockPos pos);

    /** getFluidState */
    FluidState m_6425_(BlockPos pos);

    /**
     * traverseBlocks: visits the blocks the segment passes, in order, until the visitor returns
     * something; otherwise the miss function's answer.
     */
    static <T, C> T m_151361_(Vec3 from, Vec3 to, C context, BiFunction<C, BlockPos, T> visitor, Function<C, T> miss) {
        if (from.equals(to)) return miss.apply(context);
        double length = from.m_82554_(to);
        int steps = (int) Math.ceil(length * 8.0);
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0.0 : (double) i / steps;
            BlockPos pos = new BlockPos(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t,
                    from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
            if (pos.equals(last)) continue;
            last = pos;
            T result = visitor.apply(context, pos);
            if (result != null) return result;
        }
        return miss.apply(context);
    }

    /** clip: the first block the context's ray hits, else a miss at its end. */
    default BlockHitResult m_45547_(ClipContext context) {
        return m_151361_(context.m_45702_(), context.m_45693_(), context, (c, pos) -> {
            BlockState state = m_8055_(pos);
            BlockHitResult block = c.m_45694_(state, this, pos).m_83220_(c.m_45702_(), c.m_45693_(), pos);
            BlockHitResult fluid = c.m_45698_(m_6425_(pos), this, pos).m_83220_(c.m_45702_(), c.m_45693_(), pos);
            if (block == null) return fluid;
            if (fluid == null) return block;
            return c.m_45702_().m_82557_(block.m_82450_()) <= c.m_45702_().m_82557_(fluid.m_82450_()) ? block : fluid;
        }, c -> {
            Vec3 back = c.m_45702_().m_82546_(c.m_45693_());
            return BlockHitResult.m_82426_(c.m_45693_(), Direction.m_122366_(back.f_82479_, back.f_82480_, back.f_82481_), new BlockPos(c.m_45693_()));
        });
    }

    /** clipWithInteractionOverride: the shape's hit of the segment in that block. */
    default BlockHitResult m_45558_(Vec3 start, Vec3 end, BlockPos pos, net.minecraft.world.phys.shapes.VoxelShape shape, BlockState state) {
        return shape.m_83220_(start, end, pos);
    }
}
