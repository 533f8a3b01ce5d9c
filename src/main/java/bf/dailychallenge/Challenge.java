package bf.dailychallenge;

import net.minecraft.world.item.ItemStack;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import net.minecraft.network.chat.Component;

public abstract class Challenge {
    /**
     * Maps a stored type id to its class; any unknown id gives null.
     */
    public static Class<?> getClassForType(String type) {
        return switch (type) {
            case GunKillChallenge.KILLS_ID -> GunKillChallenge.class;
            case KillCountChallenge.KILL_COUNT_ID -> KillCountChallenge.class;
            default -> null;
        };
    }

    public static Challenge create(String type) {
        try {
            // For an unknown type, getClassForType returns null and the resulting exception is
            // caught. Callers therefore get null, and must also expect null when a subclass lacks
            // a no-arg constructor.
            return (Challenge) getClassForType(type).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Must return an id listed in getClassForType, or a saved challenge cannot be recreated.
     */
    public abstract String getTypeId();
    public abstract boolean isComplete();
    /**
     * A kill of the player's, with that weapon, counts towards the challenge when it fits; true
     * when it counted. A complete challenge counts no more.
     */
    public abstract boolean onKill(ItemStack weapon);
    public abstract Component getDescription();
    public abstract void readFromTag(FDSTagCompound tag);
    public abstract void writeToTag(FDSTagCompound tag);
}
