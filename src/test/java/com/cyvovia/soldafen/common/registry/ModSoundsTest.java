package com.cyvovia.soldafen.common.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.cyvovia.soldafen.TestGame;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModSoundsTest {

    @Test
    void registryEventFillsEverySoundAndNamesRoundTrip() {
        TestGame.get();
        assertEquals(ModSounds.SOUNDS.getEntries().size(), ModSounds.SOUNDS.getEntries().stream().filter(o -> o.isPresent()).count());
        SoundEvent fire = ModSounds.SOUND_ITEM_GUN_BREN_MK1_FIRE_DISTANT.get();
        assertEquals("item.gun.bren_mk1.fire_distant", ModSounds.getNameFromSound(fire));
        assertSame(fire, ModSounds.getSoundFromName("item.gun.bren_mk1.fire_distant"));
        assertSame(fire, ModSounds.getSoundFromName("bf:item.gun.bren_mk1.fire_distant"));
        assertNull(ModSounds.getSoundFromName("item.gun.none"));
        assertEquals("minecraft:entity.generic.explode", ModSounds.getNameFromSound(new SoundEvent(new ResourceLocation("entity.generic.explode"))));
        assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf", "match.tick")), ModSounds.SOUND_MATCH_TICK.get());
    }
}
