/*
 * Throws NullPointerException when the value is null, otherwise does nothing.
 */
package checks;

import java.util.Objects;

public final class NullChecks {

	public static void checkNotNull(Object value) {
		Objects.requireNonNull(value);
	}
}
