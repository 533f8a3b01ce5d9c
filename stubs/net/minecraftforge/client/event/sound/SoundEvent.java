// Stand-in for Forge's sound events: SoundSourceEvent fires when a sound starts on its channel.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraftforge.eventbus.api.Event;

public class SoundEvent extends Event {
    private final SoundEngine engine;

    protected SoundEvent(SoundEngine engine) {
        this.engine = engine;
    }

    public SoundEngine getEngine() {
        return engine;
    }

    public static class SoundSourceEvent extends SoundEvent {
        private final SoundInstance sound;
        private final String name;

        public SoundSourceEvent(SoundEngine engine, SoundInstance sound, String name) {
            super(engine);
            this.sound = sound;
            this.name = name;
        }

        public SoundInstance getSound() {
            return sound;
        }

        public String getName() {
            return name;
        }
    }
}
