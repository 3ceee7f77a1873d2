/*
 * IM labels start at type -1, so custom is -1, aim 0 and skype 3, which the test expects in data5.
 */
package labels;

import tuples.ValuePair;

public final class ImLabels {

	public static final Label.Table INSTANCE = new Label.Table(-1, "custom", "aim", "msn", "yahoo", "skype", "qq", "googleTalk", "icq", "jabber", "netMeeting");

	public static ValuePair toAndroid(String value, String custom) {
		return INSTANCE.toAndroid(value, custom);
	}
}
