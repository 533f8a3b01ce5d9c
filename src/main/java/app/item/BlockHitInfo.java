/*
 * Block hit record: a SpawnPoint at the block position with both angles zero, plus the block state
 * and the face that was hit.
 */
package app.item;

import bf.point.SpawnPoint;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockHitInfo extends SpawnPoint {

	public final BlockState hitState;
	public final Direction hitFace;

	public BlockHitInfo(BlockPos pos, BlockState state, Direction face) {
		super(pos, 0f, 0f);
		this.hitState = state;
		this.hitFace = face;
	}
}
