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
    /** The ids of the achievements the player has unlocked, as the cloud's profile lists them ("achievements"). */
    public final it.unimi.dsi.fastutil.ints.IntSet unlockedIds = new it.unimi.dsi.fastutil.ints.IntOpenHashSet();
    private int exp;
    private final ObjectList<bf.dailychallenge.Challenge> dailyChallenges = new ObjectArrayList<>();
    @org.jetbrains.annotations.Nullable
    private Party party;
    private int currency;

    public PlayerData(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Fills the cached profile of the player (the client's own, or the server's cache entry) from
     * the cloud's "playerdata" tag.
     */
    public static PlayerData load(UUID uuid, FDSTagCompound tag) {
        PlayerData data = com.cyvovia.soldafen.common.player.PlayerDataCache.getCloudData(uuid);
        data.readFrom(tag);
        return data;
    }

    /**
     * Replaces the profile's values with those of the tag; a value the tag lacks keeps what it
     * was. The owned stacks are replaced when the tag holds "stacks"; "hasParty" false leaves the
     * party.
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
        if (tag.hasTag("achievements")) {
            this.unlockedIds.clear();
            tag.getStringArrayList("achievements").forEach(id -> this.unlockedIds.add(Integer.parseInt(id)));
        }
        if (tag.hasTag("stacks")) {
            this.inventory.readStacks(tag.getTagCompound("stacks"));
        }
        if (tag.hasTag("hasParty") && !tag.getBoolean("hasParty")) {
            this.party = null;
        } else if (tag.hasTag("party")) {
            this.party = new Party();
            this.party.readFrom(tag.getTagCompound("party"));
        }
        if (tag.hasTag("dailyChallenges")) {
            this.readDailyChallenges(tag.getTagCompound("dailyChallenges"));
        }
        if (tag.hasTag("boosters")) {
            this.readBoosters(tag.getTagCompound("boosters"));
        }
        if (tag.hasTag("punishments")) {
            this.punishments.clear();
            this.punishments.addAll(tag.getStringArrayList("punishments"));
        }
    }

    /**
     * The day's open challenges: "count" entries "challenge&lt;i&gt;", each with its "type" and the
     * challenge's own values; entries of an unknown type are skipped.
     */
    private void readDailyChallenges(FDSTagCompound tag) {
        this.dailyChallenges.clear();
        int count = tag.getInteger("count");
        for (int i = 0; i < count; i++) {
            FDSTagCompound entry = tag.getTagCompound("challenge" + i);
            bf.dailychallenge.Challenge challenge = bf.dailychallenge.Challenge.create(entry.getString("type"));
            if (challenge != null) {
                challenge.readFromTag(entry);
                this.dailyChallenges.add(challenge);
            }
        }
    }

    /**
     * The party the player is in, or null.
     */
    @org.jetbrains.annotations.Nullable
    public Party getParty() {
        return this.party;
    }

    public void setParty(@org.jetbrains.annotations.Nullable Party party) {
        this.party = party;
    }

    public ObjectList<bf.dailychallenge.Challenge> getDailyChallenges() {
        return this.dailyChallenges;
    }

    public UUID getUuid() {
        return this.uuid;
    }

    /**
     * The name shown for the player: the clan tag in brackets (when there is one) and the name.
     */
    public net.minecraft.network.chat.Component getDisplayName() {
        return net.minecraft.network.chat.Component.m_237113_(this.clanTag.isEmpty() ? this.username : "[" + this.clanTag + "] " + this.username);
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

    /**
     * Whether the player may use the stack: free items belong to everyone, others must be owned.
     */
    public boolean hasUnlocked(bf.loadout.ArmoryContext context) {
        return context.getItem().isFree() || this.inventory.hasUuid(context.getUuid());
    }

    /** The owned stacks, which the armory reads and the cloud's stack packets change. */
    public ItemInventory getInventory() {
        return this.inventory;
    }

    /**
     * The owned stack the player has equipped for the item type (for an entry keyed per item, the
     * one for that item id), or null when none is equipped or the stack is not owned.
     */
    @org.jetbrains.annotations.Nullable
    public bf.loadout.ArmoryContext getEquippedItem(ItemType type, String itemId) {
        LoadoutEntry entry = this.items.get(type);
        String stackUuid = entry == null ? null : entry.getUuidFor(itemId);
        return stackUuid == null || stackUuid.isEmpty() ? null : this.inventory.findStackByUuid(stackUuid);
    }

    /** The boosters the player has active (the lobby's booster counter lists them). */
    public final ObjectList<Booster> boosters = new ObjectArrayList<>();

    /**
     * The active boosters: "count" entries "booster&lt;i&gt;", replacing those held.
     */
    private void readBoosters(FDSTagCompound tag) {
        this.boosters.clear();
        for (int i = 0; i < tag.getInteger("count"); i++) {
            this.boosters.add(Booster.readFrom(tag.getTagCompound("booster" + i)));
        }
    }

    /** The punishments in force against the player, one line each ("30m reason"). */
    private final ObjectList<String> punishments = new ObjectArrayList<>();

    public ObjectList<String> getPunishments() {
        return this.punishments;
    }

    /**
     * The armour the player has equipped: that of the first nation (in the nations' order) with
     * one equipped, or null when none is.
     */
    @org.jetbrains.annotations.Nullable
    public bf.loadout.ArmoryContext getArmoryContext() {
        for (app.maps.MapEnvironment.Faction nation : app.maps.MapEnvironment.Faction.values()) {
            bf.loadout.ArmoryContext armor = this.getEquippedItem(ItemType.ARMOR, nation.getId());
            if (armor != null) {
                return armor;
            }
        }
        return null;
    }
}
