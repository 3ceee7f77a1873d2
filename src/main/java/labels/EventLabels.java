/*
 * Event labels from type 0: custom 0, anniversary 1, other 2, birthday 3.
 */
package labels;

import tuples.ValuePair;

public final class EventLabels {

	public static final Label.Table INSTANCE = new Label.Table(0, "custom", "anniversary", "other", "birthday");

	public static ValuePair toAndroid(String value, String custom) {
		return INSTANCE.toAndroid(value, custom);
	}
}
