// Stand-in for Minecraft's game renderer: the post effect that is loaded (nothing is drawn).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    private PostChain postEffect;

    /** loadEffect */
    public void m_109128_(ResourceLocation location) {
        postEffect = new PostChain(location.toString());
    }

    /** shutdownEffect */
    public void m_109086_() {
        postEffect = null;
    }

    /** currentEffect */
    public PostChain m_109149_() {
        return postEffect;
    }
}
