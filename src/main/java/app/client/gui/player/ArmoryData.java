package app.client.gui.player;

import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

import app.popup.WidgetContainer;
import bf.armory.ArmoryScreen;
import bf.inventory.PlayerData;
import bf.loadout.ArmoryContext;
import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

/**
 * The armory's item panel: the local player's items of the chosen filter, a page at a time, each
 * named in its rarity's colour.
 * Scrolling turns the page.
 */
public final class ArmoryData extends WidgetContainer {

    /** Rows shown on one page. */
    public static final int ROWS = 12;
    /** The page shown; kept while the armory is rebuilt, set back to 0 when the filter changes. */
    public static int page = 0;

    public ArmoryData(int left, int top, int width, int height, Screen screen) {
        super(left, top, width, height, screen);
    }

    /**
     * The items the filter lets through, in the order the inventory holds them.
     */
    public static ObjectList<ArmoryContext> getItems(Minecraft minecraft) {
        PlayerData data = PlayerDataCache.getCloudData(minecraft);
        return ArmoryScreen.itemFilter == ItemType.ALL ? data.getInventory().getStacks() : data.getInventory().getStacksOfType(ArmoryScreen.itemFilter);
    }

    @Override
    public void render(Minecraft minecraft, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        super.render(minecraft, poseStack, mouseX, mouseY, partialTick);
        ObjectList<ArmoryContext> items = getItems(minecraft);
        int first = page * ROWS;
        for (int i = first; i < Math.min(items.size(), first + ROWS); i++) {
            Style rarity = Style.f_131099_.m_178520_(items.get(i).getItem().getRarity().getColor());
            GuiDraw.drawText(minecraft, poseStack, Component.m_237113_(items.get(i).getName()).m_130948_(rarity), this.left + 3, this.top + 3 + (i - first) * 10);
        }
    }

    /**
     * A click on an item's row opens the screen of that item (its panel at the pointer, or by
     * default its inspect screen), over the armory.
     */
    @Override
    public boolean mouseClicked(Minecraft minecraft, double mouseX, double mouseY, int button) {
        ObjectList<ArmoryContext> items = getItems(minecraft);
        int row = (int) Math.floor((mouseY - this.top - 3) / 10.0);
        int index = page * ROWS + row;
        if (mouseX < this.left || mouseX >= this.left + this.width || row < 0 || row >= ROWS || index >= items.size()) {
            return super.mouseClicked(minecraft, mouseX, mouseY, button);
        }
        ArmoryContext context = items.get(index);
        minecraft.m_91152_(context.getItem().createScreen(this.screen, (int) mouseX, (int) mouseY, context));
        return true;
    }

    @Override
    public boolean mouseScrolled(double x, double y, double delta) {
        int pages = Math.max(1, (getItems(Minecraft.m_91087_()).size() + ROWS - 1) / ROWS);
        page = Math.max(0, Math.min(pages - 1, page - (int) Math.signum(delta)));
        return true;
    }
}
