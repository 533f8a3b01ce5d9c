/*
 * Daily challenge that counts kills made with one gun, named by item id, until a required total is
 * reached. It is built either with an id and target, or empty and then filled by readFromTag. It
 * saves and loads the same three keys. getDescription resolves the id to an item to build a
 * translated progress line.
 */
package bf.dailychallenge;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.common.registry.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public class GunKillChallenge extends Challenge {
    public static final String KILLS_ID = "kills";

    private String itemId;
    private int requiredKills;
    private int currentKills = 0;

    /**
     * Leaves itemId null and the target 0 until readFromTag runs; Challenge.create builds
     * instances this way by reflection.
     */
    public GunKillChallenge() {}

    public GunKillChallenge(String itemId, int requiredKills) {
        this.itemId = itemId;
        this.requiredKills = requiredKills;
    }

    public String getItemId() {
        return itemId;
    }

    @Override
    public String getTypeId() {
        return KILLS_ID;
    }

    @Override
    public boolean isComplete() {
        // With a target of 0 the challenge is complete from the start, so onKill never counts.
        return currentKills >= requiredKills;
    }

    /** Only kills with the challenge's gun count. */
    @Override
    public boolean onKill(net.minecraft.world.item.ItemStack weapon) {
        // An empty stack never counts. The gun is looked up by id on each call and compared to the
        // stack's item by identity.
        if (this.isComplete() || weapon.m_41619_() || weapon.m_41720_() != ModItems.getItemByItemID(this.itemId)) return false;
        this.currentKills++;
        return true;
    }

    @Override
    public Component getDescription() {
        Item gun = ModItems.getItemByItemID(itemId);

        // An id that no longer resolves shows an error line holding the raw id.
        if(gun == null) {
            return Component.m_237113_("Error (" + itemId + ")");
        }

        // The arguments are target, gun name, current, target, e.g. 5, the gun's name, 3, 5.
        return Component.m_237110_("bf.dailychallenge.gun.kills.description", requiredKills, Component.m_237115_(gun.m_5524_()), currentKills, requiredKills);
    }

    @Override
    public void readFromTag(FDSTagCompound t) {
        itemId = t.getString("itemID");
        requiredKills = t.getInteger("required");
        currentKills = t.getInteger("current");
    }

    @Override
    public void writeToTag(FDSTagCompound t) {
        t.setString("itemID", itemId);
        t.setInteger("required", requiredKills);
        t.setInteger("current", currentKills);
    }
}
