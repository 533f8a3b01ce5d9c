package bf.game;

import com.cyvovia.soldafen.common.registry.ModSounds;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The far-off battle a game's players hear now and then: artillery, grenades and rocket
 * launchers somewhere around them. The HUD picks one at random every few seconds and plays it.
 */
public class GameAmbience {
    /** How far away the sounds are placed. */
    private static final double DISTANCE = 48.0;
    private final List<Cue> cues = List.of(
            new Cue(ModSounds.SOUND_AMBIENT_EXPLOSION_ARTILLERY_AMBIENCE_DISTANT, 0.6F),
            new Cue(ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_AMBIENCE_DISTANT, 0.5F),
            new Cue(ModSounds.SOUND_AMBIENT_WAR_ARTILLERY_KATYUSHA, 0.4F));

    public Cue pickRandom(Random random) {
        return this.cues.get(random.nextInt(this.cues.size()));
    }

    /**
     * One distant sound, played in a random direction around the local player.
     */
    public record Cue(Supplier<SoundEvent> sound, float volume) {
        @OnlyIn(Dist.CLIENT)
        public void play(Minecraft minecraft, Random random) {
            if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) return;
            double angle = random.nextDouble() * Math.PI * 2.0;
            double x = minecraft.f_91074_.m_20185_() + Math.cos(angle) * DISTANCE;
            double z = minecraft.f_91074_.m_20189_() + Math.sin(angle) * DISTANCE;
            minecraft.f_91073_.m_7785_(x, minecraft.f_91074_.m_20186_(), z, this.sound.get(), SoundSource.AMBIENT,
                    this.volume, 0.9F + random.nextFloat() * 0.2F, false);
        }
    }
}
