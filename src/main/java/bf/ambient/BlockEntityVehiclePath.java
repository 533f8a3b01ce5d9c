package bf.ambient;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import bf.blockentity.BlockEntityLabel;
import app.clienthooks.RenderOverlayHandler;
import app.util.Interpolation;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * An ambient effect that allows you to render a BlockEntity along a given path.
 */
public class BlockEntityVehiclePath extends AmbientEffect {
    public final int startDelay;
    private final BlockEntityType<?> blockEntityType;
    private final BlockState blockState;
    public ObjectList<Vec3> points = new ObjectArrayList<>();
    public Vec3 position;
    public Vec3 anchor;
    public int index = 0;
    public double speed;
    public double yaw;
    public double prevYaw = 0;
    public double pitch;
    public double prevPitch = 0;
    public int soundInterval;
    public int soundTimer;
    public float soundVolume = 1.0F;
    public Supplier<SoundEvent> sound;
    public int tickCount = 0;
    public float shakeAmount = 0.0F;
    private BlockEntity blockEntity = null;
    private String label = null;

    /**
     * Creates a new BlockEntityVehiclePath instance with a specified start delay.
     *
     * @param blockEntityType the BlockEntityType to use
     * @param blockState      the BlockState to render
     * @param speed           the traveling speed of the vehicle
     * @param startDelay      the delay before the vehicle starts moving
     */
    public BlockEntityVehiclePath(BlockEntityType<?> blockEntityType, BlockState blockState, float speed, int startDelay) {
        this.blockEntityType = blockEntityType;
        this.blockState = blockState;
        this.speed = speed;
        this.startDelay = startDelay;
    }

    /**
     * Creates a new BlockEntityVehiclePath instance with no start delay.
     *
     * @param blockEntityType the BlockEntityType to use
     * @param blockState      the BlockState to render
     * @param speed           the traveling speed of the vehicle
     */
    public BlockEntityVehiclePath(BlockEntityType<?> blockEntityType, BlockState blockState, float speed) {
        this(blockEntityType, blockState, speed, 0);
    }

    /**
     * Performs linear interpolation between two values.
     *
     * @param start the start value
     * @param end   the end value
     * @param t     the interpolation factor (0.0 to 1.0)
     * @return the interpolated value
     */
    public static double lerp(double start, double end, double t) {
        return start + (end - start) * t;
    }

    /**
     * Moves a position toward a target by a maximum distance.
     *
     * @param from        the starting position
     * @param to          the target position
     * @param maxDistance the maximum distance to move
     * @return the new position after moving (or the target if within distance)
     */
    public static Vec3 moveToward(Vec3 from, Vec3 to, double maxDistance) {
        // Returns to unchanged when it is already reached or lies within maxDistance. Otherwise it
        // steps exactly maxDistance along the direction. Example: from (0,0,0) to (3,0,4) with
        // maxDistance 1 gives squared length 25, length 5 and result (0.6, 0, 0.8).
        Vec3 diff = new Vec3(to.f_82479_, to.f_82480_, to.f_82481_).m_82546_(from);
        double squaredLength = diff.m_82556_();
        // A negative or NaN maxDistance fails the >= 0 test and always takes the stepping branch,
        // so a negative value moves away from the target. The length passes through float, so the
        // step is only float-accurate.
        return squaredLength != 0.0 && (!(maxDistance >= 0.0) || !(squaredLength <= maxDistance * maxDistance))
                ? (new Vec3(from.f_82479_ + diff.f_82479_ / (double) ((float) Math.sqrt(squaredLength)) * maxDistance,
                from.f_82480_ + diff.f_82480_ / (double) ((float) Math.sqrt(squaredLength)) * maxDistance,
                from.f_82481_ + diff.f_82481_ / (double) ((float) Math.sqrt(squaredLength)) * maxDistance))
                : to;
    }

    /**
     * Sets the label for the vehicle path.
     *
     * @param label the label to set
     * @return this instance
     */
    public BlockEntityVehiclePath setLabel(String label) {
        // Read only when the block entity is first built in tick; a later call does not change an
        // entity that already exists.
        this.label = label;
        return this;
    }

    /**
     * Sets the amount of shake effect on the vehicle.
     *
     * @param shakeAmount the intensity of the shake
     * @return this instance
     */
    public BlockEntityVehiclePath setShake(float shakeAmount) {
        this.shakeAmount = shakeAmount;
        return this;
    }

