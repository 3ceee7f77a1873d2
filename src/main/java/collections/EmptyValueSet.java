/*
 * Holds one shared, raw-typed immutable empty set from Collections.emptySet.
 */
package collections;

import java.util.Collections;
import java.util.Set;

public final class EmptyValueSet {

	public static final Set INSTANCE = Collections.emptySet();
}
