package bf.bundle;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

/**
 * A known cheat program, recognised by the set of modules it loads together.
 */
public final class CheatBundle {
    private final String name;
    private final ObjectList<String> modules = new ObjectArrayList<>();

    public CheatBundle(String name) {
        this.name = name;
    }

    public CheatBundle withModule(String module) {
        this.modules.add(module);
        return this;
    }

    public String getName() {
        return this.name;
    }

    public ObjectList<String> getModules() {
        return this.modules;
    }
}
