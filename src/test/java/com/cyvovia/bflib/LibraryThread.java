package com.cyvovia.bflib;

/** A thread of the maker's library's own class, as its networking starts. */
public final class LibraryThread extends Thread {
    public LibraryThread(Runnable task) {
        super(task);
    }
}
