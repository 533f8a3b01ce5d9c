package app.armory;

import bf.loadout.LoadoutEntry;
import bf.loadout.LoadoutItem;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

/**
 * Gun loadout holding one skin stack uuid per gun, keyed by the gun's skin name (the game item the
 * skin stands for), as {@link bf.loadout.ArmorLoadout} keys armor by nation.
 */
public final class GunItem2 extends LoadoutEntry {
    public final Object2ObjectMap<String, String> uuidByGunId = new Object2ObjectOpenHashMap<>();

    public GunItem2() {
        super(ItemType.GUN);
    }

    @Override
    public String getUuidFor(String itemId) {
        return this.uuidByGunId.get(itemId);
    }

    /** A second skin of the same gun replaces the first; slots that are not gun skins are ignored. */
    @Override
    public void setUuidFor(String itemId, LoadoutItem slot) {
        if (slot instanceof GunItem gun) {
            this.uuidByGunId.put(gun.getSkinName(), itemId);
        }
    }

    @Override
    public boolean isEquipped() {
        return !this.uuidByGunId.isEmpty();
    }

    @Override
    public void writeToTag(FDSTagCompound tag) {
        super.writeToTag(tag);
        tag.setStringArrayList("gunids", new ObjectArrayList<>(this.uuidByGunId.keySet()));
        tag.setStringArrayList("gunuuids", new ObjectArrayList<>(this.uuidByGunId.values()));
    }

    @Override
    public void readFromTag(FDSTagCompound tag) {
        super.readFromTag(tag);
        this.uuidByGunId.clear();
        if (tag.hasTag("gunids")) {
            List<String> ids = tag.getStringArrayList("gunids");
            List<String> uuids = tag.getStringArrayList("gunuuids");
            for (int i = 0; i < ids.size(); i++) {
                this.uuidByGunId.put(ids.get(i), uuids.get(i));
            }
        }
    }
}
