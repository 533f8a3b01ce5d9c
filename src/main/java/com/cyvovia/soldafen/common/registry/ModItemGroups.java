package com.cyvovia.soldafen.common.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's creative tabs: one for its items, one for the block items of its blocks. Each shows a
 * registered item of its own as its icon, looked up by id once the items are registered.
 */
public class ModItemGroups {
    public static final CreativeModeTab GENERIC = tab("bf_generic", "gun_thompson");
    public static final CreativeModeTab BLOCKS = tab("bf_blocks", "crate_big_open");

    private static CreativeModeTab tab(String label, String iconId) {
        return new CreativeModeTab(label) {
            @Override
            public ItemStack m_6976_() {
                return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("bf", iconId)));
            }
        };
    }
}
