package com.cyvovia.soldafen.common.registry;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.TestGame;

import bf.weapon.RegisteredItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ModItemsTest {

    @Test
    void everyModItemResolvesByBareAndFullIdOnceRegistered() {
        TestGame.get();
        int found = 0;
        for (RegistryObject<Item> entry : ModItems.ITEMS.getEntries()) {
            if (entry.get() instanceof RegisteredItem item) {
                String path = entry.getId().m_135815_();
                assertSame(item, ModItems.getItemByItemID(path));
                assertSame(item, ModItems.getItemByItemID("bf:" + path));
                found++;
            }
        }
        assertTrue(found > 130, "registered items: " + found);
        assertNull(ModItems.getItemByItemID("minecraft:gun_thompson"));
    }
}
