// Stand-in for Minecraft's built-in registries that the mod reads: the dimension types.
package net.minecraft.data;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.DimensionType;

public final class BuiltinRegistries {
    /** DIMENSION_TYPE */
    public static final Registry<DimensionType> f_235987_ = new Registry<>(key -> new DimensionType(key.m_135782_()));

    private BuiltinRegistries() {
    }

    public static final class Registry<T> {
        private final java.util.function.Function<ResourceKey<T>, T> maker;
        private final Map<ResourceKey<T>, Holder<T>> holders = new HashMap<>();

        Registry(java.util.function.Function<ResourceKey<T>, T> maker) {
            this.maker = maker;
        }

        /** getHolderOrThrow: the built-in entry of the key. */
        public Holder<T> m_214121_(ResourceKey<T> key) {
            return holders.computeIfAbsent(key, k -> Holder.m_205709_(maker.apply(k)));
        }
    }
}
