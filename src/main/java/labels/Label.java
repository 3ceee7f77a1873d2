package labels;

import static parsing.ContactParser.text;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tuples.ValuePair;

/** An entry's label: a label name, and the text of a custom label. */
public final class Label {

	public final String value;
	public final String custom;

	public Label(Map map) {
		value = text(map, "label");
		custom = text(map, "customLabel");
	}

	/** The label classes' mapping: names by type code, from first; "custom" first. */
	public static final class Table {

		private final int first;
		private final List<String> names;

		Table(int first, String... names) {
			this.first = first;
			this.names = Arrays.asList(names);
		}

		/** (type code, label text): custom is the text of "custom" and unknown names. */
		public ValuePair toAndroid(String value, String custom) {
			int index = names.indexOf(value);
			return index > 0 ? new ValuePair(first + index, "") : new ValuePair(first, custom);
		}

		public String fromAndroid(int type) {
			int index = type - first;
			return index >= 0 && index < names.size() ? names.get(index) : names.get(0);
		}
	}
}
