// Stand-in for Minecraft's sound engine: keeps the playing sounds (no audio); starting one posts Forge's SoundSourceEvent, tickable ones tick until stopped.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraftforge.client.event.sound.SoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundEngine {
    private final List<SoundInstance> playing = new ArrayList<>();
    private final List<SoundInstance> played = new ArrayList<>();

    public void m_120312_(SoundInstance sound) {
        if (!sound.m_7767_()) {
            return;
        }
        playing.add(sound);
        played.add(sound);
        String name = sound.m_7904_().m_135815_();
        MinecraftForge.EVENT_BUS.post(new SoundEvent.SoundSourceEvent(this, sound, name));
    }

    public void m_120274_(SoundInstance sound) {
        playing.remove(sound);
    }

    public boolean m_120305_(SoundInstance sound) {
        return playing.contains(sound);
    }

    public void m_120389_() {
        for (SoundInstance sound : new ArrayList<>(playing)) {
            if (sound instanceof TickableSoundInstance tickable) {
                tickable.m_7788_();
                if (tickable.m_7801_()) {
                    playing.remove(sound);
                }
            }
        }
    }

    public List<SoundInstance> getPlayed() {
        return played;
    }

    public void stopAll() {
        playing.clear();
    }
}
