// Stand-in for Blaze3D's tesselator: one buffer builder whose batches are ended and dropped.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    /** getInstance */
    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    /** getBuilder */
    public BufferBuilder m_85915_() {
        return builder;
    }

    /** end: the batch is drawn (dropped here) */
    public void m_85914_() {
        builder.end();
    }
}
