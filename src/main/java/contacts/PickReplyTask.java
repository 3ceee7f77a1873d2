/*
 * Reads every Data row of one contact and replies with a map of the id plus only the requested
 * properties. run first seeds the map, then queries the contacts provider and dispatches each row
 * on its mimetype suffix. add drops rows whose property was not seeded, so kinds that were not
 * requested are skipped. row copies cursor columns into string values, with null cells read as "",
 * and adds a label name from the given table. The reply goes out through the handler's
 * replySuccess.
 */
package contacts;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import labels.AddressLabels;
import labels.EmailLabels;
import labels.EventLabels;
import labels.ImLabels;
import labels.Label;
import labels.PhoneLabels;
import labels.RelationLabels;
import labels.WebsiteLabels;

/** kind 1, the pick reply: the contact's id and its requested properties. */
public final class PickReplyTask implements Runnable {

	private final Set properties;
	private final PickContactHandler handler;
	private final MethodChannel.Result result;
	private final String contactId;

	public PickReplyTask(Set properties, PickContactHandler handler, MethodChannel.Result result, String contactId, Uri uri, int kind) {
		this.properties = properties;
		this.handler = handler;
		this.result = result;
		this.contactId = contactId;
	}

	@Override
	public final void run() {
		Map contact = new HashMap();
		contact.put("id", contactId);
		for (Object property : properties) {
			// The seeded keys act as the filter. "name" starts as null and is set only when a name
			// row exists. Other properties start as empty lists, so a requested kind with no rows
			// still appears.
			contact.put(property, property.equals("name") ? null : new ArrayList());
		}
		try (Cursor cursor = handler.context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
				"contact_id = ?", new String[]{contactId}, null)) {
			// If the query returns a null cursor, the loop ends at once and the reply is just the
			// seeded map.
			while (cursor != null && cursor.moveToNext()) {
				// Stripping the prefix turns "vnd.android.cursor.item/phone_v2" into "phone_v2".
				// Mimetypes that match no case are ignored.
				switch (text(cursor, "mimetype").replace("vnd.android.cursor.item/", "")) {
					case "name":
						// A name row is stored only when "name" was requested; if there are
						// several name rows, the last one wins.
						if (contact.containsKey("name")) {
							contact.put("name", row(cursor, null, null, "prefix", "data4", "first", "data2", "middle", "data5", "last", "data3",
									"suffix", "data6", "phoneticFirst", "data7", "phoneticMiddle", "data8", "phoneticLast", "data9"));
						}
						break;
					case "phone_v2":
						add(contact, "phones", row(cursor, PhoneLabels.INSTANCE, "data2", "number", "data1", "customLabel", "data3"));
						break;
					case "email_v2":
						add(contact, "emails", row(cursor, EmailLabels.INSTANCE, "data2", "address", "data1", "customLabel", "data3"));
						break;
					case "postal-address_v2":
						add(contact, "addresses", row(cursor, AddressLabels.INSTANCE, "data2", "formatted", "data1", "street", "data4", "pobox", "data5",
								"neighborhood", "data6", "city", "data7", "state", "data8", "postalCode", "data9", "country", "data10", "customLabel", "data3"));
						break;
					case "organization":
						add(contact, "organizations", row(cursor, null, null, "company", "data1", "title", "data4", "department", "data5",
								"phoneticName", "data8", "jobDescription", "data6", "symbol", "data7", "officeLocation", "data9"));
						break;
					case "website":
						add(contact, "websites", row(cursor, WebsiteLabels.INSTANCE, "data2", "url", "data1", "customLabel", "data3"));
						break;
					case "im":
						// IM rows keep their type code in data5 and the custom text in data6, not
						// in the data2/data3 pair the other labelled kinds use.
						add(contact, "imAccounts", row(cursor, ImLabels.INSTANCE, "data5", "handle", "data1", "customLabel", "data6"));
						break;
					case "contact_event":
						Map event = row(cursor, EventLabels.INSTANCE, "data2", "customLabel", "data3");
						// "1990-03-07" splits into three parts; "--03-07", with no year, into four.
						String[] date = text(cursor, "data1").split("-");
						event.put("year", date.length == 3 ? Integer.valueOf(date[0]) : null);
						// Month and day are counted from the end, so "--03-07" splits into "", "",
						// "03", "07" and gives month 3, day 7. A non-numeric part throws
						// NumberFormatException out of run before any reply is made.
						event.put("month", Integer.valueOf(date[date.length - 2]));
						event.put("day", Integer.valueOf(date[date.length - 1]));
						add(contact, "events", event);
						break;
					case "relation":
						add(contact, "relations", row(cursor, RelationLabels.INSTANCE, "data2", "name", "data1", "customLabel", "data3"));
						break;
					case "note":
						add(contact, "notes", row(cursor, null, null, "text", "data1"));
						break;
				}
			}
		}
		handler.replySuccess(result, contact);
	}

	private static String text(Cursor cursor, String column) {
		// getColumnIndexOrThrow throws IllegalArgumentException for an absent column; a null cell
		// becomes "".
		String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
		return value != null ? value : "";
	}

	private static void add(Map contact, String property, Map entry) {
		List entries = (List) contact.get(property);
		// A property that run did not seed is absent from the map, so its rows are dropped here.
		if (entries != null) {
			entries.add(entry);
		}
	}

	/**
	 * keysAndColumns alternates output key and cursor column, so its length must be even. For
	 * example, "number", "data1" puts data1's text under "number".
	 */
	private static Map row(Cursor cursor, Label.Table labels, String typeColumn, String... keysAndColumns) {
		Map entry = new HashMap();
		for (int i = 0; i < keysAndColumns.length; i += 2) {
			entry.put(keysAndColumns[i], text(cursor, keysAndColumns[i + 1]));
		}
		if (labels != null) {
			// The type column is read only when a table is given. A code outside the table falls
			// back to the table's first name, "custom".
			entry.put("label", labels.fromAndroid(cursor.getInt(cursor.getColumnIndexOrThrow(typeColumn))));
		}
		return entry;
	}
}
