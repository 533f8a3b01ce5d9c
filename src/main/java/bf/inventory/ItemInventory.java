package bf.inventory;

import valdania.LabelPacket;
import bf.loadout.ArmoryContext;
import bf.loadout.LoadoutItem;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.client.ClientCloudManager;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemInventory {
  private final ObjectList<ArmoryContext> stacks = new ObjectArrayList<>();
  /**
   * Holds UUIDs of non-free stacks in the order they were added. removeStack never touches this
   * list.
   */
  private ObjectList<String> pendingUuids = new ObjectArrayList<>();

  /**
   * Gets the list of UUIDs that are pending to be processed. These represent ArmoryContext that is
   * not a free item and has not been cleared.
   *
   * @return The list of pending UUIDs as an ObjectList.
   */
  public ObjectList<String> getPendingUuids() {
    // Returns the live list, not a copy.
    return this.pendingUuids;
  }

  /**
   * Sets the list of UUIDs that are pending to be processed.
   *
   * @param pendingUuids The list of pending UUIDs to be set as an ObjectList.
   */
  public void setPendingUuids(ObjectList<String> pendingUuids) {
    this.pendingUuids = pendingUuids;
  }

  /**
   * Polls the next pending UUID from the list of pending UUIDs and removes it.
   *
   * @return The next pending UUID, or null if no UUIDs are pending.
   */
  public String pollPendingUuid() {
    // FIFO: takes from the front. remove(0) shifts every remaining element.
    if (!this.pendingUuids.isEmpty()) {
      String uuid = this.pendingUuids.get(0);
      this.pendingUuids.remove(0);
      return uuid;
    }
    return null;
  }

  /**
   * Matches on item id only, so any stack of the same item counts.
   */
  public boolean hasStackFor(@NotNull LoadoutItem pItem) {
    final ArmoryContext stack = this.findStackById(pItem.getId());
    return stack != null;
  }

  /**
   * Returns copy() of the first match, not the stored stack. Use findStackByUuid for the stored
   * instance.
   */
  @Nullable
  public ArmoryContext findStackOf(@NotNull LoadoutItem pItem) {
    return this.stacks.stream() //
      .filter( //
        stack -> //
          stack.getItem().getId() == pItem.getId()//
      ) //
      .findFirst() //
      .map( //
        ArmoryContext::copy //
      ) //
      .orElse(null);
  }

  @Nullable
  public ArmoryContext findStackById(int pID) {
    return this.stacks.stream() //
      .filter( //
        stack -> //
          stack.getItem().getId() == pID//
      ) //
      .findFirst() //
      .map( //
        ArmoryContext::copy //
      ) //
      .orElse(null);
  }

  public void clearPendingUuids() {
    this.pendingUuids.clear();
  }

  /**
   * Adds a stack to the collection. If the item in the stack is not free, its UUID is also added to
   * the list of pending UUIDs.
   *
   * @param pStack The stack to be added.
   */
  public void addStack(@NotNull ArmoryContext pStack) {
    this.stacks.add(pStack);
    // Free items are stored but never queued as pending.
    if (!pStack.getItem().isFree()) {
      this.pendingUuids.add(pStack.getUuid());
    }
  }

  /**
   * Only the first stack with a matching UUID is considered. A free one is left in place. The
   * break after remove is required: stacksSize is cached, so continuing after a shift could index
   * past the end.
   */
  public void removeStack(@NotNull ArmoryContext pStack) {
    final int stacksSize = this.stacks.size();
    for (int i = 0; i < stacksSize; i++) {
      final ArmoryContext stack = this.stacks.get(i);
      if (!pStack.getUuid().equals(stack.getUuid())) continue;
      if (!pStack.getItem().isFree()) this.stacks.remove(i);
      break;
    }
  }

  /**
   * Removes a stack from the inventory, unless its item is free, and sends a LabelPacket with the
   * UUID of the removed stack to the cloud manager.
   *
   * @param pStack the ArmoryContext representing the stack to be removed.
   */
  public void removeStackAndSync(@NotNull ArmoryContext pStack) {
    // Free items are neither removed nor sent.
    if (pStack.getItem().isFree()) return;
    this.removeStack(pStack);
    ClientCloudManager.sendPacket(new LabelPacket(pStack.getUuid()));
  }

  @Nullable
  public ArmoryContext findStackByUuid(@NotNull String pUuid) {
    return this.stacks.stream() //
      .filter( //
        stack -> //
          stack.getUuid().equals(pUuid) //
      ) //
      .findFirst() //
      .orElse(null);
  }

  /**
   * Replaces the whole list. Missing "stackN" entries are skipped, so the list can end up shorter
   * than "size".
   */
  public void readStacks(@NotNull FDSTagCompound pTag) {
    this.stacks.clear();
    final int size = pTag.getInteger("size");
    for (int i = 0; i < size; i++) {
      final FDSTagCompound tagCompound = pTag.getTagCompound("stack" + i);
      if (tagCompound == null) continue;
      final String uuid = tagCompound.getString("uuid");
      final int itemId = tagCompound.getInteger("itemid");
      final ArmoryContext stack = new ArmoryContext(uuid, itemId);
      this.stacks.add(stack);
    }
  }

  public void readSplitStacks(int pIndex, @NotNull FDSTagCompound pTag) {
    // Only chunk 0 clears, and later chunks append. Chunks must therefore start at 0 and arrive in
    // order, or stale stacks remain.
    if (pIndex == 0) {
      this.stacks.clear();
    }
    final int size = pTag.getInteger("splitSize");
    for (int i = 0; i < size; i++) {
      final FDSTagCompound tagCompound = pTag.getTagCompound("stackSplit" + i);
      if (tagCompound == null) continue;
      final ArmoryContext stack = ArmoryContext.readFromTag(tagCompound);
      this.stacks.add(stack);
    }
  }

  /**
   * Counts non-free stacks only, e.g. 3 stacks with 1 free gives 2.
   */
  public int countStacks() {
    return (int) this.stacks.stream() //
      .filter( //
        stack -> //
          !stack.getItem().isFree() //
      ) //
      .count();
  }

  public ObjectList<ArmoryContext> getStacks() {
    return this.stacks;
  }

  /**
   * Holds the stored instances, not copies.
   */
  public ObjectList<ArmoryContext> getStacksOfType(@NotNull ItemType pType) {
    final ObjectList<ArmoryContext> filtered = new ObjectArrayList<>();

    for (final ArmoryContext stack : this.getStacks()) {
      if (stack.getItem().getItemType() != pType) continue;
      filtered.add(stack);
    }

    return filtered;
  }

  public boolean hasUuid(String pUuid) {
    return this.stacks.stream().anyMatch(stack -> stack.getUuid().equals(pUuid));
  }
}
