/*
 * Describes a coin loadout item drawn from textures/coins/ by skin name. It renders the coin
 * square at a large inspect size, a small slot size and a medium preview size. It also offers
 * renderCoin and drawCoin for drawing at any position and scale. Inspecting updates the shared
 * InspectScreen.targetX and targetZ, and selecting it opens a CoinWidget. The class is not final,
 * unlike most items here.
 */
package app.armory;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import bf.armory.InspectScreen;
import bf.screen.CoinWidget;

import bf.loadout.ArmoryContext;
import bf.loadout.LoadoutItem;

public class CoinItem extends LoadoutItem {
    public CoinItem(final int id, final String displayName, final String author) {
        super(id, displayName, author);
        this.setItemType(ItemType.COIN);
        this.markPreviewable();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public Screen createScreen(final Screen previousScreen, final int width, final int height, final ArmoryContext context) {
        return new CoinWidget(previousScreen, width + 2, height + 2, 80, 12, context);
    }

    @OnlyIn(Dist.CLIENT)
    public void renderCoin(final Minecraft mc, final PoseStack ps, final float x, final float y, final float w, final float h, final float scale) {
        // Only delegates, so changing drawCoin changes both entry points.
        this.drawCoin(mc, ps, x, y, w, h, scale);
    }

    @OnlyIn(Dist.CLIENT)
    public void drawCoin(final Minecraft mc, final PoseStack ps, final float x, final float y, final float w, final float h, final float scale) {
        // Only the size is multiplied by scale, and x and y stay as given. For w 16, h 16 and
        // scale 2, the coin is drawn 32 by 32 at (x, y).
        GuiDraw.drawTexture(ps, x, y, SoldaFen.resourceLocation("textures/coins/" + this.getSkinName() + ".png"), w * scale, h * scale);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderInspect(final Minecraft mc, final PoseStack ps, final int width, final int height, final int m_width, final int m_height, final float ticks) {
        final float scale = 7.0f;
        final int centerX = width / 2;
        final int centerY = height / 2;
        // Uses the item view's size over the screen size: height 200 and m_height 150 give facW
        // 0.25 and targetX 6.25. CapeItem instead uses cursor position over slot size.
        final float facW = -0.5f + m_height / (float) height;
        final float facH = -0.5f + m_width / (float) width;
        InspectScreen.targetX = 25.0f * facW;
        InspectScreen.targetZ = 65.0f * facH;

        // Both sides are 64 * 1.75 = 112, drawn centred horizontally and 8 pixels above the screen
        // middle.
        final float cardW = 64.0f * 1.75f;
        final float cardH = 64.0f * 1.75f;

        GuiDraw.drawTexture(ps, centerX, centerY - 8, SoldaFen.resourceLocation("textures/coins/" + this.getSkinName() + ".png"), cardW, cardH, 0);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderSlotIcon(final Minecraft mc, final PoseStack ps, final int width, final int height, final int w, final int h, final int posWidth, final int posHeight, final float ticks, float scrollPos, final float scrollProgress) {
        final int halfW = w / 2;
        final int halfH = h / 2;
        final float scale = 1.2f;
        // Each side is 16 * 1.2 = 19.2 in the slot, and 16 * 3 = 48 in renderPreview below.
        final float cardW = 16.0f * scale;
        final float cardH = 16.0f * scale;
        final ResourceLocation texture = SoldaFen.resourceLocation("textures/coins/" + this.getSkinName() + ".png");
        GuiDraw.drawTexture(ps, width + halfW, height + halfH - 7, texture, cardW, cardH, 0);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderPreview(final Minecraft mc, final PoseStack ps, final int width, final int height, final int w, final int h, final int posWidth, final int posHeight, final float ticks) {
        final int halfW = w / 2;
        final int halfH = h / 2;
        final float scale = 3.0f;
        final float cardW = 16.0f * scale;
        final float cardH = 16.0f * scale;
        final ResourceLocation texture = SoldaFen.resourceLocation("textures/coins/" + this.getSkinName() + ".png");
        GuiDraw.drawTexture(ps, width + halfW, height + halfH - 16, texture, cardW, cardH, 0);
    }
}
