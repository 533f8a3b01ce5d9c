// Stand-in for Minecraft's recipe manager (the mod crafts nothing).
package net.minecraft.world.item.crafting;

public class RecipeManager {
}
