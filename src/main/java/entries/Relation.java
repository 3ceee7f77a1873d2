/*
 * A relation from a channel map: the related name ("" if missing) plus its label.
 */
package entries;

import static parsing.ContactParser.text;

import java.util.Map;

import labels.Label;

public final class Relation {

	public final String name;
	public final Label label;

	public Relation(Map map) {
		name = text(map, "name");
		label = new Label(map);
	}
}
