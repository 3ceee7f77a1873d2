/*
 * Parses a decimal long, returning null for null or non-numeric text.
 */
package strings;

public final class LongParsing {

	public static Long toLongOrNull(String text) {
		try {
			return Long.valueOf(text);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
