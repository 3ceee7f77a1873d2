/*
 * Address labels from type 0: custom 0, home 1, work 2, other 3.
 */
package labels;

import tuples.ValuePair;

public final class AddressLabels {

	public static final Label.Table INSTANCE = new Label.Table(0, "custom", "home", "work", "other");

	public static ValuePair toAndroid(String value, String custom) {
		return INSTANCE.toAndroid(value, custom);
	}
}
