// Stand-in for GeckoLib's animated model: model, texture and animation files per animatable; the built model comes from the cache and its bones start each frame from their initial pose.
package software.bernie.geckolib3.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.resource.GeckoLibCache;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    private GeoModel currentModel;

    public abstract ResourceLocation getModelResource(T object);

    public abstract ResourceLocation getTextureResource(T object);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /** The built model of that file; a missing one is an error, as in GeckoLib. */
    public GeoModel getModel(ResourceLocation location) {
        GeoModel model = GeckoLibCache.getInstance().getGeoModels().get(location);
        if (model == null) {
            throw new IllegalArgumentException("Could not find model: " + location);
        }
        this.currentModel = model;
        return model;
    }

    /** setLivingAnimations: every bone goes back to its initial pose before the frame's changes. */
    public void setLivingAnimations(T animatable, Integer instanceId) {
        GeoModel model = getModel(getModelResource(animatable));
        model.topLevelBones.forEach(GeoBone::resetToInitialSnapshot);
    }

    public GeoBone getBone(String name) {
        return currentModel == null ? null : currentModel.getBone(name).orElse(null);
    }
}
