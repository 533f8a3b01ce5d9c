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
}
