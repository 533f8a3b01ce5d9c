package bf.ambient;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

/**
 * A rocket battery: every interval ticks it plays its salvo sound and then launches a number of
 * rockets, one every shot delay ticks, each leaving a smoke trail along the battery's aim.
 */
public class ArtilleryEmitter extends FlakEmitter {
    private final int rockets;
    private final int shotDelay;
    private final SoundEvent sound;
    /** Rockets still to launch in the running salvo. */
    private int pending = 0;
    private int shotTicks = 0;

    public ArtilleryEmitter(Vec3 position, int interval, float yaw, float pitch, int rockets, int shotDelay, SoundEvent sound) {
        super(position, interval, yaw, pitch);
        this.rockets = rockets;
        this.shotDelay = shotDelay;
        this.sound = sound;
    }

    @Override
    public ArtilleryEmitter setSpread(float yawSpread, float pitchSpread) {
        super.setSpread(yawSpread, pitchSpread);
        return this;
    }

    @Override
    public void tick(Minecraft mc, Random rnd) {
        if (mc.f_91073_ == null) {
            return;
        }
        if (++this.ticks >= this.interval) {
            this.ticks = 0;
            this.pending = this.rockets;
            this.shotTicks = this.shotDelay;
            mc.m_91106_().m_120367_(new SimpleSoundInstance(this.sound, SoundSource.AMBIENT, 8.0f, 1.0f, RandomSource.m_216327_(),
                    this.position.f_82479_, this.position.f_82480_, this.position.f_82481_));
        }
        if (this.pending > 0 && ++this.shotTicks >= this.shotDelay) {
            this.shotTicks = 0;
            this.pending--;
            Vec3 velocity = this.shotDirection(rnd).m_82490_(2.0);
            mc.f_91073_.m_6493_(ParticleTypes.f_123755_, true, this.position.f_82479_, this.position.f_82480_, this.position.f_82481_,
                    velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
        }
    }
}
