// Stand-in for Mojang's text2speech narrator: records what it is asked to say instead of speaking.
package com.mojang.text2speech;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface Narrator {
    void say(String msg, boolean interrupt);

    void clear();

    boolean active();

    void destroy();

    /** The system's narrator: here one that keeps every line said, in order. */
    static Narrator getNarrator() {
        return new Recording();
    }

    final class Recording implements Narrator {
        public final List<String> said = new CopyOnWriteArrayList<>();

        @Override
        public void say(String msg, boolean interrupt) {
            this.said.add(msg);
        }

        @Override
        public void clear() {
        }

        @Override
        public boolean active() {
            return true;
        }

        @Override
        public void destroy() {
        }
    }
}
