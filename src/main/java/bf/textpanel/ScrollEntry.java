package bf.textpanel;

import app.gui.scroll.ScrollList;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

/**
 * One entry of a scroll list. The list places it (position and index) on every layout pass and
 * sets {@link #hovered} while rendering; margins add space around it, the spacing after it.
 */
public abstract class ScrollEntry {
    /** The list holding this entry; {@link #list} names the same list. */
    public ScrollList parent;
    public ScrollList list;
    public int x;
    public int y;
    public boolean hovered;
    public boolean highlighted;
    private int id = -1;

    /** Called by the list's layout with this entry's index and position. */
    public void setPosition(ScrollList list, int index, int x, int y) {
        this.parent = list;
        this.list = list;
        this.id = index;
        this.x = x;
        this.y = y;
    }

    /** The index in the list, -1 before the first layout. */
    public int getId() {
        return this.id;
    }

    public int getWidth() {
        return this.parent == null ? 0 : this.parent.width;
    }

    public abstract int getHeight();

    public int getSpacing() {
        return 0;
    }

    public int getMarginX() {
        return 0;
    }

    public int getMarginY() {
        return 0;
    }

    public int getTopMargin() {
        return this.getMarginY();
    }

    public int getBottomMargin() {
        return this.getMarginY() + this.getSpacing();
    }

    public int getLeftMargin() {
        return this.getMarginX();
    }

    public int getRightMargin() {
        return this.getMarginX() + this.getSpacing();
    }

    public boolean isClickable() {
        return false;
    }

    public boolean isSelectable() {
        return this.isClickable();
    }

    /** Inside the entry's box (mouse y already shifted by the scroll). */
    public boolean isHovered(double mouseX, double mouseY) {
        return mouseX >= this.x && mouseX < this.x + this.getWidth() && mouseY >= this.y && mouseY < this.y + this.getHeight();
    }

    /** Inside the entry's box (mouse x already shifted by the scroll). */
    public boolean isHoveredHorizontally(double mouseX, double mouseY) {
        return this.isHovered(mouseX, mouseY);
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return this.hovered || this.isHovered(mouseX, mouseY);
    }

    /** Whether the mouse was over the entry when the list last drew it. */
    public boolean isMouseOver() {
        return this.hovered;
    }

    /** Whether the list has this entry selected. */
    public boolean isFocused() {
        return this.parent != null && this.parent.isSelected(this);
    }

    public void init(Minecraft minecraft) {
    }

    public void tick(Minecraft minecraft) {
        this.update(minecraft);
    }

    public void update(Minecraft minecraft) {
    }

    public void onClose(Minecraft minecraft) {
    }

    /** Draws the entry's tile: a panel, lighter while highlighted or hovered. Entries draw their content over it. */
    public void render(Minecraft minecraft, PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        com.cyvovia.soldafen.client.gui.GuiDraw.fillRect(poseStack, this.x, this.y, this.getWidth(), this.getHeight(),
                this.highlighted || this.hovered ? 0x66FFFFFF : com.cyvovia.soldafen.client.gui.GuiDraw.getPanelColor());
    }

    public void postRender(Minecraft minecraft, PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
    }

    public void renderOverlay(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
    }

    /** Clicking a selectable entry highlights it. */
    public void onClick(Minecraft minecraft, int mouseX, int mouseY, int button) {
        this.highlighted = this.isSelectable();
    }
}
