// Stand-in for GeckoLib's animated model: where an object's model, texture and animation files are.
package software.bernie.geckolib3.model;

import net.minecraft.resources.ResourceLocation;

public abstract class AnimatedGeoModel<T> {
    public abstract ResourceLocation getModelResource(T object);

    public abstract ResourceLocation getTextureResource(T object);

    public abstract ResourceLocation getAnimationResource(T object);
}