    /**
     * Sets the sound settings for the vehicle path.
     *
     * @param interval the interval between sound plays
     * @param sound    the sound to play
     * @param volume   the volume of the sound
     * @return this instance
     */
    public BlockEntityVehiclePath setSound(int interval, Supplier<SoundEvent> sound, float volume) {
        this.soundInterval = interval;
        // The timer starts at the interval, so the first active tick plays the sound at once.
        this.soundTimer = interval;
        this.sound = sound;
        this.soundVolume = volume;
        return this;
    }

    /**
     * Adds a point to the vehicle path.
     *
     * @param point the point to add
     * @return this instance
     */
    public BlockEntityVehiclePath addPoint(Vec3 point) {
        if (this.position == null) {
            this.anchor = point;  // Initial point for first update.
            this.position = point; // Initial position to start at.
        }

        this.points.add(point);

        return this;
    }

    // Tick logic ————————————————————————————————————————————————————————————————————————————————————————————————————————

    @Override
    @OnlyIn(Dist.CLIENT)
    public void tick(Minecraft mc, Random random) {
        // tickCount counts every call, delayed ones included. With startDelay 3 the first three
        // calls return and the fourth runs. advance resets it to 0, so the delay repeats at the
        // start of each loop.
        if (this.tickCount++ < this.startDelay) {
            return;
        }

        // Initialize block entity if needed.
        if (this.blockEntity == null) {
            // Built on the first tick past startDelay rather than in the constructor, and kept for
            // the rest of the effect's life.
            this.blockEntity = this.blockEntityType.m_155264_(BlockPos.f_121853_, this.blockState);

            // If the BlockEntity is a label, set the label.
            if (blockEntity instanceof BlockEntityLabel blockEntityLabel && this.label != null) {
                blockEntityLabel.setLabel(this.label);
            }
        }

        ClientLevel level = mc.f_91073_;
        LocalPlayer player = mc.f_91074_;
        // Requires at least one point. getCurrent reads points.get(index) before the null check
        // below, so an empty path throws here.
        Vec3 currentPos = this.getCurrent();

        // Store previous values.
        this.prevYaw = yaw;
        // Saved even when the tick returns early below; previous and current angles then match and
        // render shows no turn.
        this.prevPitch = pitch;

        // Return if essential positions are not yet set.
        if (this.position == null || this.getPrevious() == null || this.getCurrent() == null) {
            return;
        }

        // Sound logic.
        if (this.sound != null) {
            // The check runs before the increment, so after a play the sound repeats every
            // interval + 1 ticks. An interval of 20 plays on every 21st tick.
            if (this.soundTimer++ >= this.soundInterval) {
                this.soundTimer = 0;
                level.m_104677_(new BlockPos(position), this.sound.get(), SoundSource.AMBIENT, this.soundVolume, 1, false);
            }
        }

        // Handle camera shake based on squared distance to player.
        double dist = player.m_20238_(this.position) / 100.0;
        if (dist <= 20.0) {
            double s = this.shakeAmount / dist;
            RenderOverlayHandler.lean += (float) s;
            player.m_146926_(player.m_146909_() + ((float) (Math.random() < 0.5 ? -s : s)));
            player.m_5616_(player.m_6080_() + ((float) (Math.random() < 0.5 ? -s : s)));
        }

        // Update anchor and rotation angles.
        this.anchor = this.position;

        double dx = (currentPos.f_82479_ - this.position.f_82479_);
        double dy = (currentPos.f_82480_ - this.position.f_82480_);
        double dz = (currentPos.f_82481_ - this.position.f_82481_);
        // The 180/PI factor gives degrees. targetYaw comes from the vertical offset against the
        // horizontal distance, and targetPitch from the horizontal direction less 90 degrees.
        double targetYaw = (float) -(Mth.m_14136_(dy, Mth.m_14116_((float) (dx * dx + dz * dz))) * (180F / (float) Math.PI));
        double targetPitch = (float) (Mth.m_14136_(dz, dx) * (180F / (float) Math.PI)) - 90.0F;

        // Ease yaw and pitch toward the target angles.
        this.yaw = lerp(this.yaw, targetYaw, 0.05000000074505806);
        this.pitch = lerp(this.pitch, targetPitch, 0.05000000074505806);

        // Move position toward current.
        this.position = moveToward(this.position, currentPos, this.speed);

        // Advance to next point if close enough.
        if (this.position.m_82554_(currentPos) <= 0.25) {
            this.advance();
        }
    }

