package bf.ambient;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * Anything a map shows on the client: its ambient effects and its markers. Besides the effect
 * tick, every effect of the current map is updated each client tick at the player's block, which
 * is where the weather effects below spawn their particles. Effects bound to fixed places in the
 * map have nothing to do there.
 */
public interface ClientEffect {

    /** Falling snow around the player, for the winter maps. */
    AmbientEffect FROSTBITE = new Weather(ParticleTypes.f_175821_, 6, 16);
    /** Lighter snowfall. */
    AmbientEffect FOY = new Weather(ParticleTypes.f_175821_, 3, 16);
    AmbientEffect HACKSAW = new Weather(ParticleTypes.f_175821_, 4, 20);
    /** Ash drifting over burning towns. */
    AmbientEffect DONNER = new Weather(ParticleTypes.f_123783_, 3, 16);
    AmbientEffect MAMMUT = new Weather(ParticleTypes.f_123783_, 2, 20);
    AmbientEffect KWAI = new Weather(ParticleTypes.f_123790_, 2, 12);
    AmbientEffect SPUKEN = new Weather(ParticleTypes.f_123790_, 3, 12);
    AmbientEffect NEZHIT = new Weather(ParticleTypes.f_123790_, 5, 16);
    /**
     * Spawns nothing itself: a map that has it gets the distant hit sparks of the gun ticker
     * while the player looks up.
     */
    AmbientEffect HIT_EFFECT = new Weather(null, 0, 0);

    /**
     * Called every client tick with the player's block.
     */
    @OnlyIn(Dist.CLIENT)
    default void onUpdate(Minecraft mc, Random rnd, BlockPos origin) {
    }

    /**
     * Spawns a number of particles each update at random spots in a square around the player,
     * from the player's height up to 12 blocks above.
     */
    final class Weather extends AmbientEffect {
        private final ParticleOptions particle;
        private final int perTick;
        private final int radius;

        Weather(ParticleOptions particle, int perTick, int radius) {
            this.particle = particle;
            this.perTick = perTick;
            this.radius = radius;
        }

        @Override
        public void onUpdate(Minecraft mc, Random rnd, BlockPos origin) {
            Level level = mc.f_91073_;
            if (level == null || this.particle == null) {
                return;
            }
            for (int i = 0; i < this.perTick; i++) {
                double x = origin.m_123341_() + (rnd.nextDouble() * 2.0 - 1.0) * this.radius;
                double y = origin.m_123342_() + rnd.nextDouble() * 12.0;
                double z = origin.m_123343_() + (rnd.nextDouble() * 2.0 - 1.0) * this.radius;
                level.m_7106_(this.particle, x, y, z, 0.0, -0.05, 0.0);
            }
        }

        @Override
        public void tick(Minecraft mc, Random rnd) {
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
            return RenderLevelStageEvent.Stage.AFTER_WEATHER;
        }
    }
}
