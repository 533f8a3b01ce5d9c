// Stand-in for Forge's registries: those the mod registers into, in the order the host fires their RegisterEvent.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>(new ResourceLocation("sound_event"));

    public static final List<IForgeRegistry<?>> ALL = List.of(SOUND_EVENTS);
}
