package app.vehicle;

import bf.network.NetworkHandler;
import bf.network.VehicleOptionsPacket;
import bf.vehicle.stats.TankSettings;

import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Handles player input when controlling a vehicle.
 * Reads keyboard input, sends it to the server and applies it locally.
 *
 * @param <V> Vehicle entity type
 */
public abstract class VehicleInputController<V extends VehicleEntity> {

    /**
     * Counter used to throttle input packets
     */
    public int sendCounter = 0;

    /**
     * Current steering input value
     */
    public float steering = 0;

    /**
     * Current throttle input value
     */
    public float throttle = 0;

    /**
     * Input state flags
     */
    public boolean up, down, left, right, sprinting, jumping;

    /**
     * Updates the vehicle each tick
     */
    public abstract void updateVehicle(V vehicle);

    /**
     * Main input tick - handles both local input processing and network synchronization
     */
    @OnlyIn(Dist.CLIENT)
    public void tickInput(LocalPlayer player, V vehicle, boolean isDriver) {
        // Drivers capture keys and send them before onDrive and handleInput run, so both see this
        // tick's flags. Non-drivers skip capture, so up, down, left, right, sprinting and jumping
        // keep whatever values were last read.
        if (isDriver) {
            // Send input to server
            this.sendInput(player);

            this.onDrive(vehicle);
        }

        this.handleInput(vehicle, isDriver);
    }

    /**
     * Process player input and send to server
     * Throttled to reduce network traffic
     */
    @OnlyIn(Dist.CLIENT)
    public void sendInput(LocalPlayer player) {
        // Process key events
        Input input = player.f_108618_;
        // The flags are refreshed on every call, even when no packet goes out, so local handling
        // never waits on the throttled network update.
        this.left = input.f_108570_;
        this.right = input.f_108571_;
        this.up = input.f_108568_;
        this.down = input.f_108569_;
        this.sprinting = player.m_20142_();
        this.jumping = input.f_108572_;

        // Only send an update once the counter has passed 10
        if (this.sendCounter++ >= 10) {
            // The check tests the value before the increment, so a packet goes out on the 11th
            // call and then on every 11th call after each reset. steering is sent as last set;
            // this method never changes it.
            this.sendCounter = 0;

            // Send packet to server with current input state
            NetworkHandler.sendToServer(new VehicleOptionsPacket(
                    this.up, this.down, this.left, this.right,
                    this.sprinting, this.jumping, this.steering
            ));
        }
    }

    /**
     * Applies the current input to the vehicle
     */
    @OnlyIn(Dist.CLIENT)
    public abstract void handleInput(V vehicle, boolean isDriver);

    @OnlyIn(Dist.CLIENT)
    public abstract void onDrive(V vehicle);

    public abstract float getMaxSpeed(TankSettings<?> entityType);
}
