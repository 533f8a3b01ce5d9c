/*
 * Immutable sight parameters for a weapon: scope flag, zoom factor, aim-down-sights speed, blur
 * flag, and optional sight and blur textures derived from a name. Overloads fill omitted values
 * from DEFAULT_ZOOM and DEFAULT_BLUR and enable blur unless told otherwise.
 */
package app.item;

import com.cyvovia.soldafen.SoldaFen;

import net.minecraft.resources.ResourceLocation;

public class SightSettings {

	/**
	 * Shared instance built by the no-argument constructor: scope on, zoom 0.3, adsSpeed 0.1, blur
	 * on, no textures.
	 */
	public static final SightSettings DEFAULT = new SightSettings();
	public static final float DEFAULT_ZOOM = 0.3f;
	public static final float DEFAULT_BLUR = 0.1f;
	public final boolean hasScope;
	public final float zoomFactor;
	public final float adsSpeed;
	public final boolean blurEnabled;
	public ResourceLocation texture;
	public ResourceLocation blurTexture;

	public SightSettings() {
		// adsSpeed receives DEFAULT_BLUR here and in every overload that omits it, so its default
		// value is 0.1.
		this(true, DEFAULT_ZOOM, DEFAULT_BLUR, null, true);
	}

	public SightSettings(float zoomFactor) {
		this(true, zoomFactor, DEFAULT_BLUR, null, true);
	}

	public SightSettings(float zoomFactor, float adsSpeed) {
		this(true, zoomFactor, adsSpeed, null, true);
	}

	public SightSettings(boolean hasScope, float zoomFactor, float adsSpeed) {
		this(hasScope, zoomFactor, adsSpeed, null, true);
	}

	public SightSettings(boolean hasScope, float zoomFactor, float adsSpeed, boolean blurEnabled) {
		this(hasScope, zoomFactor, adsSpeed, null, blurEnabled);
	}

	public SightSettings(boolean hasScope, String textureName, boolean blurEnabled) {
		this(hasScope, DEFAULT_ZOOM, DEFAULT_BLUR, textureName, blurEnabled);
	}

	public SightSettings(boolean hasScope, float zoomFactor, String textureName, boolean blurEnabled) {
		this(hasScope, zoomFactor, DEFAULT_BLUR, textureName, blurEnabled);
	}

	public SightSettings(boolean hasScope, float zoomFactor, float adsSpeed, String textureName, boolean blurEnabled) {
		this.hasScope = hasScope;
		this.zoomFactor = zoomFactor;
		this.adsSpeed = adsSpeed;
		this.blurEnabled = blurEnabled;
		// A name such as "red_dot" yields textures/misc/sights/red_dot.png and
		// textures/misc/sights/red_dot_blur.png; a null name leaves both textures null.
		this.texture = textureName != null ? SoldaFen.resourceLocation("textures/misc/sights/" + textureName + ".png") : null;
		this.blurTexture = textureName != null ? SoldaFen.resourceLocation("textures/misc/sights/" + textureName + "_blur.png") : null;
	}
}
