// Stand-in for Forge's handle on a registered entry: get() answers once its registry event has fired.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;

    RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    void set(T entry) {
        this.value = entry;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + name);
        }
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public ResourceLocation getId() {
        return name;
    }

    /** An entry the host itself provides (Forge's own registrations). */
    public static <T> RegistryObject<T> ofHost(ResourceLocation name, T value) {
        RegistryObject<T> object = new RegistryObject<>(name);
        object.set(value);
        return object;
    }
}
