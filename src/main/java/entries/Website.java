/*
 * A website from a channel map: the url text ("" if missing) plus its label.
 */
package entries;

import static parsing.ContactParser.text;

import java.util.Map;

import labels.Label;

public final class Website {

	public final String url;
	public final Label label;

	public Website(Map map) {
		url = text(map, "url");
		label = new Label(map);
	}
}
