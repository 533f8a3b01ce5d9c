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

    /** copyRect into another image */
    public void m_85034_(int x, int y, int width, int height, NativeImage target) {
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                target.m_84988_(i, j, m_84985_(x + i, y + j));
            }
        }
    }

    /** downloadTexture: the host draws nothing, so the image keeps what it holds. */
    public void m_85045_(int level, boolean opaque) {
    }

    /** asByteArray: PNG bytes. */
    public byte[] m_85121_() throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, m_84985_(x, y));
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** flipY */
    public void m_85122_() {
        for (int y = 0; y < height / 2; y++) {
            for (int x = 0; x < width; x++) {
                int top = m_84985_(x, y);
                m_84988_(x, y, m_84985_(x, height - 1 - y));
                m_84988_(x, height - 1 - y, top);
            }
        }
    }
}
