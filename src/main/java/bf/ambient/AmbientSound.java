package bf.ambient;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * Plays a sound at a fixed place of the map every interval ticks, while the player is within its
 * maximum distance. The range is the sound's volume: Minecraft hears a sound of volume v up to
 * 16 × v blocks away, which is also the maximum distance unless one is set.
 */
public class AmbientSound extends AmbientEffect {
    private final Supplier<SoundEvent> sound;
    private final Vec3 position;
    private final int interval;
    private float range = 1.0f;
    private float pitch = 1.0f;
    private float maxDistance = -1.0f;
    private int delay = 0;
    private int ticks = 0;

    public AmbientSound(Supplier<SoundEvent> sound, Vec3 position, int interval) {
        this.sound = sound;
        this.position = position;
        this.interval = interval;
    }

    public AmbientSound setRange(float range) {
        this.range = range;
        return this;
    }

    public AmbientSound setPitch(float pitch) {
        this.pitch = pitch;
        return this;
    }

    public AmbientSound setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
        return this;
    }

    /** Ticks before the first play. */
    public AmbientSound setDelay(int delay) {
        this.delay = delay;
        this.ticks = -delay;
        return this;
    }

    public float getMaxDistance() {
        return this.maxDistance < 0 ? 16.0f * this.range : this.maxDistance;
    }

    @Override
    public void tick(Minecraft mc, Random rnd) {
        if (mc.f_91074_ == null || ++this.ticks < this.interval) {
            return;
        }
        this.ticks = 0;
        float max = this.getMaxDistance();
        if (mc.f_91074_.m_20238_(this.position) <= max * max) {
            mc.m_91106_().m_120367_(new SimpleSoundInstance(this.sound.get(), SoundSource.AMBIENT, this.range, this.pitch,
                    RandomSource.m_216327_(), this.position.f_82479_, this.position.f_82480_, this.position.f_82481_));
        }
    }

    @Override
    public void render(Minecraft mc, Random rnd, RenderLevelStageEvent levelStage) {
    }

    @Override
    public void renderOverlay(Minecraft mc, RenderLevelStageEvent overlayStage) {
    }

    @Override
    public boolean isWorldSpace() {
        return false;
    }

    @Override
    public RenderLevelStageEvent.Stage getStage() {
        return RenderLevelStageEvent.Stage.AFTER_PARTICLES;
    }
}
