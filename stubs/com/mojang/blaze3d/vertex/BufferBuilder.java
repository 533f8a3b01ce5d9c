// Stand-in for Blaze3D's buffer builder: accepts vertices of one batch, counts them and drops them (nothing is drawn).
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    private boolean building;
    private VertexFormat.Mode mode;
    private int vertices;
    private long drawnVertices;

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) {
            throw new IllegalStateException("Already building!");
        }
        this.building = true;
        this.mode = mode;
        this.vertices = 0;
    }

    /** Ends the batch: its vertices are dropped. */
    public void end() {
        if (!building) {
            throw new IllegalStateException("Not building!");
        }
        building = false;
        drawnVertices += vertices;
        vertices = 0;
    }

    /** The vertices ended in all batches so far. */
    public long getDrawnVertices() {
        return drawnVertices;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        lastAlpha = a;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer m_7122_(int u, int v) {
        return this;
    }

    @Override
    public VertexConsumer m_7120_(int u, int v) {
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        return this;
    }

    @Override
    public void m_5752_() {
        if (!building) {
            throw new IllegalStateException("Not building!");
        }
        vertices++;
    }

    private int lastAlpha;

    /** The alpha (0-255) of the last vertex colour given. */
    public int getLastAlpha() {
        return lastAlpha;
    }
}
