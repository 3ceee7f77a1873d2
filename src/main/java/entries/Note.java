/*
 * A note from a channel map; missing text reads as "".
 */
package entries;

import static parsing.ContactParser.text;

import java.util.Map;

public final class Note {

	public final String text;

	public Note(Map map) {
		text = text(map, "text");
	}
}
