// Stand-in for the maker's library com.cyvovia.bflib (FDS tag format): an object that writes itself to and reads itself from an FDS tag.
package com.cyvovia.bflib.fds;

import com.cyvovia.bflib.fds.tag.FDSBase;

/**
 * The mod implements this in two ways: some classes take the typed tag (T), others take any
 * FDSBase and cast it. Each pair delegates to the other, so an implementation overrides one
 * method of each pair.
 */
public interface IFDSObject<T> {

    default void writeToFDS(T object) {
        writeToFDS((FDSBase) object);
    }

    default void readFromFDS(T object) {
        readFromFDS((FDSBase) object);
    }

    @SuppressWarnings("unchecked")
    default void writeToFDS(FDSBase object) {
        writeToFDS((T) object);
    }

    @SuppressWarnings("unchecked")
    default void readFromFDS(FDSBase object) {
        readFromFDS((T) object);
    }
}
