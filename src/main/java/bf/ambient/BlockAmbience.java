/*
 * Sends block models flying between two boxes of space, with an optional sound that follows each
 * one. tick first advances every live BlockEmitter and drops those within 1.0 of their target,
 * then every spawnInterval+1 ticks adds zero to two new ones; render draws the survivors at the
 * AFTER_PARTICLES stage. Each emitter starts at a point picked in the corner1/corner2 box and ends
 * at one in the corner3/corner4 box, or the reverse on a coin flip. The fluent setters only affect
 * emitters spawned after the call, since spawn copies sound and range into each one.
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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;

import com.cyvovia.soldafen.client.gui.GuiDraw;

import app.util.Interpolation;

public class BlockAmbience extends AmbientEffect {

    private final int spawnInterval;
    private final float speed;
    private final ObjectList<Block> blocks = new ObjectArrayList<>();
    private final ObjectList<BlockEmitter> emitters = new ObjectArrayList<>();
    private final Vec3 corner1;
    private final Vec3 corner2;
    private final Vec3 corner3;
    private final Vec3 corner4;
    private SoundEvent sound = null;
    private int tickCounter = 0;
    /**
     * -1.0 is a sentinel for no explicit range; BlockEmitter then uses speed * 160 as its trigger
     * distance instead.
     */
    private double range = -1.0;

    public BlockAmbience(int spawnInterval, float speed, Vec3 vec3, int off1, int off2) {
        // Both start corners get +off1 as their first offset argument and both end corners get
        // -off1, while the other two arguments flip sign within each pair; with off1 = 10 every
        // start shares the +10 first offset and every end the -10 one, so starts and ends lie on
        // opposite sides.
        this(spawnInterval, speed, vec3.m_82520_(off1, off2, off1), vec3.m_82520_(off1, -off2, -off1), vec3.m_82520_(-off1, -off2, off1), vec3.m_82520_(-off1, off2, -off1));
    }

    public BlockAmbience(int spawnInterval, float speed, Vec3 corner1, Vec3 corner2, Vec3 corner3, Vec3 corner4) {
        this.spawnInterval = spawnInterval;
        this.speed = speed;
        this.corner1 = corner1;
        this.corner2 = corner2;
        this.corner3 = corner3;
        this.corner4 = corner4;
    }

    public BlockAmbience setRange(double range) {
        this.range = range;
        return this;
    }

    public BlockAmbience setSound(SoundEvent sound) {
        this.sound = sound;
        return this;
    }

    public BlockAmbience addBlock(Block block) {
        blocks.add(block);
        return this;
    }

    private void spawn() {
        // Without a block nothing is spawned, which also keeps the block pick below from failing on
        // an empty list.
        if (blocks.isEmpty()) { return; }
        RandomSource rnd = RandomSource.m_216327_();

        // Each start coordinate is drawn with rnd between the matching components of corner1 and
        // corner2, and each end coordinate between corner3 and corner4, one axis at a time, so
        // start and end are independent points.
        float startX = Mth.m_216283_(rnd, (float) corner1.f_82479_, (float) corner2.f_82479_);
        float startY = Mth.m_216283_(rnd, (float) corner1.f_82480_, (float) corner2.f_82480_);
        float startZ = Mth.m_216283_(rnd, (float) corner1.f_82481_, (float) corner2.f_82481_);

        float endX = Mth.m_216283_(rnd, (float) corner3.f_82479_, (float) corner4.f_82479_);
        float endY = Mth.m_216283_(rnd, (float) corner3.f_82480_, (float) corner4.f_82480_);
        float endZ = Mth.m_216283_(rnd, (float) corner3.f_82481_, (float) corner4.f_82481_);

        // The block is picked uniformly from the list, so a block added twice is twice as likely.
        Block block = blocks.get(ThreadLocalRandom.current().nextInt(blocks.size()));
        // sound and range are copied into the emitter now, so later setter calls do not reach
        // emitters already in flight.
        emitters.add(new BlockEmitter(sound, speed, block, new Vec3(startX, startY, startZ), new Vec3(endX, endY, endZ), range));
    }

    @Override
    public void tick(Minecraft mc, Random rnd) {
        // Updating before spawning means a fresh emitter gets its first move on the next tick.
        emitters.removeIf(e -> e.update(mc));

        // The post-increment compares the old value, so with spawnInterval 20 the counter runs
        // 0..20 and a spawn round happens every 21st tick; a value of 0 or less spawns every tick.
        if (tickCounter++ >= spawnInterval) {
            tickCounter = 0;

            // nextInt(3) yields 0, 1 or 2, so a spawn round may add nothing.
            for (int i = 0, max = ThreadLocalRandom.current().nextInt(3); i < max; i++) {
                spawn();
            }
        }
    }

    @Override
    public void render(Minecraft mc, Random rnd, RenderLevelStageEvent levelStage) {
        PoseStack poseStack = levelStage.getPoseStack();
        float partialTicks = levelStage.getPartialTick();

        for (BlockEmitter emitter : emitters) {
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
     * One moving block: position and previousPosition advance in update, and render interpolates
     * between them with the frame's partial tick.
     */
    private static class BlockEmitter {
        private final float speed;
        private final Block block;
        private final Vec3 target;
        private final SoundEvent sound;
        private final double range;
        private Vec3 position;
        private Vec3 previousPosition;
        private boolean played = false;

        public BlockEmitter(SoundEvent sound, float speed, Block block, Vec3 pos1, Vec3 pos2, double range) {
            this.speed = speed;
            this.block = block;
            this.sound = sound;
            this.range = range;

            // The coin flip reverses direction for half the emitters, so traffic runs both ways
            // between the boxes; previousPosition starts equal to position so the first frame has
            // no earlier point to interpolate from.
            if (Math.random() < 0.5) {
                this.target = pos2; // End at generated pos2
                this.previousPosition = pos1; // Start at generated pos1
                this.position = pos1; // Start at generated pos1
            } else {
                this.target = pos1; // End at generated pos1
                this.previousPosition = pos2; // Start at generated pos2
                this.position = pos2; // Start at generated pos2
            }
        }

        public void playSound(Minecraft mc) {
            // played is set before the null check, so an emitter with no sound still counts as
            // played and the distance test in update stops running for it.
            this.played = true;
            if (this.sound != null) {
                mc.m_91106_().m_120367_(new BlockEmitterSound(this, this.sound, 1.0f, 1.0f));
            }
        }

        public boolean update(Minecraft mc) {
            // Saving the old position before moving gives render the pair it interpolates between.
            this.previousPosition = this.position;
            this.position = BlockVehiclePath.moveToward(this.position, this.target, this.speed);

            // The trigger test runs only until the sound has played once, and is skipped while
            // mc.f_91074_ is null.
            if (!this.played && mc.f_91074_ != null) {
                double distance = Mth.m_14116_((float)mc.f_91074_.m_20275_(this.position.f_82479_, this.position.f_82480_, this.position.f_82481_));

                // Without an explicit range the trigger distance scales with the speed
                double maxRange = this.speed * 8.0f * 20.0f;

                // An explicit range replaces the speed-based distance entirely; with range left at
                // -1.0, speed 0.5 gives 0.5 * 8 * 20 = 80.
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

            // Returning true makes tick's removeIf drop the emitter once m_82554_ to the target is
            // at most 1.0.
            return this.position.m_82554_(this.target) <= 1.0;
        }

        public void render(PoseStack poseStack, Minecraft mc, float partialTicks) {
            double diffX = this.target.f_82479_ - this.position.f_82479_;
            double diffY = this.target.f_82480_ - this.position.f_82480_;
            double diffZ = this.target.f_82481_ - this.position.f_82481_;

            // Pitch comes from the vertical offset against the horizontal length of the offset to
            // target, and yaw from the two horizontal components plus 90; both are recomputed
            // every frame from the current position, and yaw is passed negated.
            float pitch = (float)(-(Mth.m_14136_(diffY, Mth.m_14116_((float)(diffX * diffX + diffZ * diffZ))) * 57.2957763671875));
            float yaw = (float)(Mth.m_14136_(diffZ, diffX) * 57.2957763671875) + 90.0f;

            Vec3 pos = Interpolation.lerpVec(this.position, this.previousPosition, partialTicks);
            GuiDraw.renderBlockState(mc, poseStack, pos, this.block.m_49966_(), pitch, -yaw, 0.0f);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class BlockEmitterSound extends AbstractTickableSoundInstance {

        private final BlockEmitter emitter;

        public BlockEmitterSound(BlockEmitter emitter, SoundEvent soundEvent, float volume, float pitch) {
            super(soundEvent, SoundSource.AMBIENT, SoundInstance.m_235150_());
            this.emitter = emitter;
            this.f_119578_ = false;
            this.f_119574_ = volume;
            this.f_119573_ = pitch;
            // The position is seeded from the emitter so the sound starts where the block is
            // before m_7788_ first runs.
            this.f_119575_ = (float) emitter.position.f_82479_;
            this.f_119576_ = (float) emitter.position.f_82480_;
            this.f_119577_ = (float) emitter.position.f_82481_;
            this.f_119580_ = Attenuation.NONE;
        }

        @Override
        public void m_7788_() {
            // Copying the emitter's current position each sound tick makes the sound follow it;
            // the emitter stays referenced here after its removal, so a still-playing sound stays
            // at its final position.
            if (this.emitter != null) {
                f_119575_ = emitter.position.f_82479_;
                f_119576_ = emitter.position.f_82480_;
                f_119577_ = emitter.position.f_82481_;
            }
        }
    }
}
