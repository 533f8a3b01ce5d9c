/*
 * Lays out entries in one row and scrolls them sideways using a draggable thumb along the bottom
 * edge, the mouse wheel, or scrollToEntry. tick sets the thumb's travel bounds and then calls
 * updateLayout, which places each entry, sums the content width and sets maxScroll. render moves
 * the thumb, either following a drag or easing toward targetScroll, and then draws the entries
 * shifted left by getScrollOffset. getScrollOffset maps the thumb's place in its track to a pixel
 * offset into the content. Hit tests add the same offset to the mouse x, so clicks land on what is
 * drawn.
 */
package app.gui.scroll;

import bf.textpanel.ScrollEntry;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.ScissorUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ConcurrentModificationException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.util.Mth;

public final class HorizontalScrollList extends ScrollList
{
    /**
     * With PADDING 2 at each end, the thumb's x runs from left + 4 to left + width - 44, so a 200
     * px wide list gives 152 px of travel.
     */
    private static final int THUMB_THICKNESS = 6;
    private static final int THUMB_LENGTH = 40;
    private static final int PADDING = 2;

    private int minScroll;
    private int maxScroll;
    private int contentSize;
    /**
     * -1 means no ease is pending; any other value is the thumb x that render eases toward.
     */
    private int targetScroll = -1;

    public HorizontalScrollList(int x, int y, int width, int height, final Screen parent)
    {
        super(x, y, width, height, parent);
        this.entries = new ObjectArrayList<>();
        this.dragging = false;
        this.selectedId = -1;
    }

    @Override
    public void tick(final Minecraft mc)
    {
        // The bounds and the thumb's y are recomputed every tick before the layout runs. A move, a
        // resize, or an edit that skips updateLayout, such as reverseEntries, therefore shows up
        // on the next tick.
        this.minScroll = this.left + PADDING * 2;
        this.maxScroll = this.minScroll;
        this.thumbX = Math.max(this.thumbX, this.minScroll);
        this.thumbY = this.top + this.height - PADDING * 5;

        this.updateLayout();
    }

    @Override
    public void updateLayout()
    {
        // Entries sit left to right at the list's unscrolled position. Each one advances x by its
        // width plus its right margin, while the left margin only shifts where it is placed. Two
        // entries 50 wide with left margin 3 and right margin 5 land at left + 3 and left + 58,
        // giving contentSize 110.
        int x = 0;

        int s = this.entries.size();
        for (int i = 0; i < s; ++i)
        {
            final ScrollEntry entry = this.entries.get(i);
            entry.setPosition(this, i, this.left + x + entry.getLeftMargin(), this.top);
            x += entry.getWidth() + entry.getRightMargin();
        }

        this.contentSize = x + 0;

        if (this.contentSize > this.width)
            this.maxScroll = this.left + this.width - (PADDING * 2) - THUMB_LENGTH;
        else
            this.maxScroll = this.minScroll;

        if (this.thumbX > this.maxScroll)
            this.thumbX = this.maxScroll;
    }

    /**
     * Maps a screen x to a thumb target in proportion. With left 10, width 200 and content 500, x
     * 160 gives local 150 out of a 300 px overflow, a step of 0.5, and a target of 14 + 76 = 90.
     * Local values past the overflow are capped to it, which gives maxScroll.
     */
    private void scrollToMouse(final int mouseX)
    {
        int localX = mouseX - this.left;
        int visibleRange = this.contentSize - this.width;

        float clampedX = Math.min(visibleRange, localX);

        int scrollRange = this.maxScroll - this.minScroll;
        float scrollStep = clampedX / visibleRange;

        this.targetScroll = clampScroll(this.minScroll + (int) (scrollStep * scrollRange));
    }

    public void scrollToEntry(final ScrollEntry entry)
    {
        this.scrollToMouse(entry.x);
    }

    private void setScroll(final int x)
    {
        this.thumbX = clampScroll(x);
    }

    private int clampScroll(final int x)
    {
        return Mth.m_14045_(x, this.minScroll, this.maxScroll);
    }

    /**
     * Continues from a pending target, so quick wheel notches add up instead of each one
     * restarting from the thumb's mid-ease position.
     */
    private int getScrollTarget()
    {
        return targetScroll == -1 ? thumbX : targetScroll;
    }

    @Override
    public boolean mouseScrolled(final double mouseX, final double mouseY, final double scroll)
    {
        // The wheel value is negated. With contentSize 300, one notch of +1 moves the target 150 /
        // 300 * 30 = 15 px right, and longer rows get smaller steps.
        float scrollAmount = (float) -scroll * 150.0F;

        if (!dragging && !entries.isEmpty() && GuiDraw.isMouseOver(this.left, this.top, this.width, this.height, mouseX, mouseY))
        {
            final int scrollAmountPerScroll = 30;
            this.targetScroll = this.clampScroll((int) (getScrollTarget() - (scrollAmount / this.contentSize) * scrollAmountPerScroll));
            return true;
        }
        else
        {
            return super.mouseScrolled(mouseX, mouseY, scroll);
        }
    }

