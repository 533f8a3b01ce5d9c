// Stand-in for Minecraft's level: entities, block states by position, game time and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockGetter {
    public final boolean f_46443_;
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random = RandomSource.m_216327_();
    private final List<PlayedSound> playedSounds = new ArrayList<>();
    private long gameTime;

    /** A sound played at a position, as the host recorded it. */
    public record PlayedSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public abstract List<? extends Player> m_6907_();

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        updateBlockEntity(pos, old, state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public int m_151558_() {
        return 320;
    }

    /** getMinBuildHeight */
    public int m_141937_() {
        return -64;
    }

    /** Whether no block stands above this position up to the build height. */
    public boolean m_45527_(BlockPos pos) {
        for (BlockPos key : blocks.keySet()) {
            if (key.m_123341_() == pos.m_123341_() && key.m_123343_() == pos.m_123343_() && key.m_123342_() > pos.m_123342_()) {
                return false;
            }
        }
        return true;
    }

    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    public Iterable<Entity> getEntities() {
        return new ArrayList<>(entities.values());
    }

    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(pos, sound, source, volume, pitch));
    }

    public List<PlayedSound> getPlayedSounds() {
        return playedSounds;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public long m_46467_() {
        return gameTime;
    }

    /** One tick: game time advances, entities tick (a passenger after its vehicle, by its ride tick) and removed ones leave. */
    public void tick() {
        gameTime++;
        for (Entity entity : new ArrayList<>(entities.values())) {
            if (!entity.m_213877_() && entity.m_20202_() == null) {
                startTick(entity);
                entity.m_8119_();
                tickPassengers(entity);
            }
        }
        entities.values().removeIf(Entity::m_213877_);
    }

    private static void startTick(Entity entity) {
        entity.f_19797_++;
        entity.f_19790_ = entity.m_20185_();
        entity.f_19791_ = entity.m_20186_();
        entity.f_19792_ = entity.m_20189_();
    }

    /** tickPassenger: each rider still on the vehicle has its ride tick, then its own riders theirs. */
    private static void tickPassengers(Entity vehicle) {
        for (Entity passenger : new ArrayList<>(vehicle.m_20197_())) {
            if (passenger.m_213877_() || passenger.m_20202_() != vehicle) {
                passenger.m_8127_();
            } else {
                startTick(passenger);
                passenger.m_6083_();
                tickPassengers(passenger);
            }
        }
    }

    /** playLocalSound: a sound at a position heard only on this side; recorded like the others. */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playedSounds.add(new PlayedSound(new BlockPos(x, y, z), sound, source, volume, pitch));
    }

    /** getPlayerByUUID */
    public Player m_46003_(java.util.UUID uuid) {
        for (Player player : m_6907_()) {
            if (player.m_20148_().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    /** addParticle: a server level shows none (as in the game); the client level overrides this. */
    public void m_7106_(net.minecraft.core.particles.ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
    }

    /** addParticle, shown even far away when force is set */
    public void m_6493_(net.minecraft.core.particles.ParticleOptions options, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        m_7106_(options, x, y, z, dx, dy, dz);
    }

    /** isClientSide. */
    public boolean m_5776_() {
        return f_46443_;
    }

    /** getEntitiesOfClass: living (not removed) entities of the class whose box meets the area. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, net.minecraft.world.phys.AABB area) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(area)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** getEntities: every entity but the excepted one whose box meets the area and that passes the filter. */
    public List<Entity> m_6249_(Entity except, net.minecraft.world.phys.AABB area, java.util.function.Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : m_45976_(Entity.class, area)) {
            if (entity != except && filter.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    private final Map<BlockPos, net.minecraft.world.level.block.entity.BlockEntity> blockEntities = new HashMap<>();

    /** getBlockEntity */
    public net.minecraft.world.level.block.entity.BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** setBlockEntity: keeps the block entity at its position. */
    public void m_151523_(net.minecraft.world.level.block.entity.BlockEntity blockEntity) {
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    private final GameRules gameRules = new GameRules();

    /** getGameRules */
    public GameRules m_46469_() {
        return gameRules;
    }

    /** getFluidState: water where a water block stands, otherwise none. */
    public net.minecraft.world.level.material.FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    /** random */
    public final RandomSource f_46441_ = random;

    /** getEntities(except, area): every entity but the excepted one whose box meets the area. */
    public List<Entity> m_45933_(Entity except, net.minecraft.world.phys.AABB area) {
        return m_6249_(except, area, entity -> true);
    }

    /** destroyBlock: the block becomes air (drops are not made by the host). */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        if (m_8055_(pos).m_60795_()) return false;
        return m_7731_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
    }

    /** sendBlockUpdated: the renderers are told; nothing to redraw in the host. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** playSound at a position, heard by all but the excepted player. */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_5594_(except, new BlockPos(x, y, z), sound, source, volume, pitch);
    }

    /** getHeight: one above the highest block of the column, or the bottom of the world. */
    public int m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z) {
        int top = -64;
        for (BlockPos key : blocks.keySet()) {
            if (key.m_123341_() == x && key.m_123343_() == z && key.m_123342_() + 1 > top) {
                top = key.m_123342_() + 1;
            }
        }
        return top;
    }

    /** The block entities the level keeps (host view; the game walks them through its chunks). */
    public java.util.Collection<net.minecraft.world.level.block.entity.BlockEntity> getBlockEntities() {
        return blockEntities.values();
    }

    /** OVERWORLD */
    public static final net.minecraft.resources.ResourceKey<Level> f_46428_ = net.minecraft.resources.ResourceKey.m_135785_(
            net.minecraft.resources.ResourceKey.m_135788_(new net.minecraft.resources.ResourceLocation("dimension")), new net.minecraft.resources.ResourceLocation("overworld"));

    private final java.util.Map<String, net.minecraft.world.level.saveddata.maps.MapItemSavedData> maps = new HashMap<>();
    private final net.minecraft.world.scores.Scoreboard scoreboard = new net.minecraft.world.scores.Scoreboard();
    private final net.minecraft.world.item.crafting.RecipeManager recipeManager = new net.minecraft.world.item.crafting.RecipeManager();

    /** playSound from an entity */
    public void m_6269_(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_5594_(except, entity.m_20183_(), sound, source, volume, pitch);
    }

    /** getBiome: the plains everywhere in the host, the biome registry's one holder of it. */
    public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> m_204166_(BlockPos pos) {
        return net.minecraftforge.registries.ForgeRegistries.BIOMES.getHolder(net.minecraft.world.level.biome.Biomes.f_48202_.m_135782_()).orElseThrow();
    }

    /** getMapData */
    public net.minecraft.world.level.saveddata.maps.MapItemSavedData m_7489_(String name) {
        return maps.get(name);
    }

    /** getFreeMapId */
    public int m_7354_() {
        return maps.size();
    }

    /** destroyBlockProgress: the cracks shown on a block (drawn nowhere in the host). */
    public void m_6801_(int breakerId, BlockPos pos, int progress) {
    }

    /** getScoreboard */
    public net.minecraft.world.scores.Scoreboard m_6188_() {
        return scoreboard;
    }

    /** getRecipeManager */
    public net.minecraft.world.item.crafting.RecipeManager m_7465_() {
        return recipeManager;
    }

    private final net.minecraft.world.level.border.WorldBorder worldBorder = new net.minecraft.world.level.border.WorldBorder();

    /** getWorldBorder */
    public net.minecraft.world.level.border.WorldBorder m_6857_() {
        return worldBorder;
    }

    /** getChunkAt: the chunk holding the position. */
    public net.minecraft.world.level.chunk.LevelChunk m_46745_(BlockPos pos) {
        return new net.minecraft.world.level.chunk.LevelChunk(this, new net.minecraft.world.level.ChunkPos(pos));
    }

    /**
     * As the chunk does when a block state is set: the block entity of a replaced block leaves, one kept
     * by the same block takes the new state, and an EntityBlock without one gets a new one.
     */
    private void updateBlockEntity(BlockPos pos, BlockState old, BlockState state) {
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
        }
        net.minecraft.world.level.block.entity.BlockEntity kept = blockEntities.get(pos);
        if (kept != null) {
            kept.m_155250_(state);
        } else if (state.m_60734_() instanceof net.minecraft.world.level.block.EntityBlock block) {
            net.minecraft.world.level.block.entity.BlockEntity created = block.m_142194_(pos, state);
            if (created != null) {
                m_151523_(created);
            }
        }
    }
}
