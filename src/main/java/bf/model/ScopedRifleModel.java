package bf.model;

import app.item.GunItem;
import app.model.geo.GunGeoModel;

/**
 * Model of the scoped rifles (GunItem.modelClass): the gun model's files; the scope itself is
 * named by the gun's SightSettings.
 */
public class ScopedRifleModel extends GunGeoModel<GunItem> {
}
