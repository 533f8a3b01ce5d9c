package app.util;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Text helpers: number grouping, abbreviation with ellipsis and bar strings.
 */
public final class CurrencyFormat {
	/**
	 * Formats a whole number with grouping separators
	 */
	public static String formatNumber(long amount) {
		// Locale.ROOT keeps the grouping independent of the user's locale, so 1234567 becomes
		// "1,234,567".
		return NumberFormat.getIntegerInstance(Locale.ROOT).format(amount);
	}

	/**
	 * Cut the input with an ellipsis if necessary
	 */
	public static String abbreviate(String in, int maxWidth) {
		return abbreviateAt(in, 0, maxWidth);
	}

	/**
	 * Cut the input with an ellipsis if necessary. Start emitting the text from a given character cut point, preceded and followed by ellipsis.
	 * @param cutPoint first character to emit, no leading ellipsis if it's 4 or less
	 */
	public static String abbreviateAt(String in, int cutPoint, int maxWidth) {
		// Four is the smallest width that fits one character plus "...".
		if (maxWidth < 4) {
			throw new IllegalArgumentException("Minimum abbreviation width is 4");
		}

		if (in.length() <= maxWidth) {
			return in;
		}

		if (cutPoint > in.length()) {
			// go to the end
			cutPoint = in.length();
		}

		// With a length-20 input, maxWidth 10 and cutPoint 18, only 2 characters would remain.
		// cutPoint moves to 13, and the output is "..." plus the last 7 characters.
		if (in.length() - cutPoint < maxWidth - 3) {
			// show enough to fill the max width
			cutPoint = in.length() - (maxWidth - 3);
		}

		if (cutPoint <= 4) {
			// don't cut at the very beginning
			return in.substring(0, maxWidth - 3) + "...";
		}

		if (maxWidth < 7) {
			throw new IllegalArgumentException("Minimum abbreviation width with offset is 7");
		}

		if (cutPoint + (maxWidth - 3) < in.length()) {
			// The recursive call with maxWidth - 3 adds the trailing ellipsis. That call needs a
			// width of at least 4, which is why 7 is the minimum here.
			return "..." + abbreviate(in.substring(cutPoint), maxWidth - 3);
		} else {
			return "..." + in.substring(in.length() - (maxWidth - 3));
		}
	}

	/** Create a progress bar string of full block characters having the specified width. */
	public static String progressBar(int width) {
		// A width of zero or less gives an empty string.
		return IntStream.range(0, width)
				.mapToObj(i -> "\u2588")
				.collect(Collectors.joining());
	}
}
