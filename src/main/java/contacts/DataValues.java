package contacts;

import android.content.ContentValues;

public final class DataValues {

	public static void putNonEmpty(ContentValues values, String key, String value) {
		if (value != null && !value.isEmpty()) {
			values.put(key, value);
		}
	}

	/** data2: type; data3: a non-empty label, if type is labelType or that is null. */
	public static void putType(ContentValues values, int type, String label, Integer labelType) {
		values.put("data2", type);
		if (!label.isEmpty() && (labelType == null || labelType == type)) {
			values.put("data3", label);
		}
	}
}
