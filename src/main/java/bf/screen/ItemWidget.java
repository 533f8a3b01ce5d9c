package bf.screen;

import app.popup.ActionButton;

import bf.armory.InspectScreen;
import bf.loadout.ArmoryContext;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The small panel an armory stack opens over the armory when clicked: the item's tooltip lines at
 * the click (x, y), width wide, then rows of rowHeight: inspect (for previewable items) and back.
 * Closing it returns to the screen it was opened from, which is drawn beneath it.
 */
public abstract class ItemWidget extends Screen {
    protected final Screen previousScreen;
    protected final ArmoryContext context;
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int rowHeight;
    protected final ObjectList<Component> lines = new ObjectArrayList<>();

    protected ItemWidget(Screen previousScreen, int x, int y, int width, int rowHeight, ArmoryContext context) {
        super(Component.m_237113_(context.getName()));
        this.previousScreen = previousScreen;
        this.context = context;
        this.x = x;
        this.y = y;
        this.width = width;
        this.rowHeight = rowHeight;
    }

    @Override
    protected void m_7856_() {
        this.lines.clear();
        this.addLines();
        int row = this.y + this.lines.size() * 10 + 4 + this.contentHeight();
        if (this.context.getItem().isPreviewable()) {
            this.m_142416_(new ActionButton(this.x, row, this.width, this.rowHeight, Component.m_237115_("bf.screen.armory.inspect"),
                    button -> this.f_96541_.m_91152_(new InspectScreen(this.context))));
            row += this.rowHeight;
        }
        this.m_142416_(new ActionButton(this.x, row, this.width, this.rowHeight, Component.m_237115_("bf.message.back"), button -> this.m_7379_()));
    }

    /** The text lines of the panel: the item's tooltip. */
    protected void addLines() {
        this.context.getItem().addTooltip(this.f_96541_, this.context, this.lines, this.width - 4);
    }

    /** Height of what the widget draws between the tooltip and the rows. */
    protected int contentHeight() {
        return 0;
    }

    /** Draws the widget's own content at the top left of its area. */
    protected void renderContent(PoseStack pose, int left, int top, float partialTicks) {
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) {
        if (this.previousScreen != null) {
            this.previousScreen.m_6305_(pose, -1, -1, partialTicks);
        }
        GuiDraw.fillRect(pose, this.x, this.y, this.width, this.lines.size() * 10 + 4 + this.contentHeight(), GuiDraw.getPanelColor(), 0.9F);
        for (int i = 0; i < this.lines.size(); i++) {
            GuiDraw.drawText(this.f_96541_, pose, this.lines.get(i), this.x + 2, this.y + 2 + i * 10);
        }
        this.renderContent(pose, this.x, this.y + this.lines.size() * 10 + 4, partialTicks);
        super.m_6305_(pose, mouseX, mouseY, partialTicks);
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(this.previousScreen);
    }
}
