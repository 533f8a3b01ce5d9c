/*
 * The base screen shared by the catalog and cart views. It holds the cart as a static list, so the
 * cart's contents last across switches between those screens, and it computes totals from that
 * list. Each subclass gets a centred button that switches between catalog and cart, with its label
 * refreshed each tick. Each subclass also gets a summary box at the top right showing the unit
 * count and the total price.
 */
package bf.itemshop;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import bf.menu.LinkOpener;
import app.popup.ActionButton;
import bf.shop.ShopManager;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class ItemShopScreen extends LinkOpener {
    /**
     * Static and shared by every shop screen. Each CartItem holds a category id, an item id and a
     * quantity, and prices are looked up in ShopManager rather than stored.
     */
    public static ObjectList<CartItem> cart = new ObjectArrayList<>();
    public ActionButton checkoutButton;

    public ItemShopScreen() {
        super(Component.m_237115_("bf.screen.menu.itemshop"), Component.m_237115_("bf.menu.button.nav.text.store"));
        this.showHeader = false;
        this.navIndex = 3;
    }

    public static int totalPrice() {
        // Sums quantity times the current price over all lines. Two of a 50 item plus one of a 30
        // item give 130, and an empty cart gives 0.
        return cart.stream().mapToInt(c -> c.getQuantity() * ShopManager.getInstance().getCategory(c.getCategoryId()).getItems().get(c.getItemId()).getPrice()).sum();
    }

    public static int totalCount() {
        // Counts units, not lines: lines of 2 and 1 give 3.
        return cart.stream().mapToInt(CartItem::getQuantity).sum();
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        if (this.checkoutButton != null) {
            final Screen currentScreen = this.getMinecraft().f_91080_;
            // The label reads continue shopping while the cart is the current screen, and checkout
            // otherwise.
            this.checkoutButton.m_93666_(Component.m_237115_("bf.menu.itemshop." + (currentScreen instanceof CartScreen ? "continue.shopping" : "checkout")));
        }
    }

    @Override
    public void m_6305_(final PoseStack matrixStack, final int mouseX, final int mouseY, final float partialTick) {
        super.m_6305_(matrixStack, mouseX, mouseY, partialTick);

        final int buttonWidth = 140, height = 40;
        final MutableComponent info = Component.m_237110_("bf.menu.itemshop.cart", new Object[]{
                totalCount(),
                ChatFormatting.GREEN + String.valueOf(totalPrice()) + "e" + ChatFormatting.RESET
        });

        final Minecraft minecraft = this.getMinecraft();
        // The box width is the measured width of the formatted summary plus 4 pixels of padding.
        final int left = minecraft.f_91062_.m_92852_(info) + 4;

        GuiDraw.drawTextBox(
                this.f_96541_, matrixStack,
                (float) this.f_96543_ - 70 + 15, 50,
                left, 10, info
        );
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
    }

    @Override
    public void initButtons() {
        super.initButtons();

        final int width = 120;
        this.checkoutButton = new ActionButton(f_96543_ / 2 - width / 2, f_96544_ - 55, width, 13, Component.m_237115_("bf.menu.itemshop.checkout"), button -> {
            // From the catalog the button opens the cart. From any other screen, the cart
            // included, it opens a fresh catalog.
            this.f_96541_.m_91152_(f_96541_.f_91080_ instanceof CatalogScreen ? new CartScreen() : new CatalogScreen());
        });
        this.m_142416_(checkoutButton);
    }
}
