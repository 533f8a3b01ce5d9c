// Stand-in for Minecraft's block state property: a named value of a block state.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T> {
    private final String name;
    private final T defaultValue;

    protected Property(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T getDefaultValue() {
        return defaultValue;
    }
}
