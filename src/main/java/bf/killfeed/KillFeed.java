/*
 * Per-player kill feed: a list of killer/victim entries bounded by addEntry, plus public unread,
 * scroll and pinned fields.
 */
package bf.killfeed;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

public final class KillFeed {
    public String playerName;

    public ObjectList<KillFeedEntry> entries = new ObjectArrayList<>();
    public boolean hasUnread = false;
    public int scrollOffset = 0;

    public boolean isPinned = false;

    public KillFeed(String playerName) {
        this.playerName = playerName;
    }

    public void addEntry(String killer, String victim) {
        // Keep at most 15 entries, dropping the oldest
        if(entries.size() > 14)
            entries.remove(0);

        // The size check runs before the add, so a feed holding 15 entries drops index 0 and
        // returns to 15.
        this.entries.add(new KillFeedEntry(killer, victim));
    }
}
