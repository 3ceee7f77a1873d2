/*
 * An IM account from a channel map: the handle text ("" if missing) plus its label.
 */
package entries;

import static parsing.ContactParser.text;

import java.util.Map;

import labels.Label;

public final class ImAccount {

	public final String handle;
	public final Label label;

	public ImAccount(Map map) {
		handle = text(map, "handle");
		label = new Label(map);
	}
}
