/*
 * Filters sounds as they get a source. Music-category sounds outside the bf: namespace are passed
 * to m_120274_, and step sounds get a fixed 0.3 value and are resubmitted. The generic explosion
 * sound is also passed to m_120274_. Apart from the music case, which returns early, the checks
 * are independent.
 */
package app.clienthooks;

import java.util.Locale;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.sound.SoundEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@OnlyIn(Dist.CLIENT)
public final class SoundFilterHandler {

    public static void onSoundSource(SoundEvent.SoundSourceEvent sourceEvent) {
        String name = sourceEvent.getName().toLowerCase(Locale.ROOT);
        SoundInstance soundInstance = sourceEvent.getSound();
        SoundEngine soundEngine = sourceEvent.getEngine();

        // Music whose m_7904_() string contains bf: falls through to the remaining checks; any
        // other music is passed to m_120274_ and handling ends.
        if (soundInstance.m_8070_().equals(SoundSource.MUSIC)) {
            if (!soundInstance.m_7904_().toString().contains("bf:")) {
                soundEngine.m_120274_(soundInstance);
                return;
            }
        }

        // A step sound whose m_7769_() already equals 0.3 is left alone, so repeated events for it
        // do nothing. Otherwise field f_119573_ is set to 0.3, and the sound goes to m_120274_ and
        // then m_120312_.
        if (name.endsWith(".step") && soundInstance instanceof AbstractSoundInstance asi) {
            if (asi.m_7769_() != 0.3f) {
                ObfuscationReflectionHelper.setPrivateValue(AbstractSoundInstance.class, asi, 0.3F, "f_119573_");
                soundEngine.m_120274_(soundInstance);
                soundEngine.m_120312_(asi);
            }
        }

        if (name.equals("entity.generic.explode")) {
            soundEngine.m_120274_(soundInstance);
        }
    }
}
