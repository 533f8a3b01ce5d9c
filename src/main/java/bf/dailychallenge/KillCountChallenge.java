/*
 * Daily challenge that counts every kill, whatever the weapon, until a required total is reached,
 * and saves the target and progress in a tag.
 */
package bf.dailychallenge;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import net.minecraft.network.chat.Component;

public class KillCountChallenge extends Challenge {
    public static final String KILL_COUNT_ID = "kill_count";

    private int requiredKills;
    private int currentKills = 0;

    /**
     * Used by Challenge.create through reflection; readFromTag then supplies the target.
     */
    public KillCountChallenge() {}
    public KillCountChallenge(int requiredKills) {
        this.requiredKills = requiredKills;
    }

    @Override
    public String getTypeId() {
        return KILL_COUNT_ID;
    }

    @Override
    public boolean isComplete() {
        return currentKills >= requiredKills;
    }

    @Override
    public boolean onKill(net.minecraft.world.item.ItemStack weapon) {
        // Stops at the target: with 3 required, the count goes 1, 2, 3, after which onKill returns
        // false and the count stays 3.
        if (this.isComplete()) return false;
        this.currentKills++;
        return true;
    }

    @Override
    public Component getDescription() {
        // The arguments are target, current, target.
        return Component.m_237110_("bf.dailychallenge.kills.description", requiredKills, currentKills, requiredKills);
    }

    @Override
    public void readFromTag(FDSTagCompound t) {
        requiredKills = t.getInteger("required");
        currentKills = t.getInteger("current");
    }

    @Override
    public void writeToTag(FDSTagCompound t) {
        t.setInteger("required", requiredKills);
        t.setInteger("current", currentKills);
    }
}
