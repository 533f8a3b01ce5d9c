// Stand-in for Blaze3D's native image: its pixels kept in memory (ABGR, as Minecraft keeps them), read from and written as PNG.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public final class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private int[] pixels;

    public NativeImage(int width, int height, boolean useCalloc) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** read: decodes a PNG stream. */
    public static NativeImage m_85058_(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) {
            throw new IOException("Not an image");
        }
        NativeImage nativeImage = new NativeImage(image.getWidth(), image.getHeight(), false);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                nativeImage.m_84988_(x, y, argbToAbgr(image.getRGB(x, y)));
            }
        }
        return nativeImage;
    }

    private static int argbToAbgr(int argb) {
        return (argb & 0xFF00FF00) | ((argb & 0xFF) << 16) | ((argb >> 16) & 0xFF);
    }

    /** getWidth */
    public int m_84982_() {
        return width;
    }

    /** getHeight */
    public int m_85084_() {
        return height;
    }

    /** getPixelRGBA: the ABGR value at a pixel. */
    public int m_84985_(int x, int y) {
        return pixels[y * width + x];
    }

    /** setPixelRGBA */
    public void m_84988_(int x, int y, int abgr) {
        pixels[y * width + x] = abgr;
    }

    /** downloadTexture: the bound texture's pixels; the host draws nothing, so the frame is clear. */
    public void m_85045_(int level, boolean opaque) {
        this.pixels = new int[width * height];
    }

    /** flipY */
    public void m_85122_() {
        int[] flipped = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            System.arraycopy(pixels, y * width, flipped, (height - 1 - y) * width, width);
        }
        this.pixels = flipped;
    }

    /** resizeSubRectTo: the rectangle scaled (nearest pixel) onto the whole target. */
    public void m_85034_(int x, int y, int rectWidth, int rectHeight, NativeImage target) {
        for (int ty = 0; ty < target.height; ty++) {
            for (int tx = 0; tx < target.width; tx++) {
                target.m_84988_(tx, ty, m_84985_(x + tx * rectWidth / target.width, y + ty * rectHeight / target.height));
            }
        }
    }

    /** asByteArray: the image as PNG. */
    public byte[] m_85121_() throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, argbToAbgr(m_84985_(x, y)));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Override
    public void close() {
    }
}
