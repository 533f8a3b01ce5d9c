package bf.killfeed;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

/**
 * A plain text part of a kill-feed line: the distance of a long kill, or the "+" before an
 * assistant's name.
 */
public record DistanceComponent(Component text) implements KillFeedComponent {
    public static final int TYPE = 2;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130083_(this.text);
    }

    @Override
    public int getWidth(Minecraft minecraft) {
        return minecraft.f_91062_.m_92852_(this.text);
    }

    @Override
    public void render(Minecraft minecraft, PoseStack poseStack, double x, double y) {
        GuiDraw.drawText(minecraft, poseStack, this.text, x, y);
    }
}
