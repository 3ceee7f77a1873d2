/*
 * A phone entry from a channel map: the number text ("" if missing) plus its label.
 */
package entries;

import static parsing.ContactParser.text;

import java.util.Map;

import labels.Label;

public final class Phone {

	public final String number;
	public final Label label;

	public Phone(Map map) {
		number = text(map, "number");
		label = new Label(map);
	}
}
