// Stand-in for Minecraft's client level: the entities and players the client knows of; its local sounds go to the sound manager.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    @Override
    public List<AbstractClientPlayer> m_6907_() {
        List<AbstractClientPlayer> players = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (entity instanceof AbstractClientPlayer player) {
                players.add(player);
            }
        }
        return players;
    }

    public void m_104627_(int id, Entity entity) {
        entity.f_19853_ = this;
        entities.put(id, entity);
    }

    public void m_104630_(int id) {
        entities.remove(id);
    }

    public Iterable<Entity> m_104735_() {
        return getEntities();
    }

    private long dayTime;

    /** setDayTime: a negative time stops the daylight cycle at its absolute value. */
    public void m_104752_(long time) {
        this.dayTime = Math.abs(time);
    }

    /** getDayTime */
    public long m_46468_() {
        return dayTime;
    }

    /** playLocalSound: recorded like the level's other sounds, and played by the client's sound manager. */
    @Override
    public void m_7785_(double x, double y, double z, net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch, boolean distanceDelay) {
        super.m_7785_(x, y, z, sound, source, volume, pitch, distanceDelay);
        net.minecraft.client.Minecraft.m_91087_().m_91106_().m_120367_(new net.minecraft.client.resources.sounds.SimpleSoundInstance(sound, source, volume, pitch, m_213780_(), x, y, z));
    }

    /** playLocalSound at the centre of a block; recorded like the level's other sounds. */
    public void m_104677_(net.minecraft.core.BlockPos pos, net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch, boolean distanceDelay) {
        m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch, distanceDelay);
    }

    /** addParticle: made by the client's particle engine */
    public void m_7106_(net.minecraft.core.particles.ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        net.minecraft.client.Minecraft.m_91087_().f_91061_.m_107370_(options, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    /** addParticle(options, force, ...): the host has no distance limit, so force changes nothing */
    public void m_6493_(net.minecraft.core.particles.ParticleOptions options, boolean force, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        m_7106_(options, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    private int skyFlashTime;

    /** setSkyFlashTime: lightning lights the sky for that many ticks. */
    public void m_6580_(int ticks) {
        this.skyFlashTime = ticks;
    }

    private ClientPacketListener connection;
    private ClientLevelData levelData;

    /** The game's own constructor: the connection, the level data, the dimension and its type, the renderer. */
    public ClientLevel(ClientPacketListener connection, ClientLevelData levelData, net.minecraft.resources.ResourceKey<Level> dimension,
                       net.minecraft.core.Holder<net.minecraft.world.level.dimension.DimensionType> dimensionType, int viewDistance,
                       int simulationDistance, java.util.function.Supplier<net.minecraft.util.profiling.ProfilerFiller> profiler,
                       net.minecraft.client.renderer.LevelRenderer renderer, boolean debug, long seed) {
        this();
        this.connection = connection;
        this.levelData = levelData;
    }

    /** The client's view of the level's settings. */
    public static class ClientLevelData {
        private final net.minecraft.world.Difficulty difficulty;
        private final boolean hardcore;
        private final boolean flat;

        public ClientLevelData(net.minecraft.world.Difficulty difficulty, boolean hardcore, boolean flat) {
            this.difficulty = difficulty;
            this.hardcore = hardcore;
            this.flat = flat;
        }
    }
}
