package bf.loadout;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

/**
 * One owned stack of the armory: the cloud's UUID of the stack and the id of the catalogue item it
 * holds. Stored in the cloud as a tag with "uuid" and "itemid".
 */
public final class ArmoryContext {
    private final String uuid;
    private final int itemId;

    public ArmoryContext(String uuid, int itemId) {
        this.uuid = uuid;
        this.itemId = itemId;
    }

    /** Reads a stack tag ("uuid", "itemid"). */
    public static ArmoryContext readFromTag(FDSTagCompound tag) {
        return new ArmoryContext(tag.getString("uuid"), tag.getInteger("itemid"));
    }

    public void writeToTag(FDSTagCompound tag) {
        tag.setString("uuid", this.uuid);
        tag.setInteger("itemid", this.itemId);
    }

    public String getUuid() {
        return this.uuid;
    }

    public int getItemId() {
        return this.itemId;
    }

    /**
     * The catalogue item of this stack. An id the client's catalogue does not know yet gets a plain
     * item of that id (kept in the catalogue, so the stack resolves to the same item every time).
     */
    public LoadoutItem getItem() {
        LoadoutItem item = LoadoutItem.getItemById(this.itemId);
        return item != null ? item : new LoadoutItem(this.itemId, "#" + this.itemId, "");
    }

    public ArmoryContext copy() {
        return new ArmoryContext(this.uuid, this.itemId);
    }

    /** The name shown for the stack: its item's name. */
    public String getName() {
        return this.getItem().getName();
    }

    /**
     * The game item the stack stands for (found by the item's skin name), as a stack; the empty
     * stack when the game has no such item.
     */
    public net.minecraft.world.item.ItemStack getItemStack() {
        return this.getItem().getModel();
    }

    /** Whether the stack has more to show than its name: the author of its item. */
    public static boolean hasDetail(ArmoryContext context) {
        return !context.getItem().getAuthor().isEmpty();
    }

    /** The stack's detail: "by" and the author of its item. */
    public static String getDetail(ArmoryContext context) {
        return "by " + context.getItem().getAuthor();
    }
}
