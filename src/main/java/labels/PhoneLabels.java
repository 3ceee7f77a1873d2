/*
 * Phone labels from type 0 in list order: custom 0, home 1, mobile 2, up to mms 20. toAndroid maps
 * a label name to its code.
 */
package labels;

import tuples.ValuePair;

public final class PhoneLabels {

	public static final Label.Table INSTANCE = new Label.Table(0, "custom", "home", "mobile", "work", "faxWork", "faxHome", "pager", "other", "callback", "car", "companyMain", "isdn", "main", "otherFax", "radio", "telex", "ttyTdd", "workMobile", "workPager", "assistant", "mms");

	public static ValuePair toAndroid(String value, String custom) {
		return INSTANCE.toAndroid(value, custom);
	}
}
