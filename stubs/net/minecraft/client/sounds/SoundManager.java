// Stand-in for Minecraft's sound manager: hands sounds to the sound engine (which records them).
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    private final SoundEngine engine;

    public SoundManager(SoundEngine engine) {
        this.engine = engine;
    }

    /** play */
    public void m_120367_(SoundInstance sound) {
        engine.m_120312_(sound);
    }

    /** stop */
    public void m_120399_(SoundInstance sound) {
        engine.m_120274_(sound);
    }

    public SoundEngine getEngine() {
        return engine;
    }

    /** stop: every playing sound stops. */
    public void m_120405_() {
        engine.stopAll();
    }

    /** isActive: the sound is still playing. */
    public boolean m_120403_(net.minecraft.client.resources.sounds.SoundInstance sound) {
        return engine.m_120305_(sound);
    }

    /** playDelayed: the host plays it at once. */
    public void m_120369_(net.minecraft.client.resources.sounds.SoundInstance sound, int delay) {
        engine.m_120312_(sound);
    }
}
