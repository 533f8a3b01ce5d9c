/*
 * Holds the state both scroll directions share: the live entry list, thumb position, drag state,
 * selected entry id, background colour and text style. Subclasses create the list and implement
 * updateLayout and getScrollOffset. addEntry, clearEntries and setEntries call updateLayout so
 * entry positions follow the list. setLines turns simple line markup into image, link and text
 * entries.
 */
package app.gui.scroll;

import app.popup.WidgetContainer;
import bf.textpanel.ImageEntry;
import bf.textpanel.LinkedText;
import bf.textpanel.ScrollEntry;

import com.google.common.collect.Iterators;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Style;

public abstract class ScrollList extends WidgetContainer
{
    /**
     * Screen coordinates of the thumb's top-left corner. Each subclass fixes one axis in tick and
     * moves the other.
     */
    protected int thumbX;
    protected int thumbY;
    protected ObjectList<ScrollEntry> entries;
    /**
     * Compared with ScrollEntry.getId; the subclasses start it at -1.
     */
    protected int selectedId;
    protected boolean dragging;
    /**
     * Only stored and reported here; addEntry lays out after every add whatever this value is.
     */
    protected boolean batching = false;
    protected int backgroundColor = 0x0;
    /**
     * Distance from the thumb's edge to the mouse when a drag began.
     */
    protected int dragOffset;
    protected Style textStyle = Style.f_131099_;

    public ScrollList(final int x, final int y, final int width, final int height, final Screen parent)
    {
        super(x, y, width, height, parent);
    }

    /** The style the list's text entries are drawn in. */
    public ScrollList withTextStyle(final Style style)
    {
        this.textStyle = style;
        return this;
    }

    public Style getTextStyle()
    {
        return this.textStyle;
    }

    public ScrollList setBackgroundColor(final int color)
    {
        this.backgroundColor = color;
        return this;
    }

    @Override
    public void onClose(final Minecraft mc) {
        try {
            this.entries.forEach(entry -> entry.onClose(mc));
        } catch (final ConcurrentModificationException ignored) { }
    }

    /**
     * Each line becomes one entry, checked in this order: lines starting with // are skipped, a
     * line containing <image> becomes an image, one containing <link> becomes a link, and the rest
     * become plain text.
     */
    public void setLines(final List<String> lines) {
        this.setBatching(true);
        this.clearEntries();

        for (String line : lines) {
            if (line.startsWith("//")) continue;

            if (line.contains("<image>")) {
                // Fields are split on <>, so <image>logo.png<>64<>32 gives file logo.png with
                // sizes 64 and 32. A missing field or a non-numeric size throws.
                final String[] data = line.replace("<image>", "").split("<>");
                final String fileName = data[0];
                final int w = Integer.parseInt(data[1]);
                final int h = Integer.parseInt(data[2]);
                final ImageEntry entry = new ImageEntry(fileName, w, h);
                entry.parent = this;
                this.addEntry(entry);
                continue;
            }

            if (line.contains("<link>"))
            {
                // <link>Docs<>target gives the text Docs with target as its URL.
                final String[] data = line.replace("<link>", "").split("<>");
                final String text = data[0];
                final String url = data[1];
                final LinkedText lt = new LinkedText(text).setUrl(url);
                lt.parent = this;
                this.addEntry(lt);
                continue;
            }

            boolean shrink = false;

            // <s> is recognised only at the start, but then every <s> in the line is removed and
            // the entry is made compact.
            if (line.startsWith("<s>")) {
                shrink = true;
                line = line.replace("<s>", "");
            }

            final LinkedText entry = new LinkedText(line);
            if (shrink) entry.setCompact();
            entry.parent = this;
            this.addEntry(entry);
        }

        this.setBatching(false);
    }

    public void addEntry(final ScrollEntry entry)
    {
        this.entries.add(entry);
        this.updateLayout();
    }

    public void clearEntries()
    {
        this.setBatching(true);
        this.entries.clear();
        this.updateLayout();
        this.setBatching(false);
    }

    /**
     * If the iterator throws ConcurrentModificationException, the entries copied so far remain and
     * this call skips updateLayout.
     */
    public void setEntries(final Iterator<? extends ScrollEntry> entries)
    {
        this.entries.clear();

        try {
            Iterators.addAll(this.entries, entries);
            this.updateLayout();
        } catch (final ConcurrentModificationException ignored) { }
    }

    /**
     * Ends any drag for every button and release position, and always reports the event as
     * handled.
     */
    @Override
    public boolean mouseReleased(final double mouseX, final double mouseY, final int button)
    {
        this.dragging = false;
        return true;
    }

    public boolean isSelected(final ScrollEntry entry)
    {
        return entry.getId() == this.selectedId;
    }

    void setSelected(final ScrollEntry entry)
    {
        this.selectedId = entry.getId();
    }

    public abstract int getScrollOffset();

    public abstract void updateLayout();

    public int getEntryCount()
    {
        return this.entries.size();
    }

    /**
     * Returns the live list, so changes through it bypass layout until updateLayout runs, which
     * both subclasses do every tick.
     */
    public ObjectList<ScrollEntry> getEntries()
    {
        return this.entries;
    }

    /**
     * Adopts the caller's list without copying it or laying it out again, so later changes by
     * either side affect both.
     */
    public void replaceEntries(final ObjectList<ScrollEntry> entries)
    {
        this.entries = entries;
    }

    public void setBatching(final boolean batching)
    {
        this.batching = batching;
    }

    public boolean isBatching()
    {
        return this.batching;
    }

    /**
     * Reverses in place without a new layout, so positions catch up on the next updateLayout.
     */
    public void reverseEntries()
    {
        Collections.reverse(this.entries);
    }
}
