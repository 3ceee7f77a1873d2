/*
 * Website labels from type 0: custom 0, homepage 1, blog 2, profile 3, home 4, work 5, ftp 6,
 * other 7.
 */
package labels;

import tuples.ValuePair;

public final class WebsiteLabels {

	public static final Label.Table INSTANCE = new Label.Table(0, "custom", "homepage", "blog", "profile", "home", "work", "ftp", "other");

	public static ValuePair toAndroid(String value, String custom) {
		return INSTANCE.toAndroid(value, custom);
	}
}
