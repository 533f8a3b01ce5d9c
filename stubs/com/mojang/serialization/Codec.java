// Stand-in for DataFixerUpper's codec: turns a value into plain data (strings, lists, maps) and back.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;

public interface Codec<A> {
    Codec<String> STRING = Codec.of(a -> a, o -> (String) o);

    Object encode(A value);

    A decode(Object data);

    /** Decodes the input of that format; a value that does not fit (a missing field, a wrong type) is the error. */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        try {
            return DataResult.success(this.decode(ops.toPlain(input)));
        } catch (RuntimeException e) {
            return DataResult.error(String.valueOf(e.getMessage()));
        }
    }

    static <A> Codec<A> of(java.util.function.Function<A, Object> encoder, java.util.function.Function<Object, A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object data) {
                return decoder.apply(data);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return of(list -> {
            List<Object> out = new ArrayList<>();
            for (A a : list) out.add(element.encode(a));
            return out;
        }, data -> {
            List<A> out = new ArrayList<>();
            for (Object o : (List<?>) data) out.add(element.decode(o));
            return out;
        });
    }
}
