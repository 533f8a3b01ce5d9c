// Stand-in for Minecraft's particle engine: providers by particle type, the live particles it ticks and renders (the types drawn are recorded), each type with a one-sprite set.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.BufferBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    /** The type each particle was made for. */
    private final Map<Particle, ParticleType<?>> types = new java.util.IdentityHashMap<>();
    /** The types of the particles the frames drew, until the host reads them. */
    public final java.util.Set<ParticleType<?>> drawn = new java.util.LinkedHashSet<>();
    private final BufferBuilder buffer = new BufferBuilder();
    private ClientLevel level;

    /** A provider that needs the sprites of its type. */
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        /** create */
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    /** register(type, provider) */
    public <T extends ParticleOptions> void m_107381_(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
    }

    /** register(type, registration): the provider gets the type's sprite set */
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        TextureAtlasSprite sprite = new TextureAtlasSprite(null, 0F, 1F, 0F, 1F);
        SpriteSet sprites = new SpriteSet() {
            @Override
            public TextureAtlasSprite m_5819_(int age, int lifetime) {
                return sprite;
            }

            @Override
            public TextureAtlasSprite m_213979_(RandomSource random) {
                return sprite;
            }
        };
        providers.put(type, registration.m_107419_(sprites));
    }

    /** setLevel */
    public void m_107342_(ClientLevel level) {
        this.level = level;
        particles.clear();
        types.clear();
    }

    /** createParticle: built by the type's provider and added; null for a type with none */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        if (provider == null || level == null) {
            return null;
        }
        Particle particle = provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) {
            this.m_107344_(particle);
            types.put(particle, options.m_6012_());
        }
        return particle;
    }

    /** add */
    public void m_107344_(Particle particle) {
        particles.add(particle);
    }

    /** tick: every particle ticks, dead ones leave */
    public void m_107388_() {
        for (Particle particle : new ArrayList<>(particles)) {
            particle.m_5989_();
        }
        particles.removeIf(particle -> !particle.m_107276_());
        types.keySet().retainAll(particles);
    }

    /** render: each particle writes its quad to the (dropping) buffer */
    public void render(Camera camera, float partialTick) {
        buffer.m_166779_(com.mojang.blaze3d.vertex.VertexFormat.Mode.QUADS, com.mojang.blaze3d.vertex.DefaultVertexFormat.f_85819_);
        for (Particle particle : particles) {
            particle.m_5744_(buffer, camera, partialTick);
            if (types.containsKey(particle)) drawn.add(types.get(particle));
        }
        buffer.end();
    }

    /** The live particles (host view). */
    public List<Particle> getParticles() {
        return particles;
    }
}
