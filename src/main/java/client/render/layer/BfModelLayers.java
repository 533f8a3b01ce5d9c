package client.render.layer;

import com.cyvovia.soldafen.SoldaFen;

import net.minecraft.client.model.geom.ModelLayerLocation;

/**
 * The mod's own model layers (registered with their definitions by the render setup).
 */
public final class BfModelLayers {
    /** The backpack worn over a player's body. */
    public static final ModelLayerLocation BACKPACK = new ModelLayerLocation(SoldaFen.resourceLocation("backpack"), "main");

    private BfModelLayers() {
    }
}
