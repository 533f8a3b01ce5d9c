/*
 * A non-selectable row in the cart list that draws one cart line. On every frame it looks up the
 * CartItem's category and item ids through ShopManager, then draws a background, the item name, a
 * half-scale description, the quantity, and the price with a price icon at the right. The entry
 * holds only the CartItem given to setCartItem, so that must be called before the first render.
 * Its width follows the owning list.
 */
package bf.itemshop;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import bf.textpanel.ScrollEntry;
import bf.prompt.BaseScreen;
import bf.shop.ShopItem;
import bf.shop.ShopManager;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public final class CartItemEntry extends ScrollEntry {
    private CartItem cartItem;

    /**
     * Returns this so an entry can be built and filled in one expression, as CartScreen does when
     * filling its list.
     */
    public CartItemEntry setCartItem(final CartItem cartItem) {
        this.cartItem = cartItem;
        return this;
    }

    @Override
    public void render(final Minecraft minecraft, final PoseStack matrixStack, final int mouseX, final int mouseY, final float partialTicks) {
        // The lookup runs again on every frame and is not cached, so a category or item id missing
        // from ShopManager shows up here, while drawing.
        final ShopItem shopItem = ShopManager.getInstance()
                .getCategory(this.cartItem.getCategoryId())
                .getItems()
                .get(this.cartItem.getItemId());

        GuiDraw.drawRect(matrixStack, x, y, getWidth(), getHeight(), highlighted ? 0x66FFFFFF : GuiDraw.getBackgroundColor());

        final String name = shopItem.getName(), details = (highlighted ? ChatFormatting.YELLOW : ChatFormatting.GRAY) + name;
        // Measures the plain name, not details, so the colour code prefixed to details does not
        // move the quantity label. With a name 40 pixels wide, the name starts at x+3 and the
        // quantity at x+48.
        final int widthTF = minecraft.f_91062_.m_92895_(name);
        final int fontX = x + 3;

        GuiDraw.drawText(minecraft, matrixStack, Component.m_237113_(details), fontX, y + 2);
        GuiDraw.drawScaledText(minecraft, matrixStack, Component.m_237113_(shopItem.getDescription()), fontX, y + 12, 0.5f);

        GuiDraw.drawText(minecraft, matrixStack, Component.m_237113_("x" + this.cartItem.getQuantity()).m_130940_(ChatFormatting.GRAY), fontX + widthTF + 5, y + 5);

        final int roundOffset = 10;

        final int pricePad = 30;
        final int priceLength = minecraft.f_91062_.m_92895_(String.valueOf(shopItem.getPrice()));
        // The measured width is subtracted so the price ends 30 pixels short of the right edge.
        // The icon starts at width-27, 3 pixels past the end of the number.
        GuiDraw.drawText(minecraft, matrixStack, Component.m_237113_(String.valueOf(shopItem.getPrice())).m_130940_(ChatFormatting.GREEN), x + (getWidth() - priceLength) - pricePad, y + roundOffset / 2);
        GuiDraw.drawTexture(matrixStack,
                x + (getWidth() - 17) - roundOffset,
                y + roundOffset / 2 - 1,
                BaseScreen.PRICE_ICON, 8, 8);
    }

    @Override
    public int getSpacing() {
        return 2;
    }

    @Override
    public void onClick(final Minecraft minecraft, final int mouseX, final int mouseY, final int button) {
    }

    @Override
    public void update(final Minecraft minecraft) {
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public int getHeight() {
        return 18;
    }

    @Override
    public int getWidth() {
        return this.list.width;
    }
}
