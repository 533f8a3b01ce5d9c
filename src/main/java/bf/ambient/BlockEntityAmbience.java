/*
 * Flies block entities between two boxes like BlockAmbience, and each update can also emit a
 * particle and bump GunAnimationTicker.recoilKick. addBlock fills two parallel lists, and spawn
 * builds a BlockEntity from the type and state at one shared index, placed at the start-box point.
 * tick updates and prunes emitters, then every spawnInterval+1 ticks spawns zero to two; render
 * draws what remains at AFTER_PARTICLES. Each BlockEntityEmitter moves toward its target, triggers
 * its sound once within range, and kicks recoil once when horizontally near the player.
 */
package bf.ambient;

import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.registries.RegistryObject;

import app.clienttick.GunAnimationTicker;

import com.cyvovia.soldafen.client.gui.GuiDraw;

import app.util.Interpolation;

public class BlockEntityAmbience extends AmbientEffect {

    private final int spawnInterval;
    private final float speed;
    /**
     * addBlock keeps blockEntityTypes and blockStates the same length, and index i of one always
     * pairs with index i of the other.
     */
    private final ObjectList<BlockEntityType<?>> blockEntityTypes = new ObjectArrayList<>();
    private final ObjectList<BlockState> blockStates = new ObjectArrayList<>();
    private final ObjectList<BlockEntityEmitter> emitters = new ObjectArrayList<>();
    private final Vec3 corner1;
    private final Vec3 corner2;
    private final Vec3 corner3;
    private final Vec3 corner4;
    private SoundEvent sound = null;
    private RegistryObject<SimpleParticleType> particle = null;
    private int tickCounter = 0;
    /**
     * -1.0 means no explicit range; emitters then trigger their sound at speed * 160.
     */
    private double range = -1.0;

    public BlockEntityAmbience(int spawnInterval, float speed, Vec3 vec3, int off1, int off2) {
        this(spawnInterval, speed, vec3.m_82520_(off1, off2, off1), vec3.m_82520_(off1, -off2, -off1), vec3.m_82520_(-off1, -off2, off1), vec3.m_82520_(-off1, off2, -off1));
    }

    public BlockEntityAmbience(int spawnInterval, float speed, Vec3 corner1, Vec3 corner2, Vec3 corner3, Vec3 corner4) {
        this.spawnInterval = spawnInterval;
        this.speed = speed;
        this.corner1 = corner1;
        this.corner2 = corner2;
        this.corner3 = corner3;
        this.corner4 = corner4;
    }

    /**
     * particle stays null unless set; emitters check both null and isPresent before using it.
     */
    public BlockEntityAmbience setParticle(RegistryObject<SimpleParticleType> particle) {
        this.particle = particle;
        return this;
    }

    public BlockEntityAmbience setRange(double range) {
        this.range = range;
        return this;
    }

    public BlockEntityAmbience setSound(SoundEvent sound) {
        this.sound = sound;
        return this;
    }

    public BlockEntityAmbience addBlock(BlockEntityType<?> blockEntityType, BlockState blockState) {
        blockEntityTypes.add(blockEntityType);
        blockStates.add(blockState);
        return this;
    }

    private void spawn() {
        // Checking only blockEntityTypes is enough, since addBlock grows both lists together.
        if (blockEntityTypes.isEmpty()) { return; }
        RandomSource rnd = RandomSource.m_216327_();

        // Start coordinates come from the corner1/corner2 pair and end coordinates from the
        // corner3/corner4 pair, each axis drawn separately with rnd.
        float startX = Mth.m_216283_(rnd, (float) corner1.f_82479_, (float) corner2.f_82479_);
        float startY = Mth.m_216283_(rnd, (float) corner1.f_82480_, (float) corner2.f_82480_);
        float startZ = Mth.m_216283_(rnd, (float) corner1.f_82481_, (float) corner2.f_82481_);

        float endX = Mth.m_216283_(rnd, (float) corner3.f_82479_, (float) corner4.f_82479_);
        float endY = Mth.m_216283_(rnd, (float) corner3.f_82480_, (float) corner4.f_82480_);
        float endZ = Mth.m_216283_(rnd, (float) corner3.f_82481_, (float) corner4.f_82481_);

        // Math.random() is below 1, so i lies in 0..size-1; with 3 entries, 0.7 gives i = 2.
        int i = (int) (Math.random() * blockEntityTypes.size());

        BlockEntityType<?> type = blockEntityTypes.get(i);
        BlockState state = blockStates.get(i);

        // The block entity is built at the start-box point converted to a BlockPos, even when the
        // emitter's coin flip makes it start at the end-box point instead.
        BlockEntity blockEntity = type.m_155264_(new BlockPos(startX, startY, startZ), state);
        // sound, range and particle are copied here, so later setter calls only reach emitters
        // spawned afterward.
        emitters.add(new BlockEntityEmitter(sound, speed, blockEntity, new Vec3(startX, startY, startZ), new Vec3(endX, endY, endZ), range, particle));
    }

