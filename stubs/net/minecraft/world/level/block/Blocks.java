// Stand-in for Minecraft's block list: the blocks the mod names.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("minecraft:air");
    public static final Block f_50069_ = new Block("minecraft:stone");
    public static final Block f_50166_ = new DoorBlock("minecraft:iron_door");
    public static final Block f_49990_ = new Block("minecraft:water");
    public static final Block f_50493_ = new Block("minecraft:dirt");
    /** CHEST */
    public static final Block f_50087_ = new ChestBlock("minecraft:chest");
}
