/*
 * The cart view of the item shop. It lists each entry of the shared static cart as a CartItemEntry
 * and adds two buttons that open yes/no prompts, one to check out and one to clear the cart. Each
 * prompt calls onChoice with the path id it was created with, and onChoice then sends a checkout
 * packet or clears the cart. Entries are copied from the cart when the scroll lists are
 * initialised.
 */
package bf.itemshop;

import com.cyvovia.soldafen.client.ClientCloudManager;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import bf.packet.ShopCheckoutPacket;
import app.popup.ActionButton;
import app.popup.BooleanChoiceCallback;
import app.popup.YesNoPrompt;
import app.gui.scroll.ScrollList;
import app.gui.scroll.VerticalScrollList;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class CartScreen extends ItemShopScreen implements BooleanChoiceCallback {
    ScrollList scrollList;

    @Override
    public void m_6305_(final PoseStack matrixStack, final int mouseX, final int mouseY, final float partialTick) {
        super.m_6305_(matrixStack, mouseX, mouseY, partialTick);

        // Shows a placeholder message in the middle of the screen when the cart has no lines.
        if (ItemShopScreen.cart.size() <= 0)
            GuiDraw.drawCenteredText(f_96541_, matrixStack, Component.m_237115_("bf.menu.itemshop.cart.none"), (float) f_96543_ / 2, (float) f_96544_ / 2 - 5);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
    }

    @Override
    public void initButtons() {
        super.initButtons();
        final int leftX = f_96543_ - 70 - 20, width = 70;
        // Passed to each prompt as the callback that later receives onChoice.
        final CartScreen cartScreen = this;

        // buy button

        this.m_142416_(new ActionButton(leftX, 65, width, 10, Component.m_237115_("bf.menu.itemshop.checkout.buynow").m_130940_(ChatFormatting.GREEN), button -> {
            // Clicking with an empty cart does nothing. Otherwise the prompt gets path 1, which
            // onChoice treats as checkout, and its last line shows the total price.
            if (!ItemShopScreen.cart.isEmpty()) {
                final YesNoPrompt yesNoPrompt = new YesNoPrompt(1, cartScreen);
                final MutableComponent number = Component.m_237113_(String.valueOf(ItemShopScreen.totalPrice())).m_130940_(ChatFormatting.GREEN);

                yesNoPrompt.addLines(
                        Component.m_237115_("bf.menu.itemshop.checkout.buynow.par1"), // Title
                        Component.m_237119_(), // blank
                        Component.m_237110_("bf.menu.itemshop.checkout.buynow.par2", new Object[]{number}) // total price
                );

                final Minecraft mc = this.getMinecraft();
                mc.m_91152_(yesNoPrompt);
            }
        }));

        this.m_142416_(new ActionButton(leftX, 80, width, 10, Component.m_237115_("bf.menu.itemshop.checkout.clearcart"), button -> {
            if (!ItemShopScreen.cart.isEmpty()) {
                // Path 2 is the clear-cart choice. The prompt shows the summed quantity, not the
                // number of lines, so lines of 3 and 2 show 5.
                final YesNoPrompt yesNoPrompt = new YesNoPrompt(2, cartScreen);
                final MutableComponent number = Component.m_237113_(String.valueOf(ItemShopScreen.totalCount())).m_130940_(ChatFormatting.GRAY);
                yesNoPrompt.addLines(
                        Component.m_237115_("bf.menu.itemshop.checkout.clearcart.par1"), // Title
                        Component.m_237119_(), // blank
                        Component.m_237110_("bf.menu.itemshop.checkout.clearcart.par2", new Object[]{number})
                );

                final Minecraft minecraft = this.getMinecraft();
                minecraft.m_91152_(yesNoPrompt);
            }
        }));
    }

    @Override
    public void initScrollLists() {
        super.initScrollLists();
        final int rounding = 10;
        // The list is centred on the screen, with 50 extra pixels taken off its width. On a
        // 500-pixel screen, left is 250-173 = 77 and width is 500-154-50 = 296.
        final int scollListLeft = f_96543_ / 2 - 173;
        final int scrollListWidth = f_96543_ - scollListLeft * 2 - 50;
        final int scrollListHeight = f_96544_ - 30 - rounding;
        final int scrollListTop = 29 + 26;
        this.scrollList = new VerticalScrollList(scollListLeft, scrollListTop, scrollListWidth, scrollListHeight, this);

        this.addScrollList(this.scrollList);
        // Adds one entry per cart line, in cart order.
        cart.forEach(ci -> this.scrollList.addEntry(new CartItemEntry().setCartItem(ci)));
    }

    @Override
    public void onChoice(final int path, final boolean choice) {
        // On path 1, a yes sends the checkout packet and replaces this screen with a new catalog.
        // A no leaves the cart and the screen as they are.
        switch (path) {
            case 1 -> {
                if (choice) {
                    ClientCloudManager.sendPacket(new ShopCheckoutPacket());
                    this.f_96541_.m_91152_(new CatalogScreen());
                }
            }
            case 2 -> {
                if (choice) ItemShopScreen.cart.clear();
            }
        }

        // Paths 30 to 39 remove the cart line at index path-30, so path 32 removes the third line.
        if (choice && path >= 30 && path < 40) {
            ItemShopScreen.cart.remove(path - 30);
        }
    }
}
