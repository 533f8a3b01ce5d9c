/*
 * Binds the base sound set to SimpleVehicleEntity, adding no sounds of its own.
 */
package soldafen.vehicle.sound;

import app.vehicle.SimpleVehicleEntity;

public class VehicleSoundSet extends BaseVehicleSoundSet<SimpleVehicleEntity> {

    public VehicleSoundSet(SimpleVehicleEntity vehicle) {
        super(vehicle);
    }
}
