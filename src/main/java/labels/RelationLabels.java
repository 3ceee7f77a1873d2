/*
 * Relation labels from type 0: custom 0, assistant 1 through spouse 14. An unknown name such as
 * "coach" maps to 0.
 */
package labels;

import tuples.ValuePair;

public final class RelationLabels {

	public static final Label.Table INSTANCE = new Label.Table(0, "custom", "assistant", "brother", "child", "domesticPartner", "father", "friend", "manager", "mother", "parent", "partner", "referredBy", "relative", "sister", "spouse");

	public static ValuePair toAndroid(String value, String custom) {
		return INSTANCE.toAndroid(value, custom);
	}
}
