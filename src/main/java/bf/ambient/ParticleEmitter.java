package bf.ambient;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * Spawns one particle at a fixed place every interval ticks, such as the far smoke columns over a
 * burning town. The particle is forced, so it shows from far away.
 */
public class ParticleEmitter extends AmbientEffect {
    private final ParticleOptions particle;
    private final Vec3 position;
    private final int interval;
    private int ticks = 0;

    public ParticleEmitter(ParticleOptions particle, Vec3 position, int interval) {
        this.particle = particle;
        this.position = position;
        this.interval = interval;
    }

    @Override
    public void tick(Minecraft mc, Random rnd) {
        if (mc.f_91073_ == null || ++this.ticks < this.interval) {
            return;
        }
        this.ticks = 0;
        mc.f_91073_.m_6493_(this.particle, true, this.position.f_82479_, this.position.f_82480_, this.position.f_82481_, 0.0, 0.0, 0.0);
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
