// Stand-in for Forge's list of loaded mods: ids, their main classes and the files they came from.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModFileInfo> mods = new LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public void add(String modId, Object mod, Path file) {
        mods.put(modId, new ModFileInfo(modId, mod, file));
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public Optional<Object> getModObjectById(String modId) {
        return Optional.ofNullable(mods.get(modId)).map(ModFileInfo::mod);
    }

    public ModFileInfo getModFileById(String modId) {
        return mods.get(modId);
    }

    public record ModFileInfo(String modId, Object mod, Path file) {
        public ModFileInfo getFile() {
            return this;
        }

        public Path getFilePath() {
            return file;
        }
    }
}
