/*
 * One postal address built from a channel map. Each text field is read through ContactParser.text,
 * so a missing or non-string value becomes "". The label and custom label come from the same map.
 */
package entries;

import static parsing.ContactParser.text;

import java.util.Map;

import labels.Label;

public final class Address {

	public final String formatted;
	public final String street;
	public final String pobox;
	public final String neighborhood;
	public final String city;
	public final String state;
	public final String postalCode;
	public final String country;
	public final Label label;

	public Address(Map map) {
		formatted = text(map, "formatted");
		street = text(map, "street");
		pobox = text(map, "pobox");
		neighborhood = text(map, "neighborhood");
		city = text(map, "city");
		state = text(map, "state");
		postalCode = text(map, "postalCode");
		country = text(map, "country");
		label = new Label(map);
	}
}
