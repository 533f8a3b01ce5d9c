package bf.weapon;

import bf.block.ModBlock;
import bf.block.TransparentBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A utility to ray trace in a world.
 */
public class RayTraceUtil {

	/**
	 * Ray traces a block using a position from the viewer of an {@link Entity}.
	 *
	 * @param entity - The entity to get the view vector from.
	 * @param d      - The distance in blocks.
	 * @param       p - The delta partial tick.
	 * @return A {@link HitResult} of the block or a miss.
	 */
	public static HitResult raycastFromEntity(Entity entity, double d, float p) {
		// The end point is the eye position plus the view vector scaled by d. Example: eyes at (0,
		// 65, 0) looking along (1, 0, 0) with d = 10 end at (10, 65, 0).
		Vec3 viewVec = entity.m_20154_();
		Vec3 eyePos = entity.m_20299_(p);
		Vec3 newVec = eyePos.m_82520_(viewVec.f_82479_ * d, viewVec.f_82480_ * d, viewVec.f_82481_ * d);
		// Fluid.NONE is passed, so this entry point is built not to stop on fluids.
		return raycast(entity.f_19853_, new ClipContext(eyePos, newVec, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity));
	}

	/**
	 * Ray traces blocks and fluids in a level, passing through {@link ModBlock}s that are not {@link TransparentBlock}s.
	 *
	 * @param level   - The level to raycast in.
	 * @param context - The current context.
	 * @return A {@link BlockHitResult} of the block or a miss.
	 */
	public static BlockHitResult raycast(Level level, ClipContext context) {
		return BlockGetter.m_151361_(context.m_45702_(), context.m_45693_(), context, (c, p) -> {
			BlockState blockstate = level.m_8055_(p);
			// Returning null tells the traversal to go on to the next block, so these blocks never
			// end the ray.
			if (blockstate.m_60734_() instanceof ModBlock && !(blockstate.m_60734_() instanceof TransparentBlock))
				return null;

			FluidState fluidstate = level.m_6425_(p);
			Vec3 start = context.m_45702_();
			Vec3 end = context.m_45693_();

			BlockHitResult hitBlock = level.m_45558_(start, end, p, context.m_45694_(blockstate, level, p), blockstate);
			BlockHitResult hitFluid = context.m_45698_(fluidstate, level, p).m_83220_(start, end, p);

			// Squared distances from the start are compared, and a missing hit counts as
			// infinitely far. On a tie the block wins over the fluid.
			double d0 = hitBlock == null ? Double.MAX_VALUE : context.m_45702_().m_82557_(hitBlock.m_82450_());
			double d1 = hitFluid == null ? Double.MAX_VALUE : context.m_45702_().m_82557_(hitFluid.m_82450_());

			return d0 <= d1 ? hitBlock : hitFluid;
		}, (c) -> {
			// When nothing is hit, the miss is reported at the end point, facing from the end back
			// toward the start.
			Vec3 vec3 = c.m_45702_().m_82546_(c.m_45693_());
			return BlockHitResult.m_82426_(c.m_45693_(), Direction.m_122366_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_), new BlockPos(c.m_45693_()));
		});
	}
}
