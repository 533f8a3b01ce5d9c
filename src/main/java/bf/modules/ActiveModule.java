package bf.modules;

import app.vehicle.VehicleEntity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

/**
 * A part that fires: it is active while someone operates it, and the operator's fire press shoots
 * its projectile. {@link #id} is the camera kick its shot gives the riders.
 *
 * @param <V> the vehicle
 */
public class ActiveModule<V extends VehicleEntity> extends EntityPart<V> {
    /** Set while an operator sits in the part's seat. */
    public boolean active = false;
    /** The camera kick of a shot. */
    public float id = 1.0F;
    @Nullable
    public EntityType<?> projectileType;
    public float projectileSpeed = 7.0F;
    public float spread = 0.0F;

    public ActiveModule(String boneName, V vehicle) {
        super(boneName, vehicle);
        // A gun fires tank shells unless given another projectile.
        this.projectileType = com.cyvovia.soldafen.common.registry.ModEntities.SHELL_ENTITY.get();
    }

    @Override
    public ActiveModule<V> aimable() {
        super.aimable();
        return this;
    }

    @Override
    public ActiveModule<V> withSeat(int seatIndex) {
        super.withSeat(seatIndex);
        return this;
    }

    @Override
    public ActiveModule<V> withIndex(int seatIndex) {
        super.withIndex(seatIndex);
        return this;
    }

    @Override
    public ActiveModule<V> withSecondarySeat(int seatIndex) {
        super.withSecondarySeat(seatIndex);
        return this;
    }

    @Override
    public ActiveModule<V> withCollision() {
        super.withCollision();
        return this;
    }

    @Override
    public ActiveModule<V> withRadius(float radius) {
        super.withRadius(radius);
        return this;
    }

    public ActiveModule<V> withSpread(float spread) {
        this.spread = spread;
        return this;
    }

    public ActiveModule<V> withProjectileSpeed(float speed) {
        this.projectileSpeed = speed;
        return this;
    }

    public ActiveModule<V> withProjectile(EntityType<?> projectileType) {
        this.projectileType = projectileType;
        return this;
    }

    /**
     * The player operating the part, or null.
     */
    @Nullable
    public Player getOwner() {
        Entity operator = this.getOperator();
        return operator instanceof Player player ? player : null;
    }

    @Override
    public void serverTick(V vehicle) {
        super.serverTick(vehicle);
        this.active = this.getOperator() != null;
    }
}
