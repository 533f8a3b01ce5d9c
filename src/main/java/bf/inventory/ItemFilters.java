/*
 * Builds new filtered or reordered lists of inventory stacks, each through a static pass that
 * leaves the input list unchanged. Every kept element is added as its copy(), so the returned
 * stacks are separate objects from the caller's. Filters keep input order, and their results can
 * be chained, for example sorting the output of a type filter.
 */
package bf.inventory;

import bf.loadout.ArmoryContext;

import com.cyvovia.bflib.cloud.item.CloudItemRarity;
import com.cyvovia.bflib.cloud.item.ItemType;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

public final class ItemFilters {
  public static ObjectList<ArmoryContext> sortByRarity(ObjectList<ArmoryContext> stacks) {
    final ObjectList<ArmoryContext> sorted = new ObjectArrayList<>();

    // Counts rarity ordinals down to zero and rescans all stacks each round, so stacks come out
    // highest ordinal first and, within one rarity, in input order; stacks with ordinals 0, 2, 0
    // come out as the 2, then both 0s.
    for (int i = CloudItemRarity.values().length + 1; i >= 0; i--) {
      final int rarity = i;
      for (final ArmoryContext e : stacks) {
        final int otherRarity = e.getItem().getRarity().ordinal();
        if (otherRarity != rarity) continue;
        sorted.add(e.copy());
      }
    }

    return sorted;
  }

  public static ObjectList<ArmoryContext> filterByType(
    ObjectList<ArmoryContext> stacks,
    ItemType pType
  ) {
    final ObjectList<ArmoryContext> filtered = new ObjectArrayList<>();

    for (final ArmoryContext stack : stacks) {
      if (stack.getItem().getItemType() != pType) continue;
      filtered.add(stack.copy());
    }

    return filtered;
  }

  public static ObjectList<ArmoryContext> filterActive(ObjectList<ArmoryContext> pStacks) {
    final ObjectList<ArmoryContext> filtered = new ObjectArrayList<>();

    for (final ArmoryContext stack : pStacks) {
      if (stack.getItem().isFree()) continue;
      filtered.add(stack.copy());
    }

    return filtered;
  }

  public static ObjectList<ArmoryContext> filterOutRarity(
    ObjectList<ArmoryContext> pStacks,
    int pRarity
  ) {
    final ObjectList<ArmoryContext> filtered = new ObjectArrayList<>();

    for (final ArmoryContext stack : pStacks) {
      // pRarity is compared with the enum ordinal, so a value outside the ordinal range matches
      // nothing and every stack is copied through.
      if (stack.getItem().getRarity().ordinal() == pRarity) continue;
      filtered.add(stack.copy());
    }

    return filtered;
  }

  public static ObjectList<ArmoryContext> filterTradeable(ObjectList<ArmoryContext> pStacks) {
    final ObjectList<ArmoryContext> filtered = new ObjectArrayList<>();

    for (final ArmoryContext stack : pStacks) {
      if (!stack.getItem().isTradeable()) continue;
      filtered.add(stack.copy());
    }

    return filtered;
  }

  public static ObjectList<ArmoryContext> filterGroupable(ObjectList<ArmoryContext> pStacks) {
    final ObjectList<ArmoryContext> filtered = new ObjectArrayList<>();

    for (final ArmoryContext stack : pStacks) {
      if (!stack.getItem().isGroupable()) continue;
      filtered.add(stack.copy());
    }

    return filtered;
  }
}
