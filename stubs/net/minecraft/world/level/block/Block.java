// Stand-in for Minecraft's block: an id and its default state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String id;
    private final BlockState defaultState;

    public Block(String id) {
        this.id = id;
        this.defaultState = new BlockState(this);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Block{" + id + "}";
    }

    private BlockBehaviour.Properties properties;

    public Block(BlockBehaviour.Properties properties) {
        this((String) null);
        this.properties = properties;
    }

    /** asItem: the item registered under the block's name, or null when there is none. */
    public net.minecraft.world.item.Item m_5456_() {
        net.minecraft.resources.ResourceLocation key = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(this);
        return key == null ? null : net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(key);
    }
}
