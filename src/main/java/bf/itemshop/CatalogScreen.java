/*
 * The catalog view of the item shop. Each shop category gets its own horizontal scroll list of
 * ShopItemEntry tiles, and the rows are stacked 62 pixels apart. The render pass draws each
 * category's name box and description just above its row. Both passes go through the categories in
 * the same order with the same row spacing, which keeps the labels aligned with the lists. When
 * there are no categories, a centred placeholder is drawn.
 */
package bf.itemshop;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import app.gui.scroll.HorizontalScrollList;
import bf.shop.ShopCategory;
import bf.shop.ShopItem;
import bf.shop.ShopManager;

import net.minecraft.network.chat.Component;

public final class CatalogScreen extends ItemShopScreen {
    @Override
    public void m_6305_(final PoseStack matrixStack, final int mouseX, final int mouseY, final float partialTick) {
        super.m_6305_(matrixStack, mouseX, mouseY, partialTick);

        final ShopManager manager = ShopManager.getInstance();

        // Draw categories
        final int rounding = 10;
        final int x = 50, y = 52;
        final int height = 60;
        final int centerX = f_96543_ / 2;
        final int centerY = f_96544_ / 2;

        int index = 0;
        for (final ShopCategory category : manager.getCategories()) {
            // Labels start 10 pixels above their list (52 against 62) and move down by the same 62
            // pixels per row. The third category's label is at 176 and its list at 186.
            final int catY = y + (height + 2) * index;

            GuiDraw.drawTextBox(f_96541_, matrixStack, x, catY, 40, rounding, Component.m_237113_(category.getName()));
            GuiDraw.drawScaledText(f_96541_, matrixStack, Component.m_237113_(category.getDescription()), x + 30, catY + 3.5f, 0.5f);
            index++;
        }

        if (manager.getCategories().isEmpty() || manager.getCategories().size() <= 0)
            GuiDraw.drawCenteredText(f_96541_, matrixStack, Component.m_237115_("bf.menu.itemshop.none"), centerX, centerY - 5);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
    }

    @Override
    public void initScrollLists() {
        super.initScrollLists();

        final ShopManager manager = ShopManager.getInstance();
        final int leftX = 40;
        final int height = 60;
        final int startY = 62;
        // Lists span the screen with a 40-pixel margin on each side.
        final int width = f_96543_ - leftX * 2;

        int idx = 0;
        for (final ShopCategory category : manager.getCategories()) {
            final int catY = startY + (height + 2) * idx;
            final HorizontalScrollList list = new HorizontalScrollList(leftX, catY, width, height, this);

            for (final ShopItem item : category.getItems().values()) {
                list.addEntry(new ShopItemEntry(category, item));
            }

            addScrollList(list);
            idx++;
        }
    }
}
