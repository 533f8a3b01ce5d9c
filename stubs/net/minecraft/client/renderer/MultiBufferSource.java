// Stand-in for Minecraft's buffer source: hands out a vertex consumer per render type and records which types (with their textures) were asked for; vertices are dropped.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    /** immediate buffer source */
    class BufferSource implements MultiBufferSource {
        private final List<RenderType> requested = new ArrayList<>();
        private final VertexConsumer dropping = new VertexConsumer() {
            public VertexConsumer m_5483_(double x, double y, double z) { return this; }
            public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
            public VertexConsumer m_7421_(float u, float v) { return this; }
            public VertexConsumer m_7122_(int u, int v) { return this; }
            public VertexConsumer m_7120_(int u, int v) { return this; }
            public VertexConsumer m_5601_(float x, float y, float z) { return this; }
            public void m_5752_() { }
        };

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            requested.add(type);
            return dropping;
        }

        /** endBatch: draws what was buffered; the host draws nothing. */
        public void m_109911_() {
        }

        /** The render types asked for so far, in order (host view). */
        public List<RenderType> getRequested() {
            return requested;
        }
    }
}
