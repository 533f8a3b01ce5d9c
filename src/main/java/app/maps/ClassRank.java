package app.maps;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import org.jetbrains.annotations.Nullable;

/**
 * A soldier class (a loadout's kind): its name, the side it belongs to, and the modes it may be
 * picked in (none listed: every mode). Every class made is kept by name.
 */
public class ClassRank {
    private static final Object2ObjectMap<String, ClassRank> BY_NAME = new Object2ObjectOpenHashMap<>();

    private final String name;
    private final String side;
    private final ObjectList<String> allowedModes = new ObjectArrayList<>();

    /** The cloud EXP a player needs to pick the class; 0 for none. */
    private final int requiredExp;

    public ClassRank(String name, String side, String... allowedModes) {
        this(name, side, 0, allowedModes);
    }

    public ClassRank(String name, String side, int requiredExp, String... allowedModes) {
        this.name = name;
        this.side = side;
        this.requiredExp = requiredExp;
        this.allowedModes.addAll(java.util.List.of(allowedModes));
        BY_NAME.put(name, this);
    }

    /**
     * The rank a player needs to pick the class, or null when every player may.
     */
    @Nullable
    public com.cyvovia.bflib.cloud.common.player.PlayerRank getRank() {
        return this.requiredExp > 0 ? com.cyvovia.bflib.cloud.common.player.PlayerRank.getRankFromEXP(this.requiredExp) : null;
    }

    /**
     * Whether the player has the EXP the class asks for.
     */
    public boolean isUnlocked(net.minecraft.world.entity.player.Player player) {
        return this.requiredExp <= 0
                || com.cyvovia.soldafen.common.player.PlayerDataCache.getCloudData(player).getExp() >= this.requiredExp;
    }

    /**
     * The class of that name, or null.
     */
    @Nullable
    public static ClassRank byName(String name) {
        return BY_NAME.get(name);
    }

    public String getName() {
        return this.name;
    }

    public String getSide() {
        return this.side;
    }

    /**
     * The ids of the modes the class may be picked in; empty for every mode.
     */
    public ObjectList<String> getAllowedModes() {
        return this.allowedModes;
    }
}
