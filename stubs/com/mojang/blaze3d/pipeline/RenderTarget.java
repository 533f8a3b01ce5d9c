// Stand-in for Blaze3D's frame buffer: its size (nothing is drawn into it).
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public int f_83915_;
    public int f_83916_;

    public RenderTarget(int width, int height) {
        this.f_83915_ = width;
        this.f_83916_ = height;
    }

    private static int nextTextureId = 1;
    private final int colorTextureId = nextTextureId++;

    /** getColorTextureId */
    public int m_83975_() {
        return colorTextureId;
    }
}
