// Stand-in for DataFixerUpper's record codec builder: a record is a map of its named fields, made back through the given constructor.
package com.mojang.serialization.codecs;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.Codec;

public final class RecordCodecBuilder<O, F> {
    final String name;
    final Codec<F> codec;
    final Function<O, F> getter;

    public RecordCodecBuilder(String name, Codec<F> codec, Function<O, F> getter) {
        this.name = name;
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Built<O>> builder) {
        Built<O> built = builder.apply(new Instance<>());
        return Codec.of(value -> {
            Map<String, Object> map = new LinkedHashMap<>();
            for (RecordCodecBuilder<O, ?> field : built.fields) map.put(field.name, field.encode(value));
            return map;
        }, data -> {
            Map<?, ?> map = (Map<?, ?>) data;
            Object[] values = new Object[built.fields.size()];
            for (int i = 0; i < values.length; i++) {
                RecordCodecBuilder<O, ?> field = built.fields.get(i);
                if (!map.containsKey(field.name)) throw new IllegalArgumentException("No key " + field.name + " in " + map);
                values[i] = field.codec.decode(map.get(field.name));
            }
            return built.constructor.apply(values);
        });
    }

    private Object encode(O value) {
        return codec.encode(getter.apply(value));
    }

    public static final class Instance<O> {
        public <T1, T2, T3, T4, T5, T6, T7, T8, T9> P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> group(
                RecordCodecBuilder<O, T1> b1, RecordCodecBuilder<O, T2> b2, RecordCodecBuilder<O, T3> b3,
                RecordCodecBuilder<O, T4> b4, RecordCodecBuilder<O, T5> b5, RecordCodecBuilder<O, T6> b6,
                RecordCodecBuilder<O, T7> b7, RecordCodecBuilder<O, T8> b8, RecordCodecBuilder<O, T9> b9) {
            return new P9<>(List.of(b1, b2, b3, b4, b5, b6, b7, b8, b9));
        }
    }

    public interface Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9);
    }

    public static final class P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P9(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public Built<O> apply(Instance<O> instance, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, O> constructor) {
            return new Built<>(fields, v -> constructor.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8]));
        }
    }

    public static final class Built<O> {
        final List<RecordCodecBuilder<O, ?>> fields;
        final Function<Object[], O> constructor;

        Built(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
            this.fields = fields;
            this.constructor = constructor;
        }
    }
}
