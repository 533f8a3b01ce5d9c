/*
 * Maps each gun item to its GeckoLib geometry, texture and animation files under the SoldaFen
 * namespace, all three keyed by the name from getModelName.
 */
package app.model.geo;

import app.item.GunItem;

import com.cyvovia.soldafen.SoldaFen;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GunGeoModel<T extends GunItem> extends AnimatedGeoModel<T> {

    @Override
    public ResourceLocation getModelResource(T object) {
        String modelId = object.getModelName();
        // Only a null name falls back to the gun_thompson files; e.g. name "rifle" yields
        // geo/rifle.geo.json, textures/item/rifle.png and animations/item/rifle.animation.json.
        return modelId != null ? SoldaFen.resourceLocation("geo/" + modelId + ".geo.json") : SoldaFen.resourceLocation("geo/gun_thompson.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T object) {
        String modelId = object.getModelName();
        return modelId != null ? SoldaFen.resourceLocation("textures/item/" + modelId + ".png") : SoldaFen.resourceLocation("textures/item/gun_thompson.png");
    }

    @Override
    public ResourceLocation getAnimationResource(T object) {
        String modelId = object.getModelName();
        return modelId != null ? SoldaFen.resourceLocation("animations/item/" + modelId + ".animation.json") : SoldaFen.resourceLocation("animations/item/gun_thompson.animation.json");
    }
}
