/*
 * Armor loadout entry that keeps one uuid per nation instead of the base class's single uuid.
 * setUuidFor keys the map by the slot's nation id, and getUuidFor looks up the string it is given
 * as that key. The map is saved as two parallel string lists, which readFromTag zips back together
 * by index.
 */
package bf.loadout;

import app.armory.ArmorItem2;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.bflib.fds.tag.FDSBase;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.stream.IntStream;

public final class ArmorLoadout extends LoadoutEntry {
    /**
     * Keys are nation ids from ArmorItem2.getNation().getId(); values are the ids passed to
     * setUuidFor.
     */
    public Object2ObjectMap<String, String> uuidByArmorId = new Object2ObjectOpenHashMap<>();

    public ArmorLoadout() {
        super(ItemType.ARMOR);
    }

    @Override
    public String getUuidFor(String itemId) {
        return uuidByArmorId.get(itemId);
    }

    @Override
    public void setUuidFor(String itemId, LoadoutItem slot) {
        // Slots that are not ArmorItem2 change nothing. A second armor of the same nation replaces
        // the first.
        if(slot instanceof ArmorItem2 armorItem) {
            uuidByArmorId.put(armorItem.getNation().getId(), itemId);
        }
    }

    @Override
    public void writeToTag(FDSTagCompound tag) {
        super.writeToTag(tag);

        tag.setInteger("cat", getCategory().ordinal());
        // keySet and values of the same unchanged map iterate in matching order, so index i of
        // armids pairs with index i of armuuids.
        tag.setStringArrayList("armids", new ObjectArrayList<>(uuidByArmorId.keySet()));
        tag.setStringArrayList("armuuids", new ObjectArrayList<>(uuidByArmorId.values()));
    }

    @Override
    public void readFromTag(FDSTagCompound tag) {
        super.readFromTag(tag);

        // Clearing first means a tag without armids loads as no nations rather than keeping the
        // old ones.
        uuidByArmorId.clear();

        if(tag.hasTag("armids")) {
            List<String> armIds = tag.getStringArrayList("armids");
            List<String> armUuids = tag.getStringArrayList("armuuids");

            // Pairs entries by index, so armuuids must be at least as long as armids.
            IntStream.range(0, armIds.size()).forEach(i -> uuidByArmorId.put(armIds.get(i), armUuids.get(i)));
        }
    }

    @Override
    public void writeToFDS(FDSBase fdsBase) {
        // The cast requires a compound tag; any other FDSBase throws ClassCastException.
        writeToTag((FDSTagCompound) fdsBase);
    }

    @Override
    public void readFromFDS(FDSBase fdsBase) {
        readFromTag((FDSTagCompound) fdsBase);
    }

    /** Equipped once any nation has an armor stack. */
    @Override
    public boolean isEquipped() {
        return !uuidByArmorId.isEmpty();
    }
}
