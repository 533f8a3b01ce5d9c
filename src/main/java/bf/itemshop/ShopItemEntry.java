/*
 * A tile in a catalog category row that shows one shop item: a bobbing, enlarged item icon, its
 * name and its price, all sized from the height of the owning list. Clicking opens a
 * QuantityScreen for the item, unless the cart already holds six lines, in which case a cart-full
 * message is shown. The hovered flag carries over between update calls so that the hover sound
 * plays once each time the mouse enters, not on every tick.
 */
package bf.itemshop;

import com.cyvovia.soldafen.common.registry.ModSounds;
import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import bf.textpanel.ScrollEntry;
import bf.shop.ShopCategory;
import bf.shop.ShopItem;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

public final class ShopItemEntry extends ScrollEntry {
    private final ShopCategory category;
    private final ShopItem item;
    private boolean hovered = false;

    public ShopItemEntry(final ShopCategory category, final ShopItem shopItem) {
        this.category = category;
        this.item = shopItem;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public int getHeight() {
        // Both dimensions come from the list height, so a 60-pixel list gives tiles 50 high and 45
        // wide.
        return this.list.height - 10;
    }

    @Override
    public int getWidth() {
        return this.list.height - 15;
    }

    @Override
    public int getMarginX() {
        return 5;
    }

    @Override
    public int getMarginY() {
        return 5;
    }

    @Override
    public void onClick(final Minecraft minecraft, final int mouseX, final int mouseY, final int button) {
        // The limit counts cart lines, not units, so six lines of any quantity fill the cart.
        if (ItemShopScreen.cart.size() < 6) {
            minecraft.m_91152_(new QuantityScreen(this.list.screen, this.category, this.item));
        } else
            ClientManager.getInstance().showMessage(minecraft, Component.m_237115_("bf.menu.itemshop.cart.full"));
    }

    @Override
    public void update(final Minecraft minecraft) {
        // play the hover sound once when the mouse enters the entry
        if (this.isMouseOver()) {
            // Only the first update after the mouse enters plays the sound. Leaving clears the
            // flag, so the next entry plays it again.
            if (!this.hovered) {
                this.hovered = true;
                minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_EVENTS_HOVER.get(), 2.0f));
            }
        } else if (this.hovered) {
            this.hovered = false;
        }
    }

    @Override
    public void render(final Minecraft minecraft, final PoseStack matrixStack, final int mouseX, final int mouseY, final float partialTicks) {
        super.render(minecraft, matrixStack, mouseX, mouseY, partialTicks);

        final int middleX = getWidth() / 2;

        if (this.item.getDisplayItem().getItemStack() != null) {
            // gently bob the item up and down
            final float nominalBob = (float) (Math.sin((GuiDraw.getRenderTime() + ((this.item.hashCode() + x) / 100f)) / 25) * 2);
            matrixStack.m_85836_();
            matrixStack.m_85837_(x + 6, y + 2 + 1.0f * nominalBob, 0);
            // Draws the item at double size, 6 pixels in from the tile's left edge and 3 pixels
            // down plus the bob.
            matrixStack.m_85841_(2.0f, 2.0f, 2.0f);
            GuiDraw.drawItem(minecraft, matrixStack, this.item.getDisplayItem().getItemStack(), 0, 0);
            matrixStack.m_85849_();
        }

        // Highlighted tiles use a fixed custom colour instead of white.
        final MutableComponent displayName = Component.m_237113_(this.item.getName()).m_130948_(highlighted ? Style.f_131099_.m_178520_(-171) : Style.f_131099_.m_131140_(ChatFormatting.WHITE));
        final MutableComponent displayPrice = Component.m_237113_(this.item.getPrice() + "e").m_130940_(ChatFormatting.GREEN);

        // Name and price are drawn at half scale, centred on the tile, 14 and 8 pixels above its
        // bottom edge.
        GuiDraw.drawCenteredScaledText(minecraft, matrixStack, displayName, x + middleX, y + getHeight() - 14, 0.5f);
        GuiDraw.drawCenteredScaledText(minecraft, matrixStack, displayPrice, x + middleX, y + getHeight() - 8, 0.5f);
    }
}
