// Stand-in for Minecraft's playing-sound description.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
    enum Attenuation { NONE, LINEAR }

    static RandomSource m_235150_() {
        return RandomSource.m_216327_();
    }

    ResourceLocation m_7904_();

    SoundSource m_8070_();

    float m_7769_();

    float m_7783_();

    default boolean m_7767_() {
        return true;
    }

    default boolean m_7784_() {
        return false;
    }
}
