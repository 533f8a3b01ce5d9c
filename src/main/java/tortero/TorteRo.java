package tortero;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

/**
 * A menu particle emitter. A screen initialises it once, updates it every tick until
 * {@link #update()} returns false, and draws it in its layer: {@link #renderPre} before the
 * screen's widgets, {@link #renderPost} after them.
 */
public interface TorteRo {
    void init(Minecraft minecraft);

    /**
     * @return whether the emitter is still alive
     */
    boolean update();

    void renderPre(Minecraft minecraft, PoseStack pose, float partialTicks);

    void renderPost(Minecraft minecraft, PoseStack pose, float partialTicks);

    Layer getLayer();

    /** Where an emitter draws: behind the screen's panels or over them. */
    enum Layer {
        BACKGROUND,
        MAIN
    }
}
