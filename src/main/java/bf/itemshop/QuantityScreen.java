/*
 * A numeric prompt that asks how many of a shop item to add to the cart, with the item preview
 * drawn by PreviewScreen. Confirming parses the input, clamps it to the range 1 to the item's
 * maximum quantity, appends a CartItem and returns to the screen that opened the prompt.
 */
package bf.itemshop;

import bf.shop.ShopCategory;
import bf.shop.ShopItem;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class QuantityScreen extends PreviewScreen {
    private final ShopCategory category;
    private final ShopItem item;

    public QuantityScreen(final Screen lastScreen, final ShopCategory category, final ShopItem shopItem) {
        super(lastScreen, shopItem.getPreviewItemId(), InputType.NUMERIC);
        this.category = category;
        this.item = shopItem;

        // Input starts at 1 and takes at most three characters, so a typed value is at most 999
        // before clamping.
        this.inputText = "1";
        this.maxLength = 3;

        final MutableComponent name = Component.m_237113_(shopItem.getName()).m_130940_(ChatFormatting.BOLD);
        final MutableComponent remaining = Component.m_237113_(String.valueOf(shopItem.getMaxQuantity())).m_130940_(ChatFormatting.GRAY);

        this.setMessage(
                name, // Title
                Component.m_237113_(shopItem.getDescription()), // Subtitle
                Component.m_237119_(), // Blank
                Component.m_237119_(), // Blank
                Component.m_237110_("bf.menu.itemshop.item.add.quantity", new Object[]{remaining}) // Quantity prompt
        );
    }


    @Override
    public void onConfirm() {
        final String quantityText = this.getInput();

        // Input that does not parse, such as an empty field, skips the add but still returns to
        // the previous screen.
        try {
            int quantity = Integer.parseInt(quantityText);

            // clamp to the allowed range
            if (quantity < 1) quantity = 1;
            if (quantity > this.item.getMaxQuantity()) quantity = this.item.getMaxQuantity();
            ItemShopScreen.cart.add(new CartItem(this.category.getId(), this.item.getId(), quantity));
        } catch (final Exception e) {
        }

        final Minecraft minecraft = this.getMinecraft();
        minecraft.m_91152_(this.parentScreen);
    }
}
