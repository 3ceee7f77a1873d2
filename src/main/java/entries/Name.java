/*
 * Name parts from a channel map. Each part is read through ContactParser.text, so a missing or
 * non-string part becomes "". Unlike most entries, it carries no label.
 */
package entries;

import static parsing.ContactParser.text;

import java.util.Map;

public final class Name {

	public final String prefix;
	public final String first;
	public final String middle;
	public final String last;
	public final String suffix;
	public final String phoneticFirst;
	public final String phoneticMiddle;
	public final String phoneticLast;

	public Name(Map map) {
		prefix = text(map, "prefix");
		first = text(map, "first");
		middle = text(map, "middle");
		last = text(map, "last");
		suffix = text(map, "suffix");
		phoneticFirst = text(map, "phoneticFirst");
		phoneticMiddle = text(map, "phoneticMiddle");
		phoneticLast = text(map, "phoneticLast");
	}
}
