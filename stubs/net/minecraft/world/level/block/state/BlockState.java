// Stand-in for Minecraft's block state: its block.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block) {
        this(block, new HashMap<>());
    }

    private BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) {
        return (T) values.getOrDefault(property, property.getDefaultValue());
    }

    /** A state of the same block with one property changed. */
    public <T> BlockState m_61124_(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    /** getMaterial: from the block's properties; the host's vanilla blocks are air, water or stone. */
    public net.minecraft.world.level.material.Material m_60767_() {
        if (block.getProperties() != null) {
            return block.getProperties().material;
        }
        if (m_60795_()) {
            return net.minecraft.world.level.material.Material.f_76296_;
        }
        return block == Blocks.f_49990_ ? net.minecraft.world.level.material.Material.f_76305_ : net.minecraft.world.level.material.Material.f_76278_;
    }

    /** canOcclude: every block but air. */
    public boolean m_60815_() {
        return !m_60795_();
    }

    /** getFluidState: water for the water block. */
    public net.minecraft.world.level.material.FluidState m_60819_() {
        return block == Blocks.f_49990_ ? net.minecraft.world.level.material.FluidState.WATER : net.minecraft.world.level.material.FluidState.EMPTY;
    }

    /** getMapColor: the material's */
    public net.minecraft.world.level.material.MaterialColor m_60780_(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
        return m_60767_().m_76339_();
    }

    /** getCollisionShape: nothing for air and water, a full cube for every other block. */
    public net.minecraft.world.phys.shapes.VoxelShape m_60812_(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
        return m_60795_() || block == Blocks.f_49990_ ? net.minecraft.world.phys.shapes.Shapes.m_83040_() : net.minecraft.world.phys.shapes.VoxelShape.BLOCK;
    }
}
