// Stand-in for Minecraft's ray query: from, to, which block shapes and fluids stop it, and the entity that casts it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final Block block;
    private final Fluid fluid;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.entity = entity;
    }

    /** getFrom */
    public Vec3 m_45702_() {
        return from;
    }

    /** getTo */
    public Vec3 m_45693_() {
        return to;
    }

    /** getBlockShape: every block but air stops the ray. */
    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60795_() ? VoxelShape.EMPTY : VoxelShape.BLOCK;
    }

    /** getFluidShape: a fluid stops the ray unless the context lets fluids through. */
    public VoxelShape m_45698_(FluidState state, BlockGetter level, BlockPos pos) {
        return fluid != Fluid.NONE && !state.m_76178_() ? VoxelShape.BLOCK : VoxelShape.EMPTY;
    }

    public enum Block {
        COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING
    }

    public enum Fluid {
        NONE, SOURCE_ONLY, ANY, WATER
    }
}
