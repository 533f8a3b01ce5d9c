package bf.killfeed;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

/**
 * The weapon of a kill, shown as its item.
 */
public record ItemComponent(ItemStack item) implements KillFeedComponent {
    public static final int TYPE = 1;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130055_(this.item);
    }

    @Override
    public int getWidth(Minecraft minecraft) {
        return 16;
    }

    /** The item's 16-pixel icon, centred on the line's text. */
    @Override
    public void render(Minecraft minecraft, PoseStack poseStack, double x, double y) {
        GuiDraw.drawItem(minecraft, poseStack, this.item, x, y - 4);
    }
}
