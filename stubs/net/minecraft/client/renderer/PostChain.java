// Stand-in for Minecraft's post-processing chain: the shader file it was loaded from (nothing is drawn).
package net.minecraft.client.renderer;

public class PostChain {
    private final String name;

    public PostChain(String name) {
        this.name = name;
    }

    /** getName */
    public String m_110022_() {
        return name;
    }
}
