// Stand-in for GeckoLib's resource cache: the built geo models by resource location (loaded by the host, or put there by whoever builds them).
package software.bernie.geckolib3.resource;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public class GeckoLibCache {
    private static final GeckoLibCache INSTANCE = new GeckoLibCache();
    private final Map<ResourceLocation, GeoModel> geoModels = new HashMap<>();

    public static GeckoLibCache getInstance() {
        return INSTANCE;
    }

    public Map<ResourceLocation, GeoModel> getGeoModels() {
        return geoModels;
    }
}
