/*
 * One clickable row in a vendor list, holding an item, its description strings and a rectangle.
 * VendorScreen.layoutEntries moves the rectangle through the setters, and render, renderHighlight
 * and contains2 all read the same four fields, so drawing and hit-testing stay in step.
 */
package bf.vendor;

import app.item.GunItem;
import app.modifier.StatListener;
import app.util.CurrencyFormat;
import bf.game.GameManager;
import bf.game.GameSession;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Rectangle;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;

public final class VendorEntry {
    private final Item item;
    private final String[] names;
    private int left, top, width, height;

    public VendorEntry(
            int left,
            int top,
            Item item,
            String[] names,
            int width,
            int height
    ) {
        this.left = left;
        this.top = top;
        this.item = item;
        this.names = names;
        this.width = width;
        this.height = height;
    }

    public void render(Minecraft minecraft, PoseStack poseStack, int mouseX, int mouseY, float partialTicks, StatListener wallet) {
        // With no wallet the row gets a black fill at half alpha, which dims it. With a wallet no
        // background is drawn here.
        if (wallet == null) GuiDraw.fillRectAlpha(poseStack, this.left, this.top, this.width, this.height, 0, 0.5f);

        if (this.item != null) {
            // The display name is cut to 12 via CurrencyFormat.abbreviate so it fits the row. Guns
            // then get their price appended in green.
            final MutableComponent nameText = net.minecraft.network.chat.Component.m_237113_(CurrencyFormat.abbreviate(item.m_7626_(item.m_7968_()).getString(), 12));
            // Only GunItem rows show a price; any other item shows its name alone.
            if (this.item instanceof GunItem vGun) nameText.m_7220_(net.minecraft.network.chat.Component.m_237113_(" " + vGun.price).m_130940_(ChatFormatting.GREEN));
            GuiDraw.drawText(minecraft, poseStack,
                    nameText,
                    this.left + 5,
                    this.top + 7
            );
        }
    }

    public void renderHighlight(PoseStack p, int size) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Returns before the team lookup below, which needs the id of f_91074_.
        if (minecraft.f_91074_ == null) return;
        final GameSession<?, ?, ?, ?> game = GameManager.getInstance().getCurrentGame();
        // Fallback color used when no game is running; otherwise the local player's team style
        // color replaces it.
        int color = 0xFFBA00;
        if (game != null) {
            color = game.getGameMode().getTeam(minecraft.f_91074_.m_20148_()).getStyle().m_131135_().m_131265_();
        }
        // The sine is offset by 1, so pulse swings between 0 and 2 as render time advances.
        final float pulse = 1.0f + ((float) Math.sin(GuiDraw.getRenderTime() / 10.0f));

        // Four strips of thickness size frame the row. The left and right strips cover only its
        // height, while the top and bottom strips span width + 2*size to fill the corners; for
        // example, a 100x20 row with size 1 gets 1x20 sides and 102x1 top and bottom.
        GuiDraw.drawGlowRect(p, this.left - size, this.top, size, this.height, color, pulse);
        GuiDraw.drawGlowRect(p, this.left + this.width, this.top, size, this.height, color, pulse);
        GuiDraw.drawGlowRect(p, this.left - size, this.top - size, this.width + (size * 2), size, color, pulse);
        GuiDraw.drawGlowRect(p, this.left - size, this.top + this.height, this.width + (size * 2), size, color, pulse);
    }

    public boolean contains2(int x, int y) {
        // java.awt.Rectangle includes the left and top edges but not the right and bottom, and a
        // zero width or height contains nothing, so rows not yet laid out never match a hover or
        // click.
        return new Rectangle(this.left, this.top, this.width, this.height).contains(x, y);
    }

    public Item getItem() {
        return this.item;
    }

    public String[] getNames() {
        return this.names;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
