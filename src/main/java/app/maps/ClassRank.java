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

    public ClassRank(String name, String side, String... allowedModes) {
        this.name = name;
        this.side = side;
        this.allowedModes.addAll(java.util.List.of(allowedModes));
        BY_NAME.put(name, this);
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
