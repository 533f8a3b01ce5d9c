// Stand-in for Minecraft's level renderer: counts reloads (nothing is drawn).
package net.minecraft.client.renderer;

public class LevelRenderer {
    private int reloads;

    public void m_109818_() {
        reloads++;
    }

    public int getReloads() {
        return reloads;
    }

    /** isChunkCompiled: the host has no section building, so every section is ready. */
    public boolean m_202430_(net.minecraft.core.BlockPos pos) {
        return true;
    }
}
