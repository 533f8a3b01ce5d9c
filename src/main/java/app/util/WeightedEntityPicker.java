package app.util;

import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

import net.minecraft.util.RandomSource;

/**
 * Picks entries at random, each with a chance proportional to its weight.
 */
public final class WeightedEntityPicker<E> {
	/**
	 * Keys are running totals, and each entry owns the range above the previous key up to its own.
	 * Weights 1 and 3 give keys 1.0 and 4.0, so a roll below 1 picks the first entry.
	 */
	private final NavigableMap<Double, E> entries = new TreeMap<>();
	private double totalWeight = 0;

	public WeightedEntityPicker<E> add(double weight, E entry) {
		// Non-positive weights are ignored, which keeps the keys strictly increasing.
		if (weight <= 0)
			return this;

		totalWeight += weight;
		entries.put(totalWeight, entry);
		return this;
	}

	/**
	 * Picks a random item from the picker using the supplied {@link Random} object.
	 * <p>
	 * @param random a Random to get the random number from
	 * @return the randomly-picked item; the picker must not be empty
	 */
	public E pick(Random random) {
		// The roll is always below totalWeight, so higherEntry finds a key. On an empty picker it
		// returns null, and getValue throws.
		return entries.higherEntry(random.nextDouble() * totalWeight).getValue();
	}
	
	/**
	 * Picks a random item from the picker using the supplied {@link RandomSource} object.
	 * <p>
	 * @param random a RandomSource to get the random number from 
	 * @return the randomly-picked item; the picker must not be empty
	 */
	public E pick(RandomSource random) {
		return entries.higherEntry(random.m_188500_() * totalWeight).getValue();
	}

	public int size() {
		return this.entries.size();
	}

	public boolean isEmpty() {
		return this.entries.isEmpty();
	}
}
