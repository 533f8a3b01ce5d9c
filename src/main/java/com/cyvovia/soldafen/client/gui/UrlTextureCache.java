package com.cyvovia.soldafen.client.gui;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.platform.NativeImage;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * The {@link UrlTextureCache} class handles the fetching
 * and caching of an external texture from a provided URL
 */
public final class UrlTextureCache {
    /**
     * Plain collections: the download runs on the calling thread, so all access comes from that
     * thread.
     */
    public static final ObjectList<String> LOADING_URLS = new ObjectArrayList<>();
    public static final Object2ObjectMap<String, ResourceLocation> URL_TEXTURES = new Object2ObjectOpenHashMap<>();
    private static final ResourceLocation LOADING_TEXTURE = SoldaFen.resourceLocation("textures/gui/loading.png");

    /**
     * Returns the cached texture from the texture cache
     * and if it does not exist it queues the
     * resource to be downloaded and loaded
     *
     * @param url String
     * @return {@link ResourceLocation}
     */
    public static ResourceLocation getUrlTexture(Minecraft minecraft, String url) {
        // Return if we've already downloaded the cache
        if (URL_TEXTURES.containsKey(url))
            return URL_TEXTURES.get(url);

        // Load if we haven't downloaded it yet
        if (!LOADING_URLS.contains(url)) {
            // Ensure it is in the loading urls
            LOADING_URLS.add(url);

            // Blocks the caller until the download finishes. The placeholder is still returned
            // this time; the real texture comes back on the next call.
            try {
                // Download the texture
                loadUrlTexture(minecraft, url);
            } catch (IOException e) {
                // A failed URL stays in LOADING_URLS, so it is never retried and always gets the
                // placeholder.
                e.printStackTrace();
            }
        }

        // It's still loading return placeholder.
        return LOADING_TEXTURE;
    }

    /**
     * Downloads the texture and registers it in the cache
     *
     * @param url   String
     * @throws IOException if the texture cannot be read
     */
    public static void loadUrlTexture(Minecraft minecraft, String url) throws IOException {
        // Fetch the url and create a native image
        final NativeImage nativeImage;
        try (InputStream stream = new URL(url).openStream()) {
            nativeImage = NativeImage.m_85058_(stream);
        }
        final DynamicTexture dynamicTexture = new DynamicTexture(nativeImage);

        // Register the texture
        final ResourceLocation resourceLocation = minecraft.m_91097_().m_118490_("url" + url.hashCode(), dynamicTexture);
        URL_TEXTURES.put(url, resourceLocation);

        // Remove it from the download list
        LOADING_URLS.remove(url);
    }
}
