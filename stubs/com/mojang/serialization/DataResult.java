// Stand-in for DataFixerUpper's DataResult: a decoded value or the error that stopped it.
package com.mojang.serialization;

import java.util.function.Consumer;

public final class DataResult<R> {
    private final R result;
    private final String error;

    private DataResult(R result, String error) {
        this.result = result;
        this.error = error;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result, null);
    }

    public static <R> DataResult<R> error(String message) {
        return new DataResult<>(null, message);
    }

    /** The value; on an error, onError is told the message and a RuntimeException is thrown (no partial results are kept). */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (this.error == null) return this.result;
        onError.accept(this.error);
        throw new RuntimeException(this.error);
    }
}
