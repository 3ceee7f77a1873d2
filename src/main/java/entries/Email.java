/*
 * An email entry from a channel map: the address text ("" if missing) plus its label.
 */
package entries;

import static parsing.ContactParser.text;

import java.util.Map;

import labels.Label;

public final class Email {

	public final String address;
	public final Label label;

	public Email(Map map) {
		address = text(map, "address");
		label = new Label(map);
	}
}
