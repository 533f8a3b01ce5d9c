/*
 * Sets up the menu music from the location of ModSounds.SOUND_MUSIC_MENU in the MUSIC source, with
 * fixed values of 1.0, attenuation NONE and position 0,0,0.
 */
package bf.sound;

import com.cyvovia.soldafen.common.registry.ModSounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;

public class MenuMusicSound extends SimpleSoundInstance {
    public MenuMusicSound() {
        super(ModSounds.SOUND_MUSIC_MENU.get().m_11660_(), SoundSource.MUSIC, 1.0f, 1.0f, SoundInstance.m_235150_(), true, 0, SoundInstance.Attenuation.NONE, 0.0, 0.0, 0.0, true);
    }
}
