/*
 * Returns a uniformly chosen element of the list. An empty list makes nextInt throw
 * IllegalArgumentException.
 */
package app.util;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class Randoms {
    public static <T> T pickRandom(List<T> list) {
        final ThreadLocalRandom rand = ThreadLocalRandom.current();
        return list.get(rand.nextInt(list.size()));
    }
}
