package bf.screen;

import app.popup.OptionListWidget;

import bf.armory.InspectScreen;
import bf.loadout.ArmoryContext;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The panel an armory stack opens over the armory when clicked: an option list at the click
 * (x, y), width wide, under the item's tooltip lines: inspect (for previewable items) and back.
 * Closing it returns to the screen it was opened from, which is drawn beneath it.
 */
public abstract class ItemWidget extends OptionListWidget {
    protected final ArmoryContext context;
    protected final int top;
    protected final ObjectList<Component> lines = new ObjectArrayList<>();
    private final boolean inspectable;

    protected ItemWidget(Screen previousScreen, int x, int y, int width, int rowHeight, ArmoryContext context) {
        super(previousScreen, x, y, width, rowHeight, Component.m_237113_(context.getName()));
        this.context = context;
        this.top = y;
        this.inspectable = context.getItem().isPreviewable();
        if (this.inspectable) {
            this.addOption(Component.m_237115_("bf.screen.armory.inspect"));
        }
        this.addOption(Component.m_237115_("bf.message.back"));
    }

    /** The rows start under the tooltip lines and the widget's own content. */
    @Override
    public void m_7856_() {
        this.lines.clear();
        this.addLines();
        this.y = this.top + this.lines.size() * 10 + 4 + this.contentHeight();
        super.m_7856_();
    }

    @Override
    public void onOptionSelected(int option) {
        if (this.inspectable && option == 1) {
            this.f_96541_.m_91152_(new InspectScreen(this.context));
        } else if (this.f_96541_.f_91080_ == this) {
            // Back: a click on a row has closed the list already.
            this.close();
        }
    }

    /** The text lines of the panel: the item's tooltip. */
    protected void addLines() {
        this.context.getItem().addTooltip(this.f_96541_, this.context, this.lines, this.optionWidth - 4);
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
        super.m_6305_(pose, mouseX, mouseY, partialTicks);
        pose.m_85836_();
        pose.m_85837_(0.0D, 0.0D, 15.0D);
        GuiDraw.fillRect(pose, this.x, this.top, this.optionWidth, this.y - this.top, GuiDraw.getPanelColor(), 0.9F);
        for (int i = 0; i < this.lines.size(); i++) {
            GuiDraw.drawText(this.f_96541_, pose, this.lines.get(i), this.x + 2, this.top + 2 + i * 10);
        }
        this.renderContent(pose, this.x, this.top + this.lines.size() * 10 + 4, partialTicks);
        pose.m_85849_();
    }

    @Override
    public void m_7379_() {
        this.close();
    }
}
