package bf.killfeed;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

/**
 * A name in a kill-feed line (killer, assistant, victim), in its team's style.
 */
public record NameComponent(Component name) implements KillFeedComponent {
    public static final int TYPE = 0;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130083_(this.name);
    }

    @Override
    public int getWidth(Minecraft minecraft) {
        return minecraft.f_91062_.m_92852_(this.name);
    }

    @Override
    public void render(Minecraft minecraft, PoseStack poseStack, double x, double y) {
        GuiDraw.drawText(minecraft, poseStack, this.name, x, y);
    }
}
