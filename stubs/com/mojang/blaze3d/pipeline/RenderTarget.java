// Stand-in for Blaze3D's render target: its size and the id of its colour texture (the host draws nothing into it).
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    private static int nextTextureId = 1;

    public int f_83915_;
    public int f_83916_;
    private final int colorTextureId = nextTextureId++;

    public RenderTarget(int width, int height) {
        this.f_83915_ = width;
        this.f_83916_ = height;
    }

    /** getColorTextureId */
    public int m_83975_() {
        return colorTextureId;
    }

    /** Whether this target was last bound for writing. */
    public boolean boundForWrite;

    /** bindWrite */
    public void m_83947_(boolean setViewport) {
        boundForWrite = true;
    }
}