    @Override
    public void tick(Minecraft mc, Random rnd) {
        // Updating before spawning means a new emitter first moves on the next tick; emitters
        // within 1.0 of their target are removed here.
        emitters.removeIf(e -> e.update(mc));

        // With spawnInterval 20 the post-increment lets the counter reach 20 before resetting, so
        // rounds happen every 21 ticks; 0 or less spawns every tick.
        if (tickCounter++ >= spawnInterval) {
            tickCounter = 0;

            // nextInt(3) yields 0, 1 or 2 spawns per round.
            for (int i = 0, max = ThreadLocalRandom.current().nextInt(3); i < max; i++) {
                spawn();
            }
        }
    }

    @Override
    public void render(Minecraft mc, Random rnd, RenderLevelStageEvent levelStage) {
        PoseStack poseStack = levelStage.getPoseStack();
        float partialTicks = levelStage.getPartialTick();

        for (BlockEntityEmitter emitter : emitters) {
            emitter.render(poseStack, mc, partialTicks);
        }
    }

    @Override
    public void renderOverlay(Minecraft minecraft, RenderLevelStageEvent event) {

    }

    @Override
    public boolean isWorldSpace() {
        return false;
    }

    @Override
    public RenderLevelStageEvent.Stage getStage() {
        return RenderLevelStageEvent.Stage.AFTER_PARTICLES;
    }

    /**
     * A moving block entity; besides its positions it tracks played for the one-time sound and
     * reached for the one-time recoil kick.
     */
    private static class BlockEntityEmitter {
        private final RegistryObject<SimpleParticleType> particle;
        private final float speed;
        private final BlockEntity blockEntity;
        private final Vec3 target;
        private final SoundEvent sound;
        private final double range;
        private Vec3 position;
        private Vec3 previousPosition;
        private boolean played = false;
        /**
         * reached latches so the recoil kick is applied at most once per emitter.
         */
        private boolean reached = false;

        public BlockEntityEmitter(SoundEvent sound, float speed, BlockEntity blockEntity, Vec3 pos1, Vec3 pos2, double range, RegistryObject<SimpleParticleType> particle) {
            this.speed = speed;
            this.blockEntity = blockEntity;
            this.sound = sound;
            this.range = range;

            // Half the emitters fly from the start box to the end box and half the other way;
            // previousPosition equals position at first so the first frame does not interpolate
            // from elsewhere.
            if (Math.random() < 0.5) {
                this.target = pos2; // End at generated pos2
                this.previousPosition = pos1; // Start at generated pos1
                this.position = pos1; // Start at generated pos1
            } else {
                this.target = pos1; // End at generated pos1
                this.previousPosition = pos2; // Start at generated pos2
                this.position = pos2; // Start at generated pos2
            }

            this.particle = particle;
        }

        public void playSound(Minecraft mc) {
            // Setting played before the null check stops the range test from repeating when no
            // sound is configured.
            this.played = true;
            if (this.sound != null) {
                mc.m_91106_().m_120367_(new BlockEntityEmitterSound(this, this.sound, 1.0f, 1.0f));
            }
        }

