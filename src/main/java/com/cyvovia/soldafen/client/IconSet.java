package com.cyvovia.soldafen.client;

import com.cyvovia.soldafen.SoldaFen;

import net.minecraft.resources.ResourceLocation;

/**
 * An icon drawn in five parts (the icon text setting): a centre piece and four side pieces, the
 * files textures/gui/icons/&lt;id&gt;/{center,top,bottom,left,right}.png.
 */
public final class IconSet {
    public final String id;
    public final ResourceLocation center;
    public final ResourceLocation top;
    public final ResourceLocation bottom;
    public final ResourceLocation left;
    public final ResourceLocation right;

    public IconSet(String id) {
        this.id = id;
        this.center = part(id, "center");
        this.top = part(id, "top");
        this.bottom = part(id, "bottom");
        this.left = part(id, "left");
        this.right = part(id, "right");
    }

    private static ResourceLocation part(String id, String name) {
        return SoldaFen.resourceLocation("textures/gui/icons/" + id + "/" + name + ".png");
    }
}
