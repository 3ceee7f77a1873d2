/*
 * An event from a channel map. year may be null, but a missing month or day throws
 * NullPointerException on unboxing.
 */
package entries;

import java.util.Map;

import labels.Label;

public final class Event {

	public final Integer year;
	public final int month;
	public final int day;
	public final Label label;

	public Event(Map map) {
		year = map.get("year") != null ? ((Number) map.get("year")).intValue() : null;
		month = ((Number) map.get("month")).intValue();
		day = ((Number) map.get("day")).intValue();
		label = new Label(map);
	}
}
