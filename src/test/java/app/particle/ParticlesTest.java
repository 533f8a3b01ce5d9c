package app.particle;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModParticles;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.VertexConsumer;

import host.IntegratedGame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/**
 * The mod's particles, spawned in the client level through the providers SoldaFen registers.
 */
class ParticlesTest {

    /** Keeps the packed light of each vertex it is given. */
    private static final class Recorder implements VertexConsumer {
        final List<Integer> lights = new ArrayList<>();

        public VertexConsumer m_5483_(double x, double y, double z) { return this; }
        public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
        public VertexConsumer m_7421_(float u, float v) { return this; }
        public VertexConsumer m_7122_(int u, int v) { return this; }
        public VertexConsumer m_7120_(int u, int v) { lights.add(v << 16 | u); return this; }
        public VertexConsumer m_5601_(float x, float y, float z) { return this; }
        public void m_5752_() { }
    }

    private static List<Particle> spawn(IntegratedGame game, Object type, int count, double y) {
        List<Particle> before = new ArrayList<>(game.minecraft.f_91061_.getParticles());
        for (int i = 0; i < count; i++) {
            game.minecraft.f_91073_.m_7106_((net.minecraft.core.particles.ParticleOptions) type, 1000.5, y, 1000.5, 0, 0, 0);
        }
        List<Particle> spawned = new ArrayList<>(game.minecraft.f_91061_.getParticles());
        spawned.removeAll(before);
        return spawned;
    }

    @Test
    void sparksFlickerFullBright() {
        IntegratedGame game = TestGame.get();
        List<Particle> sparks = spawn(game, ModParticles.SPARK_PARTICLE.get(), 10, 200);
        assertTrue(sparks.stream().allMatch(p -> p instanceof FlickerParticle));
        Camera camera = new Camera();
        camera.m_90575_(game.minecraft.f_91074_, 0F);
        Recorder recorder = new Recorder();
        for (int tick = 0; tick < 10; tick++) {
            game.minecraft.tick();
            sparks.forEach(p -> p.m_5744_(recorder, camera, 0.5F));
        }
        // Hidden frames draw nothing; shown ones are full-bright.
        assertTrue(recorder.lights.size() > 0 && recorder.lights.size() < 4 * 10 * 10);
        assertTrue(recorder.lights.stream().allMatch(light -> light == 15728880));
    }

    @Test
    void aGoreExplosionBleedsAndTheBloodFallsAway() {
        IntegratedGame game = TestGame.get();
        List<Particle> before = new ArrayList<>(game.minecraft.f_91061_.getParticles());
        bf.network.NetworkHandler.sendToPlayer(new bf.network.SpawnPointMessage(app.projectile.ExplosionType.GORE_EXPLOSION,
                game.minecraft.f_91074_.m_20182_().m_82520_(3, 0, 0)), game.serverPlayer("Tester"));
        List<Particle> blood = new ArrayList<>(game.minecraft.f_91061_.getParticles());
        blood.removeAll(before);
        blood.removeIf(p -> !(p instanceof BloodParticle));
        assertTrue(blood.size() >= 8 + 12, "the blood and the explosion's blood");
        for (int tick = 0; tick < 41; tick++) {
            game.minecraft.tick();
        }
        assertTrue(blood.stream().noneMatch(Particle::m_107276_));
    }

    @Test
    void paperLandsRustlesAndFades() {
        IntegratedGame game = TestGame.get();
        for (int x = 980; x <= 1020; x++) {
            for (int z = 980; z <= 1020; z++) {
                game.minecraft.f_91073_.m_46597_(new BlockPos(x, 60, z), Blocks.f_50069_.m_49966_());
            }
        }
        int sounds = game.minecraft.f_91073_.getPlayedSounds().size();
        List<Particle> papers = spawn(game, ModParticles.SURRENDER_PAPER.get(), 20, 64);
        for (int tick = 0; tick < 400; tick++) {
            game.minecraft.tick();
        }
        assertTrue(papers.stream().noneMatch(Particle::m_107276_));
        assertTrue(game.minecraft.f_91073_.getPlayedSounds().subList(sounds, game.minecraft.f_91073_.getPlayedSounds().size()).stream()
                .anyMatch(s -> s.sound() == ModSounds.SOUND_PARTICLE_SURRENDER_PAPER_FALL.get()));
    }
}