        public boolean update(Minecraft mc) {
            // The old position is kept so render can interpolate toward the new one.
            this.previousPosition = this.position;
            this.position = BlockVehiclePath.moveToward(this.position, this.target, this.speed);

            double distance = Mth.m_14116_((float) mc.f_91074_.m_20275_(this.position.f_82479_, this.position.f_82480_, this.position.f_82481_));
            // Without an explicit range the trigger distance scales with the speed
            double maxRange = this.speed * 8.0f * 20.0f;

            if (!this.played && mc.f_91074_ != null) {
                // An explicit range replaces the speed-based distance; with range unset and speed
                // 0.25 the sound starts within 0.25 * 8 * 20 = 40.
                if (this.range != -1.0) {
                    if (distance <= this.range) {
                        this.playSound(mc);
                    }
                } else {
                    if (distance <= maxRange) {
                        this.playSound(mc);
                    }
                }
            }

            // Horizontal distance to the player
            Vec2 ppos = new Vec2((float) this.position.f_82479_, (float) this.position.f_82481_);
            // Only the two horizontal components are compared, so a height difference does not
            // delay the kick.
            Vec2 vec2 = new Vec2((float) mc.f_91074_.m_20185_(), (float) mc.f_91074_.m_20189_());

            float dst2 = Mth.m_14116_(ppos.m_165914_(vec2));

            // The first update with dst2 at or below 20.0 adds 1.0 to
            // GunAnimationTicker.recoilKick; several emitters passing close add their kicks
            // together.
            if (!this.reached && dst2 <= 20.0f) {
                this.reached = true;
                GunAnimationTicker.recoilKick += 1.0f;
            }

            // While the registry entry is present a particle is emitted at the new position on
            // every update, with all three trailing arguments 0.0.
            if (this.particle != null && this.particle.isPresent()) {
                mc.f_91073_.m_6493_(this.particle.get(), true, this.position.f_82479_, this.position.f_82480_, this.position.f_82481_, 0.0,  0.0, 0.0);
            }

            // Returning true lets tick's removeIf drop the emitter once m_82554_ to the target is
            // at most 1.0.
            return this.position.m_82554_(this.target) <= 1.0;
        }

        public void render(PoseStack poseStack, Minecraft mc, float partialTicks) {
            // Without a block entity there is nothing to draw, though the emitter still moves,
            // sounds and kicks recoil.
            if (this.blockEntity == null) {
                return;
            }

            double diffX = this.target.f_82479_ - this.position.f_82479_;
            double diffZ = this.target.f_82481_ - this.position.f_82481_;

            // Only yaw is derived here, from the horizontal offset to target plus 90; the other
            // angle argument passed to renderBlockEntity stays 0.0.
            float yaw = (float) (Mth.m_14136_(diffZ, diffX) * 57.2957763671875);

            yaw += 90.0f;

            Vec3 pos = Interpolation.lerpVec(this.position, this.previousPosition, partialTicks);
            GuiDraw.renderBlockEntity(mc, poseStack, this.blockEntity, partialTicks, pos, 0.0f, yaw);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class BlockEntityEmitterSound extends AbstractTickableSoundInstance {

        private final BlockEntityEmitter emitter;

        public BlockEntityEmitterSound(BlockEntityEmitter emitter, SoundEvent soundEvent, float volume, float pitch) {
            super(soundEvent, SoundSource.AMBIENT, SoundInstance.m_235150_());
            this.emitter = emitter;
            this.f_119578_ = false;
            this.f_119574_ = volume;
            this.f_119573_ = pitch;
            // Seeding from the emitter places the sound at the block before m_7788_ first runs.
            this.f_119575_ = (float) emitter.position.f_82479_;
            this.f_119576_ = (float) emitter.position.f_82480_;
            this.f_119577_ = (float) emitter.position.f_82481_;
            this.f_119580_ = Attenuation.NONE;
        }

        @Override
        public void m_7788_() {
            // Copying the emitter's position every sound tick makes the sound follow it; the
            // emitter stays referenced here after removal, so the sound then stays at its final
            // position.
            if (this.emitter != null) {
                f_119575_ = emitter.position.f_82479_;
                f_119576_ = emitter.position.f_82480_;
                f_119577_ = emitter.position.f_82481_;
            }
        }
    }
}
