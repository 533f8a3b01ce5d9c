// Stand-in for Minecraft's overlay texture coordinates (hurt flash / white flash).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY */
    public static final int f_118083_ = m_118093_(0, 10);

    /** pack(u, v) */
    public static int m_118093_(int u, int v) {
        return u | v << 16;
    }
}
