package bf.killfeed;

import com.cyvovia.soldafen.SoldaFen;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/**
 * A kind of kill shown as an icon ("headshot", "wallbang", "fire", "dominating", "generic").
 */
public record KillTag(String name) implements KillFeedComponent {
    public static final int TYPE = 3;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * The tag's icon, textures/gui/killfeed/&lt;name&gt;.png.
     */
    public ResourceLocation getIcon() {
        return SoldaFen.resourceLocation("textures/gui/killfeed/" + this.name + ".png");
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130070_(this.name);
    }

    @Override
    public int getWidth(Minecraft minecraft) {
        return 9;
    }

    @Override
    public void render(Minecraft minecraft, PoseStack poseStack, double x, double y) {
        GuiDraw.drawTexture(poseStack, x, y, this.getIcon(), 9, 9);
    }
}
