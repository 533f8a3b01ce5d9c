// Stand-in for DataFixerUpper's DynamicOps: a data format the codecs read from, here turned into the plain data (strings, numbers, lists, maps) the stand-in codecs work on.
package com.mojang.serialization;

public interface DynamicOps<T> {
    /** The input as plain data: a string, number or boolean, a List or a Map with string keys. */
    Object toPlain(T input);
}
