/*
 * Stacks entries in one column and scrolls them vertically using a draggable thumb on the right
 * edge, the mouse wheel, scrollToEntry or scrollToEnd. tick fixes the thumb's x and travel bounds
 * and then calls updateLayout, which positions each entry, sums the content height and sets
 * maxScroll. render advances the thumb by drag or easing and draws the entries shifted up by
 * getScrollOffset. Drawing is clipped so the entries stay clear of the scrollbar. Input and
 * drawing share thumbY, targetScroll and dragging.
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

public final class VerticalScrollList extends ScrollList
{
    private static final int THUMB_LENGTH = 40;
    private static final int THUMB_THICKNESS = 6;
    private static final int PADDING = 2;

    /**
     * Screen y bounds of the thumb's top edge: top + 4 up to top + height - 44, or both top + 4
     * when the content fits.
     */
    private int minScroll;
    private int maxScroll;
    private int contentSize;
    /**
     * -1 means no ease is pending; any other value is the thumb y that render eases toward.
     */
    private int targetScroll = -1;

    public VerticalScrollList(int x, int y, int width, int height, final Screen parent)
    {
        super(x, y, width, height, parent);
        this.entries = new ObjectArrayList<>();
        this.dragging = false;
        this.selectedId = -1;
    }

    @Override
    public void tick(final Minecraft mc)
    {
        // Recomputed every tick before the layout runs, so a moved or resized list gets new bounds
        // on the next tick.
        this.minScroll = this.top + PADDING * 2;
        this.maxScroll = this.minScroll;
        this.thumbY = Math.max(this.thumbY, this.minScroll);
        this.thumbX = this.left + this.width - PADDING * 5;

        this.updateLayout();
    }

    @Override
    public void updateLayout()
    {
        // Both margins count toward each advance. Entries 20 high with top margin 2 and bottom
        // margin 3 are placed at top + 2 and top + 27, giving contentSize 50.
        int y = 0;

        int s = this.entries.size();
        for (int i = 0; i < s; ++i)
        {
            final ScrollEntry entry = this.entries.get(i);
            entry.setPosition(this, i, this.left, this.top + y + entry.getTopMargin());
            y += entry.getHeight() + entry.getBottomMargin() + entry.getTopMargin();
        }

        this.contentSize = y + 0;

        if (this.contentSize > this.height)
            this.maxScroll = this.top + this.height - (PADDING * 2) - THUMB_LENGTH;
        else
            this.maxScroll = this.minScroll;

        if (this.thumbY > this.maxScroll)
            this.thumbY = this.maxScroll;
    }

    /**
     * With top 20, height 100 and content 300, the bounds are 24 and 76. A y of 120 is local 100
     * of a 200 px overflow, a step of 0.5, so the target is 24 + 26 = 50. Local values past the
     * overflow are capped to it.
     */
    private void scrollToMouse(final int mouseY)
    {
        int localY = mouseY - this.top;
        int visibleRange = this.contentSize - this.height;

        float clampedY = Math.min(visibleRange, localY);

        int scrollRange = this.maxScroll - this.minScroll;
        float scrollStep = clampedY / (float) visibleRange;

        this.targetScroll = clampScroll(this.minScroll + (int) (scrollStep * scrollRange));
    }

    public void scrollToEntry(final ScrollEntry entry)
    {
        this.scrollToMouse(entry.y);
    }

    private void setScroll(final int y)
    {
        this.thumbY = clampScroll(y);
    }

    private int clampScroll(final int y)
    {
        return Mth.m_14045_(y, this.minScroll, this.maxScroll);
    }

    private int getScrollTarget()
    {
        return targetScroll == -1 ? thumbY : targetScroll;
    }

    @Override
    public boolean mouseScrolled(final double mouseX, final double mouseY, final double scroll)
    {
        // Not negated, so with contentSize 600 a notch of +1 moves the target up by 150 / 600 * 30
        // = 7.5 px, truncated by the int cast.
        float scrollAmount = (float) scroll * 150.0F;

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

        // The thumb's hit box is 6 wide and 40 tall. The grab point is kept as a y offset so
        // dragging does not make the thumb jump.
        if (GuiDraw.isMouseOver((double) this.thumbX, (double) this.thumbY, THUMB_THICKNESS, THUMB_LENGTH, mouseX, mouseY))
        {
            this.targetScroll = -1;
            this.dragOffset = (int) mouseY - this.thumbY;
            this.dragging = true;
            return true;
        }
        else
        {
            for (final ScrollEntry entry : this.entries)
            {
                // Only the mouse y is shifted, because entries scroll only vertically. The first
                // entry hit takes the click and receives raw coordinates.
                if (entry.isHovered(mouseX, mouseY + scrollOffset))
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

        // This offset and the scrollbar use the thumb from before this frame's drag or ease step,
        // so that step shows on the next frame.
        final int scrollOffset = this.getScrollOffset();

        this.renderScrollbar(poseStack);

        if (this.dragging)
        {
            this.setScroll(mouseY - dragOffset);
        }
        else if (this.targetScroll != -1)
        {
            // Ease the thumb towards the target position
            double diff = (this.targetScroll - this.thumbY) / 6.0;
            this.setScroll((int) (this.thumbY + (diff <= 0 ? Math.floor(diff) : Math.ceil(diff))));

            if (this.thumbY == this.targetScroll)
                this.targetScroll = -1;
        }

        poseStack.m_85836_();
        poseStack.m_85837_(0.0D, -scrollOffset, 0.0D);

        // The clip is 15 px narrower than the list, so entries stay clear of the scrollbar column,
        // which begins 12 px in from the right edge.
        ScissorUtil.enableScissor(mc, this.left, this.top, this.width - 15, this.height);

        try {
            this.entries.forEach(entry -> {
                // hovered is set just before each entry renders, so the entry can read it while
                // drawing.
                entry.hovered = entry.isHovered(mouseX, mouseY + scrollOffset);
                entry.render(mc, poseStack, mouseX, mouseY, partialTicks);
            });
        } catch (final ConcurrentModificationException ignored) { }

        try {
            this.entries.forEach(entry -> entry.postRender(mc, poseStack, mouseX, mouseY + scrollOffset, partialTicks));
        } catch (final ConcurrentModificationException ignored) { }

        try {
            this.entries.forEach(entry -> entry.renderOverlay(poseStack, mouseX, mouseY + scrollOffset, partialTicks));
        } catch (final ConcurrentModificationException ignored) { }

        ScissorUtil.disableScissor();
        // The two pops match the two m_85836_ calls made earlier in this method.
        poseStack.m_85849_();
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
        if (this.contentSize > this.height)
        {
            poseStack.m_85836_();
            // The track is a 10 px wide half-alpha column from top + 2, spanning height - 4. The 6
            // px thumb sits 2 px in from each side.
            GuiDraw.fillRectAlpha(poseStack, this.thumbX - (PADDING), this.top + PADDING, THUMB_THICKNESS + PADDING * 2, this.height - (PADDING * 2), 0, 0.5f);
            GuiDraw.fillRectAlpha(poseStack, this.thumbX, this.thumbY, THUMB_THICKNESS, THUMB_LENGTH, -1, 0.2f);
            poseStack.m_85849_();
        }
    }

    @Override
    public int getScrollOffset()
    {
        int scrollRange = this.contentSize - this.height;
        // Using the bounds 24 and 76 and content 300 in a 100 px list, thumb y 50 gives (26 / 52)
        // * 200 = 100 px.
        return (int) (((float) (this.thumbY - minScroll) / (this.maxScroll - minScroll)) * scrollRange);
    }

    public void scrollToEnd()
    {
        // Jumps without easing, using maxScroll from the last layout. A pending targetScroll still
        // pulls the thumb back toward it on the next render.
        this.thumbY = this.maxScroll;
    }
}