    // Render logic ——————————————————————————————————————————————————————————————————————————————————————————————————————

    @Override
    @OnlyIn(Dist.CLIENT)
    public void render(Minecraft mc, Random random, RenderLevelStageEvent event) {
        // Nothing is drawn during the start delay, because tick has not built the block entity
        // yet.
        if (this.blockEntity == null) return;

        PoseStack poseStack = event.getPoseStack();
        float partialTick = event.getPartialTick();

        Vec3 pos = new Vec3(
                Interpolation.lerp(this.position.f_82479_, this.anchor.f_82479_, partialTick),
                Interpolation.lerp(this.position.f_82480_, this.anchor.f_82480_, partialTick),
                Interpolation.lerp(this.position.f_82481_, this.anchor.f_82481_, partialTick)
        );

        float yaw = Interpolation.lerp(this.yaw, prevYaw, partialTick);
        // The 180 degree offset is carried in pitch, while rot is negated at the draw call.
        float pitch = Interpolation.lerp(this.pitch, prevPitch, partialTick) + 180F;

        float currentTick = GuiDraw.getRenderTicks();
        // The product of the two sines keeps the wobble within ±1 degree and repeats about every
        // 188 render ticks, the common period 60π of 20π and 30π.
        float sin1 = (float) Math.sin(currentTick / 10.0F);
        float sin2 = (float) Math.sin(currentTick / 15.0F);
        float rot = yaw + (sin1 * sin2);

        GuiDraw.renderBlockEntity(mc, poseStack, this.blockEntity, partialTick, pos, -rot, pitch);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderOverlay(Minecraft mc, RenderLevelStageEvent event) {
        int i = 0;
        Vec3 prev = null;
        for (Vec3 pos : this.points) {
            String name = "";
            Vector3f color = new Vector3f(0.0F, 1.0F, 0.0F);
            // Points are matched by equals, so every point with the current point's coordinates is
            // marked.
            if (this.getCurrent().equals(pos)) {
                name = "_current";
                color = new Vector3f(1.0F, 0.0F, 0.0F);
            }
            // This runs after the current check, so on a one-point path the name becomes _previous
            // while the colour stays red. The name also picks the marker texture.
            if (this.getPrevious().equals(pos)) {
                name = "_previous";
            }

            if (prev != null) {
                GuiDraw.renderLine(mc, event.getPoseStack(), new Vec3((float) prev.f_82479_, (float) prev.f_82480_, (float) prev.f_82481_), new Vec3((float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_), 4f, color);
            }

            GuiDraw.renderTexture(mc, event.getPoseStack(), SoldaFen.resourceLocation("textures/misc/debug/vehicle_path" + name + ".png"), pos, 64f, false);
            String text = String.format("Vehicle Pos (%s/%s) %s - %s/%s", i, this.points.size(), name, this.tickCount, this.startDelay);
            GuiDraw.renderText(mc, event.getPoseStack(), Component.m_237113_(text), pos.f_82479_, pos.f_82480_ + 1.0, pos.f_82481_);
            i++;
            prev = pos;
        }
    }

    @Override
    public boolean isWorldSpace() {
        return false;
    }

    @Override
    public RenderLevelStageEvent.Stage getStage() {
        return RenderLevelStageEvent.Stage.AFTER_PARTICLES;
    }

    // Path helper methods ———————————————————————————————————————————————————————————————————————————————————————————————

    public Vec3 getPrevious() {
        // Index 0 wraps to the last point, so on a one-point path previous and current are the
        // same point.
        return this.index <= 0 ? this.points.get(this.points.size() - 1): this.points.get(this.index - 1);
    }

    public Vec3 getCurrent() {
        return this.points.get(this.index);
    }

    public void advance() {
        this.index++;

        // The end loops back to the first point and resets tickCount so startDelay applies again.
        // anchor and position both move to that point, so render does not blend across the jump.
        if (this.index >= this.points.size()) {
            this.index = 0;
            this.tickCount = 0;

            this.anchor = this.position = getCurrent();
        }
    }
}
