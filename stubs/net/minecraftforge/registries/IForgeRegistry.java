// Stand-in for Forge's registry: named entries in registration order, each with its one holder.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<ResourceLocation, Holder<V>> holders = new LinkedHashMap<>();

    public IForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    public void register(ResourceLocation key, V value) {
        if (entries.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        }
    }

    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    /** getHolder: the one holder the registry keeps for the entry. */
    public Optional<Holder<V>> getHolder(ResourceLocation key) {
        V value = entries.get(key);
        return value == null ? Optional.empty() : Optional.of(holders.computeIfAbsent(key, k -> Holder.m_205709_(value)));
    }

    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> entry : entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }

    public Collection<V> getValues() {
        return entries.values();
    }
}
