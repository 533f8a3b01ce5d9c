package bf.inventory;

import bf.loadout.LoadoutEntry;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

/**
 * A player's profile as the cloud keeps it: name, clan tag, mood, experience and currency, the
 * bootcamp flag, what the anti-cheat has recorded against them, the owned stacks and the default
 * item of each item type. Filled from the cloud's "playerdata" tag.
 */
public final class PlayerData {
    private final UUID uuid;
    private final ItemInventory inventory = new ItemInventory();
    /** The default (equipped) entry of each item type, as the cloud's item defaults say. */
    public final Object2ObjectMap<ItemType, LoadoutEntry> items = new Object2ObjectOpenHashMap<>();
    private final ObjectList<String> detections = new ObjectArrayList<>();
    private String username = "";
    public String clanTag = "";
    public String mood = "";
    public boolean bootcampCompleted;
    private int exp;
    private int currency;

    public PlayerData(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Replaces the profile's values with those of the tag; a value the tag lacks keeps what it
     * was. The owned stacks are replaced when the tag holds "stacks".
     */
    public void readFrom(FDSTagCompound tag) {
        if (tag.hasTag("username")) this.username = tag.getString("username");
        if (tag.hasTag("clanTag")) this.clanTag = tag.getString("clanTag");
        if (tag.hasTag("mood")) this.mood = tag.getString("mood");
        if (tag.hasTag("exp")) this.exp = tag.getInteger("exp");
        if (tag.hasTag("currency")) this.currency = tag.getInteger("currency");
        if (tag.hasTag("bootcampCompleted")) this.bootcampCompleted = tag.getBoolean("bootcampCompleted");
        if (tag.hasTag("detections")) {
            this.detections.clear();
            this.detections.addAll(tag.getStringArrayList("detections"));
        }
        if (tag.hasTag("stacks")) {
            this.inventory.readStacks(tag.getTagCompound("stacks"));
        }
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public String getUsername() {
        return this.username;
    }

    public int getExp() {
        return this.exp;
    }

    public int getCurrency() {
        return this.currency;
    }

    /** What the cloud's anti-cheat has recorded against this player, one line each. */
    public ObjectList<String> getDetections() {
        return this.detections;
    }

    /** The owned stacks, which the armory reads and the cloud's stack packets change. */
    public ItemInventory getInventory() {
        return this.inventory;
    }
}
