// Stand-in for Minecraft's sound event: a sound's id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation m_11660_() {
        return location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
