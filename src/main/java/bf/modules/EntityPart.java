package bf.modules;

import app.vehicle.AbstractTank;
import app.vehicle.VehicleEntity;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * A moving part of a vehicle, named after the model bone it turns (turret, head). The rider in its
 * seat operates it: an aimable part swings towards where the operator looks, at the vehicle's
 * turret traverse speed. Riders of the part's seats turn with it.
 *
 * @param <V> the vehicle
 */
public class EntityPart<V extends VehicleEntity> {
    public final String boneName;
    protected final V vehicle;
    /** The operator's seat (passenger index); -1 for none. */
    public int seatIndex = -1;
    /** Further seats that turn with the part. */
    public final IntList seatIndices = new IntArrayList();
    public boolean aimable = false;
    public boolean collision = false;
    public float radius = 1.0F;
    /** Yaw relative to the hull, in degrees. */
    protected float yaw = 0.0F;
    protected float prevYaw = 0.0F;

    public EntityPart(String boneName, V vehicle) {
        this.boneName = boneName;
        this.vehicle = vehicle;
    }

    public EntityPart<V> aimable() {
        this.aimable = true;
        return this;
    }

    public EntityPart<V> withSeat(int seatIndex) {
        this.seatIndex = seatIndex;
        return this;
    }

    /**
     * The same as {@link #withSeat}: the operator's seat.
     */
    public EntityPart<V> withIndex(int seatIndex) {
        return this.withSeat(seatIndex);
    }

    public EntityPart<V> withSecondarySeat(int seatIndex) {
        this.seatIndices.add(seatIndex);
        return this;
    }

    public EntityPart<V> withCollision() {
        this.collision = true;
        return this;
    }

    public EntityPart<V> withRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public float getYawOffset() {
        return this.yaw;
    }

    public float getYaw(float partialTicks) {
        return Mth.m_14179_(partialTicks, this.prevYaw, this.yaw);
    }

    /**
     * The rider in the part's seat, or null.
     */
    @Nullable
    public Entity getOperator() {
        if (this.seatIndex < 0) return null;
        List<Entity> passengers = this.vehicle.m_20197_();
        return this.seatIndex < passengers.size() ? passengers.get(this.seatIndex) : null;
    }

    public void clientTick(V vehicle) {
        this.prevYaw = this.yaw;
        if (vehicle instanceof AbstractTank tank && this.aimable) {
            this.yaw = tank.getTurretYaw();
        }
    }

    /**
     * Swings an aimable part towards its operator's view (relative to the hull), at most the
     * turret traverse speed (a fraction of a half turn) a tick; a tank's synced turret yaw follows.
     */
    public void serverTick(V vehicle) {
        this.prevYaw = this.yaw;
        Entity operator = this.getOperator();
        if (this.aimable && operator == null && vehicle instanceof AbstractTank tank) {
            tank.setFiring(false);
        }
        if (!this.aimable || operator == null) return;
        float wanted = Mth.m_14177_(operator.m_146908_() - vehicle.m_146908_());
        float step = vehicle.getSpec().turretTraverseSpeed * 180.0F;
        this.yaw = Mth.m_14177_(this.yaw + Mth.m_14036_(Mth.m_14177_(wanted - this.yaw), -step, step));
        if (vehicle instanceof AbstractTank tank) {
            tank.setTurretYaw(this.yaw);
            // The synced "firing" flag is the turret traversing: its loop sound plays while set.
            tank.setFiring(this.yaw != this.prevYaw);
        }
    }
}
