/*
 * Turns a tagged player item into a loadout entry and stores it in that player's cached cloud data
 * under the entry's category; nothing happens unless pUpdate is set.
 */
package bf.inventory;

import app.armory.GunItem2;

import bf.loadout.ArmorLoadout;
import bf.loadout.LoadoutEntry;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class ItemLoader {
  public static void loadPlayerItem(@NotNull UUID pUuid, int pItemTypeIndex, @NotNull FDSTagCompound pCompound, boolean pUpdate) {

    if (!pUpdate) return;

    // An index outside ItemType.values() throws ArrayIndexOutOfBoundsException before the tag is
    // read.
    final ItemType type = ItemType.values()[pItemTypeIndex];
    final LoadoutEntry loadoutEntry = switch (type) {
      case ARMOR -> new ArmorLoadout();
      case GUN -> new GunItem2();
      default -> new LoadoutEntry(type);
    };

    loadoutEntry.readFromTag(pCompound);

    PlayerDataCache.getCloudData(pUuid).items.put(loadoutEntry.getCategory(), loadoutEntry);
  }
}
