// Stand-in for Blaze3D's native image: a width by height grid of ABGR pixels.
package com.mojang.blaze3d.platform;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private final int[] pixels;

    public NativeImage(int width, int height, boolean clear) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** read: decodes a PNG. */
    public static NativeImage m_85058_(InputStream in) throws IOException {
        java.awt.image.BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Not an image");
        NativeImage result = new NativeImage(image.getWidth(), image.getHeight(), false);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                result.m_84988_(x, y, image.getRGB(x, y));
            }
        }
        return result;
    }

    /** getWidth */
    public int m_84982_() {
        return width;
    }

    /** getHeight */
    public int m_85084_() {
        return height;
    }

    /** getPixelRGBA */
    public int m_84985_(int x, int y) {
        return pixels[y * width + x];
    }

    /** setPixelRGBA */
    public void m_84988_(int x, int y, int color) {
        pixels[y * width + x] = color;
    }

    @Override
    public void close() {
    }
}
