// Stand-in for Forge's paths: the game folder, set by the host before the mod loads.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR;

    private Path path = Paths.get(".").toAbsolutePath().normalize();

    public Path get() {
        return path;
    }

    public void set(Path value) {
        this.path = value.toAbsolutePath().normalize();
    }
}
