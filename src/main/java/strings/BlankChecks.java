/*
 * True for empty text or text that trim reduces to empty; null text throws NullPointerException.
 */
package strings;

public final class BlankChecks {

	public static boolean isBlank(String text) {
		return text.trim().isEmpty();
	}
}
