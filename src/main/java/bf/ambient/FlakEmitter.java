package bf.ambient;

import com.cyvovia.soldafen.common.registry.ModSounds;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * An anti-aircraft gun: every interval ticks a shell bursts in the sky along the gun's yaw and
 * pitch (Minecraft's sense: negative pitch looks up), scattered by the spread, with a puff of
 * smoke and a distant bang.
 */
public class FlakEmitter extends AmbientEffect {
    protected final Vec3 position;
    protected final int interval;
    protected final float yaw;
    protected final float pitch;
    protected float yawSpread = 0.0f;
    protected float pitchSpread = 0.0f;
    protected int ticks = 0;

    public FlakEmitter(Vec3 position, int interval, float yaw, float pitch) {
        this.position = position;
        this.interval = interval;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** Largest deviation in degrees either way. */
    public FlakEmitter setSpread(float yawSpread, float pitchSpread) {
        this.yawSpread = yawSpread;
        this.pitchSpread = pitchSpread;
        return this;
    }

    /** The unit vector a shot of this gun flies along, with a random spread. */
    protected Vec3 shotDirection(Random rnd) {
        double y = Math.toRadians(this.yaw + (rnd.nextFloat() * 2.0f - 1.0f) * this.yawSpread);
        double p = Math.toRadians(this.pitch + (rnd.nextFloat() * 2.0f - 1.0f) * this.pitchSpread);
        return new Vec3(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    @Override
    public void tick(Minecraft mc, Random rnd) {
        if (mc.f_91073_ == null || ++this.ticks < this.interval) {
            return;
        }
        this.ticks = 0;
        Vec3 burst = this.position.m_82549_(this.shotDirection(rnd).m_82490_(40.0 + rnd.nextDouble() * 40.0));
        ClientLevel level = mc.f_91073_;
        level.m_6493_(ParticleTypes.f_123812_, true, burst.f_82479_, burst.f_82480_, burst.f_82481_, 0.0, 0.0, 0.0);
        level.m_6493_(ParticleTypes.f_123755_, true, burst.f_82479_, burst.f_82480_, burst.f_82481_, 0.0, 0.02, 0.0);
        mc.m_91106_().m_120367_(new SimpleSoundInstance(ModSounds.SOUND_AMBIENT_EXPLOSION_ARTILLERY_AMBIENCE_DISTANT.get(), SoundSource.AMBIENT,
                8.0f, 1.0f, RandomSource.m_216327_(), burst.f_82479_, burst.f_82480_, burst.f_82481_));
    }

    @Override
    public void render(Minecraft mc, Random rnd, RenderLevelStageEvent levelStage) {
    }

    @Override
    public void renderOverlay(Minecraft mc, RenderLevelStageEvent overlayStage) {
    }

    @Override
    public boolean isWorldSpace() {
        return true;
    }

    @Override
    public RenderLevelStageEvent.Stage getStage() {
        return RenderLevelStageEvent.Stage.AFTER_PARTICLES;
    }
}
