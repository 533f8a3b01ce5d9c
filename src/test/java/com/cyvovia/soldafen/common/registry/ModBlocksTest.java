package com.cyvovia.soldafen.common.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.cyvovia.soldafen.TestGame;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModBlocksTest {

    @Test
    void registryEventFillsEveryBlockUnderItsLowerCaseName() {
        TestGame.get();
        assertEquals(29, ModBlocks.BLOCKS.getEntries().stream().filter(o -> o.isPresent()).count());
        assertSame(ModBlocks.WILLYS_JEEP_2.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("bf", "willys_jeep_2")));
    }
}