    @Override
    public boolean mouseClicked(final Minecraft mc, final double mouseX, final double mouseY, final int button)
    {
        final int scrollOffset = this.getScrollOffset();

        // Pressing on the thumb cancels any ease and records where on the thumb it was grabbed, so
        // render keeps that point under the cursor.
        if (GuiDraw.isMouseOver((double) this.thumbX, (double) this.thumbY, THUMB_LENGTH, THUMB_THICKNESS, mouseX, mouseY))
        {
            this.targetScroll = -1;
            this.dragOffset = (int) mouseX - this.thumbX;
            this.dragging = true;
            return true;
        }
        else
        {
            for (final ScrollEntry entry : this.entries)
            {
                // Entry positions are unscrolled, so the mouse x is shifted by the offset before
                // hit testing. The first entry hit consumes the click, and onClick still gets the
                // raw mouse position.
                if (entry.isHoveredHorizontally(mouseX + scrollOffset, mouseY))
                {
                    if (entry.isClickable())
                        this.setSelected(entry);

                    entry.onClick(mc, (int) mouseX, (int) mouseY, button);
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public void render(final Minecraft mc, final PoseStack poseStack, final int mouseX, final int mouseY, final float partialTicks)
    {
        super.render(mc, poseStack, mouseX, mouseY, partialTicks);
        poseStack.m_85836_();

        final int scrollOffset = this.getScrollOffset();

        this.renderScrollbar(poseStack);
        ScissorUtil.enableScissor(mc, this.left, this.top, this.width, this.height);

        if (this.dragging)
        {
            this.setScroll(mouseX - dragOffset);
        }
        else if (this.targetScroll != -1)
        {
            // Ease the thumb towards the target position
            double diff = (this.targetScroll - this.thumbX) / 6.0;
            // Each step is a sixth of the remaining distance, rounded away from zero, so it is at
            // least 1 px. For example, a thumb at 10 moving toward 40 goes to 15, 20, 24 and
            // onward until 40, and then the target resets to -1.
            this.setScroll((int) (this.thumbX + (diff <= 0 ? Math.floor(diff) : Math.ceil(diff))));

            if (this.thumbX == this.targetScroll)
                this.targetScroll = -1;
        }

        poseStack.m_85836_();
        poseStack.m_85837_(-scrollOffset, 0.0D, 0.0D);

        // Because the passes are separate, every postRender and renderOverlay runs after all
        // entries are drawn. Each pass has its own catch, so a list change during one pass drops
        // only the rest of that pass.
        try {
            for (final ScrollEntry entry : this.entries) {
                entry.hovered = entry.isHoveredHorizontally(mouseX + scrollOffset, mouseY);
                entry.render(mc, poseStack, mouseX, mouseY, partialTicks);
            }
        } catch (final ConcurrentModificationException ignored) { }

        try {
            for (final ScrollEntry entry : this.entries) {
                entry.postRender(mc, poseStack, mouseX + scrollOffset, mouseY, partialTicks);
            }
        } catch (final ConcurrentModificationException ignored) { }

        try {
            for (final ScrollEntry entry : this.entries) {
                entry.renderOverlay(poseStack, mouseX + scrollOffset, mouseY, partialTicks);
            }
        } catch (final ConcurrentModificationException ignored) { }

        poseStack.m_85849_();

        ScissorUtil.disableScissor();
        poseStack.m_85849_();
    }

    @Override
    protected void renderBackground(final Minecraft mc, final PoseStack poseStack, final int mouseX, final int mouseY, final float partialTicks)
    {
        super.renderBackground(mc, poseStack, mouseX, mouseY, partialTicks);
        GuiDraw.fillRect(poseStack, this.left, this.top, this.width, this.height, this.backgroundColor);
    }

    private void renderScrollbar(final PoseStack poseStack)
    {
        if (this.contentSize > this.width)
        {
            poseStack.m_85836_();
            GuiDraw.fillRectAlpha(poseStack, this.left + PADDING, this.top + this.height - ((PADDING + THUMB_THICKNESS) + PADDING + 1), this.width - (PADDING * 2), THUMB_THICKNESS + PADDING * 2, 0, 0.5f);
            GuiDraw.fillRectAlpha(poseStack, this.thumbX, this.thumbY + PADDING / 2f, THUMB_LENGTH, THUMB_THICKNESS, 0xFFFFFF, 0.1f);
            poseStack.m_85849_();
        }
    }

    @Override
    public int getScrollOffset()
    {
        int scrollRange = this.contentSize - this.width;
        // With travel 14 to 166 and content 500 in a 200 px list, thumb x 90 gives (76 / 152) *
        // 300 = 150 px. When the content fits and the thumb is pinned to minScroll, the float
        // division is 0 / 0, which is NaN, and NaN cast to int is 0.
        return (int) (((float) (this.thumbX - minScroll) / (this.maxScroll - minScroll)) * scrollRange);
    }
}
