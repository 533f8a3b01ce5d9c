/*
 * Simulates one client-side tracer that moves toward a point each tick, triggers near-miss sounds
 * and a screen lean at most once per tracer, and draws itself as a line. A caller builds it, may
 * chain setSpeed, setColor or disableSounds, then calls tick once per game tick until it returns
 * false, and calls render each frame in between. tick copies position into previousPosition before
 * moving. render and getInterpolatedPosition both read that pair, so the drawn segment always
 * spans the latest tick's movement.
 */
package tracer;

import app.util.Interpolation;
import bf.ambient.BlockVehiclePath;
import app.clienthooks.RenderOverlayHandler;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public final class BulletTracer {

    // constants
    private static final float DEFAULT_LINE_WIDTH = 2.5f;
    /**
     * Distance handed to BlockVehiclePath.moveToward on every tick; setSpeed replaces it for this tracer
     * only.
     */
    private static final float DEFAULT_SPEED = 7.525f;

    // objects
    private final @NotNull RandomSource random = SoundInstance.m_235150_();
    /**
     * Used as a point, not a unit vector: tick moves position toward it and measures the distance
     * left to it.
     */
    public final @NotNull Vec3 direction;

    // variables
    private @NotNull Vec3 position;
    /**
     * Equals position until the first tick, so a tracer rendered before it ticks draws a
     * zero-length segment.
     */
    private @NotNull Vec3 previousPosition;
    public float lineWidth = DEFAULT_LINE_WIDTH;
    public float speed = DEFAULT_SPEED;
    /**
     * Counts ticks that got past the null check; tick ends the tracer once this reaches 40.
     */
    private int steps;
    private int color = 0xFFFFFFFF;
    /**
     * Set by whichever snap branch in playSounds fires first and not cleared by this class, so
     * each tracer snaps at most once.
     */
    public boolean snapped = false;
    public boolean soundsEnabled = true;
    /**
     * Becomes true on the first tick the tracer is within 16 of the player; the far snap can only
     * fire after that.
     */
    public boolean nearPlayer = false;

    public BulletTracer(@NotNull Vec3 position, @NotNull Vec3 direction, float lineWidth) {
        this.previousPosition = position;
        this.position = position;
        this.direction = direction;

        // A width of zero or less keeps the 2.5 default.
        if (lineWidth > 0f)
            this.lineWidth = lineWidth;
    }

    public BulletTracer setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public BulletTracer disableSounds() {
        this.soundsEnabled = false;
        return this;
    }

    public boolean tick(@NotNull Minecraft minecraft) {
        ClientLevel level = minecraft.f_91073_;
        LocalPlayer player = minecraft.f_91074_;

        // With no level or player the tracer is reported dead and its position is left as it was.
        if (level == null || player == null)
            return false;

        // Shifting first keeps the last tick's position for interpolation and for the rendered
        // segment.
        this.previousPosition = this.position;
        this.position = BlockVehiclePath.moveToward(this.position, this.direction, this.speed);
        // steps reaches 40 on the 40th counted call, so at most 39 calls return true, however far
        // the target still is.
        this.steps++;

        if (this.soundsEnabled) {
            this.playSounds(minecraft);
        }

        // alive while still away from the target and within the step limit
        return this.direction.m_82554_(this.position) > 5f && this.steps < 40;
    }

    /**
     * Reads the player without a null check, so it relies on tick having checked it first. The
     * distances 16 and 8 set up a far snap and a close snap, and snapped gates both.
     */
    private void playSounds(@NotNull Minecraft minecraft) {
        LocalPlayer player = minecraft.f_91074_;

        // distance and pos come from this tick's position and are captured by the task scheduled
        // below.
        double distance = Mth.m_14116_((float) player.m_20238_(this.position));
        BlockPos pos = new BlockPos(this.position);

        if (distance <= 16f) {
            this.nearPlayer = true;
        } else if (this.nearPlayer && !this.snapped) {
            this.snapped = true;

            // Plays with a 60% chance, at a pitch from 0.8 up to 1.2.
            if (Math.random() < 0.6) {
                float pitch = (float) (0.800000011920929 + 0.4000000059604645 * Math.random());
                SoundManager manager = minecraft.m_91106_();

                // sound
                manager.m_120367_(new SimpleSoundInstance(ModSounds.SOUND_ITEM_GUN_BULLET_SNAP_FAR.get(), SoundSource.PLAYERS, 10f, pitch, this.random, pos));
                manager.m_120367_(new SimpleSoundInstance(ModSounds.SOUND_ITEM_GUN_BULLET_SNAP_FAR.get(), SoundSource.PLAYERS, 10f, pitch, this.random, pos));
                manager.m_120367_(new SimpleSoundInstance(ModSounds.SOUND_ITEM_GUN_BULLET_SNAP_FAR_STEREO.get(), SoundSource.PLAYERS, 10f, pitch, this.random, pos));
            }
        }

        // Close snap: within 8 before any snap has fired; a tracer that took the far snap never
        // gets here.
        if (distance <= 8f && !this.snapped) {
            this.snapped = true;

            // Sounds and lean run in a task handed to minecraft.m_18707_, with distance and pos
            // fixed at this tick's values.
            minecraft.m_18707_(() -> {
                // sound
                if (Math.random() < 0.6) {
                    minecraft.m_91106_().m_120367_(new SimpleSoundInstance(ModSounds.SOUND_ITEM_GUN_BULLET_SNAP.get(), SoundSource.PLAYERS, 10f, 1f, this.random, pos));
                }

                // pass sound
                minecraft.f_91073_.m_104677_(pos, ModSounds.SOUND_ITEM_GUN_BULLET_PASS.get(), SoundSource.PLAYERS, 1f, 1f, false);

                // snap
                float strength = 10f;
                // The lean grows the closer the tracer passes: distance 8 adds 0.4, distance 3
                // adds 1.4, distance 0 adds 2.
                double snap = 2.0 * ((strength - distance) / strength);
                RenderOverlayHandler.lean = (float) (RenderOverlayHandler.lean + snap);
            });
        }
    }

    /**
     * Draws a point at the interpolated position and a line of lineWidth from the pose origin
     * along the latest tick's displacement, then sets line width back to 1 and pops the pose.
     */
    public void render(@NotNull PoseStack matrixStack, Minecraft minecraft, float partialTick) {
        Vec3 start = this.getInterpolatedPosition(partialTick);

        // Matched by the pop at the end, so the caller's pose stack is unchanged after rendering.
        matrixStack.m_85836_();

        GuiDraw.renderPoint(minecraft, matrixStack, start.m_7096_(), start.f_82480_, start.f_82481_);

        RenderSystem.m_69464_();
        RenderSystem.m_69478_();

        // render
        RenderSystem.m_157427_(GameRenderer::m_172757_);
        Tesselator tesselator = RenderSystem.m_69883_();
        BufferBuilder buffer = tesselator.m_85915_();

        buffer.m_166779_(VertexFormat.Mode.LINES, DefaultVertexFormat.f_85815_);
        RenderSystem.m_69832_(this.lineWidth);

        Matrix4f matrix = matrixStack.m_85850_().m_85861_();
        // The segment vector is position minus previousPosition; it is zero before the first tick.
        Vec3 diff = this.position.m_82546_(this.previousPosition);

        // The first vertex sits at the pose origin, so the caller's pose decides where the segment
        // shows in the world.
        buffer.m_85982_(
                matrix,
                0f, 0f, 0f
        ).m_193479_(this.color).m_5752_();

        // draw
        buffer.m_85982_(
                matrix,
                (float) diff.f_82479_,
                (float) diff.f_82480_,
                (float) diff.f_82481_
        ).m_193479_(this.color).m_5752_();

        tesselator.m_85914_();

        // revert
        RenderSystem.m_69461_();
        RenderSystem.m_69481_();
        // Line width is set to 1, not to a value saved before rendering.
        RenderSystem.m_69832_(1f);

        matrixStack.m_85849_();
    }

    public int getSteps() {
        return this.steps;
    }

    public int getColor() {
        return this.color;
    }

    /**
     * Returns this so it can be chained like setSpeed and disableSounds.
     */
    public BulletTracer setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Blends the current and previous positions by partialTick, with position passed first to
     * Interpolation.lerpVec.
     */
    public @NotNull Vec3 getInterpolatedPosition(float partialTick) {
        return Interpolation.lerpVec(this.position, this.previousPosition, partialTick);
    }
}
