/*
 * Holds one constructor per randomat event and builds a fresh instance on each pick, so the
 * countdowns and flags kept in event fields start over every round.
 */
package bf.randomat.event;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;

public class RandomatRegistry {

  public static final ObjectList<Supplier<Randomat>> FACTORIES = new ObjectArrayList<>();

  static {
    FACTORIES.add(SpeedRandomat::new);
    FACTORIES.add(RandomExplodeRandomat::new);
    FACTORIES.add(MelonCannonRandomat::new);
    FACTORIES.add(TraitorFartRandomat::new);
    FACTORIES.add(NextbotRandomat::new);
  }

  public static Randomat pickRandom() {
    final ThreadLocalRandom random = ThreadLocalRandom.current();
    // The index is uniform over the list; with an empty list, nextInt(0) throws
    // IllegalArgumentException.
    final int index = random.nextInt(RandomatRegistry.FACTORIES.size());
    return RandomatRegistry.FACTORIES.get(index).get();
  }
}
