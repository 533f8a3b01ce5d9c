package bf.camera;

import app.util.Interpolation;
import bf.entities.CutsceneCamera;
import bf.game.GameManager;
import bf.path.Path;
import bf.point.SpawnPoint;
import bf.util.ClientEntities;

import com.cyvovia.soldafen.common.registry.ModEntities;
import com.mojang.blaze3d.platform.InputConstants;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class CameraPath {

    /**
     * The current set of points within the camera path. A point is a {@link SpawnPoint} which holds coordinates that
     * defines a location within the world.
     */
    public ObjectList<SpawnPoint> points = new ObjectArrayList<>();

    /**
     * Default distance the camera moves along the path each tick.
     */
    public static final double DEFAULT_SPEED = 0.01;
    public static final double TOLERANCE = 0.019999999552965164;

    /**
     * Boolean which determines if this path is active or not.
     */
    public boolean running = false;

    /**
     * Boolean which determines if this path should continously repeat and "loop".
     */
    public boolean looping = false;

    /**
     * The camera's position on the path for the current tick.
     */
    public SpawnPoint targetPoint;

    /**
     * The camera's position on the path for the previous tick.
     */
    public SpawnPoint previousPoint;

    /**
     * The integer index of the current point to return within {@link CameraPath#points}.
     */
    public int pointIndex = 0;

    /**
     * The speed at which this path is adhered to.
     */
    public double speed = DEFAULT_SPEED;

    /**
     * Counts down on every advance. The post-decrement fires the reload on the 6th advance after
     * startPath resets it to 5, and then it keeps going negative without firing again.
     */
    public int frameCounter = 5;
    public CutsceneCamera cameraEntity;

    /**
     * Given a starting position, ending position, reference position, and distance, returns a {@link SpawnPoint}
     * which represents a new position somewhere between the starting position and the ending position, depending
     * on the distance parameter.
     *
     * @param fromPoint The point to start travelling from.
     * @param toPoint   The point to travel to.
     * @param target    The reference point used to work out how far the rotation has progressed towards toPoint.
     * @param distance  The distance to travel, in units. If this distance is equal to or above the distance to travel,
     *                  then toPoint's position will be returned.
     * @return a SpawnPoint representing the new position.
     */
    @Nonnull
    public static SpawnPoint stepAlong(@Nonnull SpawnPoint fromPoint, @Nonnull SpawnPoint toPoint, @Nonnull SpawnPoint target, double distance) {
        // The rotation fraction is how far fromPoint is from the reference, relative to toPoint's
        // distance from it. For a reference at 0, a target at 10 and a position at 4, it is 0.4. A
        // zero targetLength gives 1.
        double targetLength = toPoint.distanceTo(target);
        double travelledLength = fromPoint.distanceTo(target);
        double travelled = targetLength > 0 ? travelledLength / targetLength : 1;

        Vec3 stepVec = toPoint.m_82546_(fromPoint);
        double lenSq = stepVec.m_82556_();
        double len = (float) Math.sqrt(lenSq);

        float yaw = (float) CameraMath.interpolateRotation(target.rotation.f_82470_, toPoint.rotation.f_82470_, travelled);
        float pitch = (float) CameraMath.interpolateRotation(target.rotation.f_82471_, toPoint.rotation.f_82471_, travelled);

        // If the lenSq of the vector is 0, or if the distance travelled is already reached.
        if (lenSq == 0 || (distance >= 0 && lenSq <= distance * distance)) {
            return new SpawnPoint(toPoint.f_82479_, toPoint.f_82480_, toPoint.f_82481_, yaw, pitch);
        } else {
            // Moves exactly distance units along the unit direction to toPoint.
            return new SpawnPoint(fromPoint.f_82479_ + stepVec.f_82479_ / len * distance, fromPoint.f_82480_ + stepVec.f_82480_ / len * distance, fromPoint.f_82481_ + stepVec.f_82481_ / len * distance, yaw, pitch);
        }
    }

    /**
     * @return true if the page up key is held, otherwise false.
     */
    public static boolean isPageUpHeld() {
        final Minecraft mc = Minecraft.m_91087_();
        // 266 and 267 are the GLFW key codes for page up and page down.
        return InputConstants.m_84830_(mc.m_91268_().m_85439_(), 266);
    }

    /**
     * @return true if the page down key is held, otherwise false.
     */
    public static boolean isPageDownHeld() {
        final Minecraft mc = Minecraft.m_91087_();
        return InputConstants.m_84830_(mc.m_91268_().m_85439_(), 267);
    }

    /**
     * Replaces the current points and speed with those of the given path, then starts it.
     *
     * @param path the path to load.
     */
    public void load(@Nonnull Path path) {
        Minecraft mc = Minecraft.m_91087_();

        // The path is stopped before the list is swapped. clear() empties the old list, and the
        // Path's points are copied, so the next load (or /cam clear) leaves the map's path whole.
        this.stop(mc);
        this.points.clear();
        this.points = new ObjectArrayList<>(path.points);
        this.speed = path.speed;
        this.start(mc);
    }

    /**
     * Responsible for ticking the camera along the path.
     *
     * @param mc the current {@link Minecraft} instance.
     */
    public void tick(@Nonnull Minecraft mc) {
        // While stopped, this runs every tick, so the camera entity is removed and the player view
        // restored again if anything changes it.
        if (mc.f_91074_ != null && mc.f_91073_ != null) {
            if (this.running) {
                this.advance(mc);
            } else {
                // Kill the camera entity and return focus to the player when the system is stopped.
                if (this.cameraEntity != null && this.cameraEntity.m_6084_()) {
                    this.cameraEntity.m_146870_();
                }

                if (mc.f_91074_ != null && mc.m_91288_() != mc.f_91074_) {
                    mc.m_91118_(mc.f_91074_);
                }
            }
        } else {
            // No world or player is loaded.
            stopWithMessage(mc, "No World/Player");

            // Guarded so that an already empty path is not reset and cleared again on every tick
            // without a world.
            if (!points.isEmpty()) {
                this.resetPath(mc);
                this.clearPoints(mc);
            }
        }
    }

    /**
     * Places the camera between the previous and the current path position, interpolated by the partial tick.
     *
     * @param mc           the current {@link Minecraft} instance.
     * @param partialTicks the partial tick.
     */
    public void render(@Nonnull Minecraft mc, float partialTicks) {
        // Called per frame; it blends the positions of the last two ticks so the motion stays
        // smooth between ticks.
        if (!this.running) return;

        double x = Interpolation.lerp(this.targetPoint.getX(), this.previousPoint.getX(), partialTicks);
        double y = Interpolation.lerp(this.targetPoint.getY(), this.previousPoint.getY(), partialTicks);
        double z = Interpolation.lerp(this.targetPoint.getZ(), this.previousPoint.getZ(), partialTicks);
        double yaw = Interpolation.lerp(this.targetPoint.rotation.f_82471_, this.previousPoint.rotation.f_82471_, partialTicks);
        double pitch = Interpolation.lerp(this.targetPoint.rotation.f_82470_, this.previousPoint.rotation.f_82470_, partialTicks);

        this.applyCameraPosition(mc, new SpawnPoint(x, y, z), (float) pitch, (float) yaw);
    }

    /**
     * Adds a new point to the {@link CameraPath#points} array. If no current position has been set yet, then the
     * current and previous positions are also set to this point.
     *
     * @param mc    the current {@link Minecraft} instance.
     * @param point the new point to add.
     */
    public void addPoint(@Nonnull Minecraft mc, @Nullable SpawnPoint point) {
        this.stopWithMessage(mc, "Adding new point. Stopping..");

        // Sets the current point to the given parameter, if the currentPoint has not been set yet.
        if (this.targetPoint == null) {
            this.previousPoint = point;
            this.targetPoint = point;
        }

        this.points.add(point);
        // The printed index is zero-based.
        this.sendMessage(mc.f_91074_, String.format("New point %s added.", this.points.size() - 1));
    }

    /**
     * Clears all of the points from {@link CameraPath#points }.
     *
     * @param mc the current {@link Minecraft} instance.
     */
    public void clearPoints(@Nonnull Minecraft mc) {
        this.stopWithMessage(mc, "Clearing points. Stopping..");
        this.points.clear();
        this.sendMessage(mc.f_91074_, "Cleared all points.");
    }

    /**
     * @param mc    the current {@link Minecraft} instance.
     * @param speed the speed of this camera path.
     */
    public void setSpeed(@Nonnull Minecraft mc, double speed) {
        this.stopWithMessage(mc, "Setting speed. Stopping..");
        this.speed = speed;

        this.sendMessage(mc.f_91074_, String.format("Set speed to %s.", speed));
    }

    /**
     * Stops and resets the current path. This means that the {@link CameraPath#pointIndex} is set back to 0, and
     * {@link CameraPath#targetPoint} and {@link CameraPath#previousPoint} are set to the first point in the
     * array.
     *
     * @param mc the current {@link Minecraft} instance.
     */
    public void resetPath(@Nonnull Minecraft mc) {
        this.stopWithMessage(mc, "Resetting Path. Stopping..");
        // With index 0, getPreviousPoint returns the last point. The first advance then finds the
        // target already at point 0, snaps and moves straight on to index 1.
        this.pointIndex = 0;

        if (!this.points.isEmpty()) {
            this.previousPoint = this.points.get(0);
            this.targetPoint = this.previousPoint;
        }

        this.sendMessage(mc.f_91074_, "Path Reset.");
    }

    /**
     * Advances the current position towards the next {@link CameraPath#points} in the array.
     *
     * @param mc the current {@link Minecraft} instance.
     */
    public void advance(@Nonnull Minecraft mc) {
        // On an empty list, both getters throw IndexOutOfBoundsException.
        final SpawnPoint previousPoint = this.getPreviousPoint();
        final SpawnPoint currentPoint = this.getCurrentPoint();

        if (this.targetPoint != null && previousPoint != null && currentPoint != null) {
            // Set our previous point to be the target point.
            this.previousPoint = this.targetPoint;
            this.targetPoint = stepAlong(this.targetPoint, currentPoint, this.getPreviousPoint(), this.speed);

            // If the distance to the target point is 0, then it's been achieved!
            if (this.targetPoint.distanceTo(currentPoint) == 0.0) {
                this.advanceIndex(mc);
            }
        }

        // The camera type is forced back to first person on every advance.
        if (!mc.f_91066_.m_92176_().m_90612_()) {
            mc.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        }

        // Reload the level renderer once, a few ticks after starting.
        if (this.frameCounter-- == 0) {
            mc.f_91060_.m_109818_();
        }
    }

    private CutsceneCamera getOrCreateCamera(@Nonnull ClientLevel world) {
        // A new entity is created when there is none or the stored one fails the m_6084_ check.
        if (this.cameraEntity == null || !this.cameraEntity.m_6084_()) {
            this.cameraEntity = ModEntities.CAMERA_ENTITY.get().m_20615_(world);

            if (this.cameraEntity != null) {
                this.cameraEntity.markReady();
                ClientEntities.addClientEntity(this.cameraEntity, world);
            }
        }

        return this.cameraEntity;
    }

    /**
     * Starts the camera path.
     *
     * @param mc the current {@link Minecraft} instance.
     */
    public void start(@Nonnull Minecraft mc) {
        this.startPath(mc, this.looping, null);
    }

    /**
     * @param points the points to start the path with.
     */
    public void startWithPoints(@Nonnull Minecraft mc, @Nonnull ObjectList<SpawnPoint> points) {
        this.startPath(mc, this.looping, points);
    }

    /**
     * resetPath runs before the points are replaced, so any running path is stopped and rewound
     * first.
     */
    public void startPath(@Nonnull Minecraft mc, boolean loop, @Nullable ObjectList<SpawnPoint> points) {
        this.looping = loop;
        this.frameCounter = 5;
        this.resetPath(mc);

        if (points != null && !points.isEmpty()) {
            this.points.clear();
            points.forEach(point -> this.addPoint(mc, point));
            this.previousPoint = this.points.get(0);
            this.targetPoint = this.previousPoint;
        }

        if (this.points.isEmpty()) {
            this.sendMessage(mc.f_91074_, "No path points have been set!");
            return;
        }

        // Sets the current path to now be running, and moves the camera to its first position.
        this.sendMessage(mc.f_91074_, "Starting!");
        this.running = true;
        // If the view is not yet a CutsceneCamera, this only switches the view to the camera. The
        // position is applied on a later call.
        this.applyCameraPosition(mc, this.targetPoint, this.targetPoint.rotation.f_82470_, this.targetPoint.rotation.f_82471_);
    }

    private void applyCameraPosition(
        @Nonnull Minecraft mc,
        @Nonnull SpawnPoint position,
        double pitch,
        double yaw
    ) {
        Entity cameraEntity = mc.f_91063_.m_109153_().m_90592_();

        if (cameraEntity instanceof CutsceneCamera) {
            cameraEntity.m_19890_(position.getX(), position.getY(), position.getZ(), (float) yaw, (float) pitch);
        } else {
            mc.m_91118_(this.getOrCreateCamera(mc.f_91073_));
        }
    }

    /**
     * Finishes the camera path with no message.
     *
     * @param mc the current {@link Minecraft} instance.
     */
    public void stop(@Nonnull Minecraft mc) {
        this.stopWithMessage(mc, "");
    }

    /**
     * Stops the camera path and displays a specific message to the local player.
     *
     * @param mc      the current {@link Minecraft} instance.
     * @param message the message to display.
     */
    public void stopWithMessage(@Nonnull Minecraft mc, @Nonnull String message) {
        // Does nothing when not running, so the "Stopping.." messages only appear if a path was
        // active. The view goes back to the player here only for a non-empty message with no
        // current game, and otherwise tick restores it.
        if (!this.running) {
            return;
        }

        this.running = false;
        if (mc.f_91074_ != null) {
            if (GameManager.getInstance().getCurrentGame() == null) {
                if (!message.isEmpty()) {
                    this.sendMessage(mc.f_91074_, message);
                    mc.m_91118_(mc.f_91074_);
                }
            }
        }
    }

    /**
     * Gets the current point that the camera is travelling to within the world.
     *
     * @return the current {@link SpawnPoint} that is being travelled to.
     */
    @Nonnull
    public SpawnPoint getCurrentPoint() {
        return this.points.get(this.pointIndex);
    }

    /**
     * Gets the previous point that the camera has travelled from within the world.
     *
     * @return the previous {@link SpawnPoint} that has been travelled from. If {@link CameraPath#pointIndex} is 0
     * or less, then this method will instead return the very last point in the {@link CameraPath#points} array.
     */
    @Nonnull
    public SpawnPoint getPreviousPoint() {
        if (this.pointIndex <= 0) {
            // Index 0 wraps to the last point. On an empty list, size() - 1 is -1, and get throws.
            return this.points.get(this.points.size() - 1);
        } else {
            return this.points.get(this.pointIndex - 1);
        }
    }

    /**
     * Advances the {@link CameraPath#pointIndex}. If the pointIndex is equal to or greater than the amount of points
     * within the {@link CameraPath#points} array, then it will be set to 0 when looping, otherwise the path is
     * stopped with {@link CameraPath#stopWithMessage(Minecraft, String)}.
     *
     * @param mc the current {@link Minecraft} instance.
     */
    public void advanceIndex(@Nonnull Minecraft mc) {
        // Without looping, the index stays at size(). The path has stopped, so advance no longer
        // runs until startPath rewinds it.
        this.pointIndex++;

        if (this.pointIndex >= this.points.size()) {
            if (this.looping) {
                this.pointIndex = 0;
            } else {
                this.stopWithMessage(mc, "Finished Path!");
            }
        }
    }

    /**
     * Sends the given message to the player, if the player exists, no game is running and the player is in
     * creative mode.
     *
     * @param player  the player to send the message to.
     * @param message the message to send to the player.
     */
    private void sendMessage(@Nullable Player player, @Nonnull String message) {
        if (player != null && GameManager.getInstance().getCurrentGame() == null && player.m_7500_())
            player.m_213846_(Component.m_237113_(String.format("[CAM] %s", message)));
    }
}
