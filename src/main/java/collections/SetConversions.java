/*
 * Copies a list into an insertion-ordered set, keeping only the first of any duplicates.
 */
package collections;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SetConversions {

	public static Set toSet(List list) {
		return new LinkedHashSet(list);
	}
}
