/*
 * Robolectric tests that drive the plugin through a ContactsExample host. Each test calls a
 * channel method, checks the Intent the plugin started, completes that screen with a result code
 * and data, and checks the reply value or error. They cover the immediate showContact reply, the
 * four methods that wait for a screen result, unknown methods, argument and missing-activity
 * errors, insert rows built from a contact map, and pick replies built from provider rows.
 */
package contacts;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static example.ContactsExample.CONTACTS;
import static example.ContactsExample.returned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;

import example.ContactsExample;
import example.ContactsExample.Reply;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsPluginTest {

	/**
	 * These are the methods whose reply waits for a started screen's result; they are checked
	 * together for cancelling and for a missing activity.
	 */
	private static final List<String> WAITING = List.of("insertContact", "viewContact", "pickContact", "pickRingtone");

	private final ContactsExample host = new ContactsExample();

	@Test
	public void showContactStartsViewerAndRepliesNull() {
		// showContact replies without waiting for a screen result, so reply.done is already true
		// after the call.
		Reply reply = host.call("showContact", Map.of("contactId", "42"));
		Intent started = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(CONTACTS + "contacts/42", started.getDataString());
		assertTrue(reply.done);
		assertNull(reply.value);
	}

	@Test
	public void viewContactRepliesViewersId() {
		Reply reply = host.call("viewContact", Map.of("contactId", "7"));
		// Request code 1 matches none of the plugin's codes, 4201 to 4204, so no listener consumes
		// this result.
		assertFalse(host.binding.onActivityResult(1, RESULT_OK, null));
		Intent started = host.finish(reply, RESULT_OK, returned(CONTACTS + "contacts/7"));
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(CONTACTS + "contacts/7", started.getDataString());
		// The reply "7" is the last segment of the contact Uri the viewer returned.
		assertEquals("7", reply.value);
	}

	@Test
	public void cancelledScreensReplyNull() {
		// Cancelling each waiting screen must still complete the call, with a null reply.
		for (String method : WAITING) {
			Reply reply = host.call(method, Map.of("contactId", "7"));
			// no "contact" argument: no "data" rows
			assertFalse(host.finish(reply, RESULT_CANCELED, null).hasExtra("data"));
			assertNull(method, reply.value);
		}
	}

	@Test
	public void errorsAndUnknownMethods() {
		// A non-numeric contactId yields an error instead of starting a screen.
		assertEquals("Invalid contactId", host.call("showContact", Map.of("contactId", "abc")).error);
		assertEquals("not implemented", host.call("deleteContact", null).error);
		// After detaching, every handler's binding is null. showContact's message then differs
		// from the one the waiting methods give.
		host.plugin.onDetachedFromActivity();
		assertEquals("No activity", host.call("showContact", Map.of("contactId", "42")).error);
		for (String method : WAITING) {
			assertEquals(method, "No activity available", host.call(method, Map.of("contactId", "7")).error);
		}
		// None of the failed calls above started an activity.
		assertNull(shadowOf(host.activity).getNextStartedActivity());
	}

	@Test
	public void insertContactPrefillsInsertScreenAndRepliesNewId() {
		// Besides one entry of each kind, the input holds entries that must produce no row: a
		// blank street, empty maps and empty note text.
		Map<String, Object> contact = Map.of("name", Map.of("first", "Ann", "last", "Lee"),
				"phones", List.of(Map.of("number", "555-0100", "label", "mobile"), Map.of("number", "555-0199", "label", "custom", "customLabel", "Gym")),
				"emails", List.of(Map.of("address", "ann@lee.no", "label", "work")),
				"addresses", List.of(Map.of("city", "Oslo", "label", "home"), Map.of("street", " ")),
				"organizations", List.of(Map.of("company", "Acme"), Map.of()),
				"websites", List.of(Map.of("url", "ann.example", "label", "blog"), Map.of()),
				"imAccounts", List.of(Map.of("handle", "ann", "label", "skype"), Map.of()),
				"events", List.of(Map.of("year", 1990, "month", 3, "day", 7, "label", "birthday"), Map.of("month", 3, "day", 7, "label", "anniversary")),
				"relations", List.of(Map.of("name", "Bo", "label", "coach", "customLabel", "Coach")),
				"notes", List.of(Map.of("text", "Climbs"), Map.of("text", "")));
		Reply reply = host.call("insertContact", Map.of("contact", contact));
		Intent started = host.finish(reply, RESULT_OK, returned(CONTACTS + "raw_contacts/42"));
		// The reply "42" is the last segment of the raw_contacts Uri the insert screen returned.
		assertEquals("42", reply.value);
		assertEquals("android.intent.action.INSERT", started.getAction());
		assertEquals("vnd.android.cursor.dir/contact", started.getType());
		// Label names become type codes: mobile phone 2, work email 2, home address 1, blog 2,
		// skype 3 in data5 with an empty data6, and birthday 3. "custom" and the unknown "coach"
		// give 0 with the custom text in data3, and a yearless event is written as "--03-07".
		assertEquals(List.of(row("name", "data2", "Ann", "data3", "Lee"),
				row("phone_v2", "data1", "555-0100", "data2", 2),
				row("phone_v2", "data1", "555-0199", "data2", 0, "data3", "Gym"),
				row("email_v2", "data1", "ann@lee.no", "data2", 2),
				row("postal-address_v2", "data7", "Oslo", "data2", 1),
				row("organization", "data1", "Acme"),
				row("website", "data1", "ann.example", "data2", 2),
				row("im", "data1", "ann", "data5", 3, "data6", ""),
				row("contact_event", "data1", "1990-03-07", "data2", 3),
				row("contact_event", "data1", "--03-07", "data2", 1),
				row("relation", "data1", "Bo", "data2", 0, "data3", "Coach"),
				row("note", "data1", "Climbs")), started.getParcelableArrayListExtra("data"));
	}

	@Test
	public void pickContactRepliesRequestedProperties() {
		// Contact 5 also gets an email and a note that are not requested, so neither may appear in
		// the reply.
		insert(5, row("name", "data2", "Ann", "data3", "Lee"));
		insert(5, row("phone_v2", "data1", "555-0100", "data2", 2));
		// This row belongs to contact 6 and must not show up in contact 5's phones.
		insert(6, row("phone_v2", "data1", "555-0666", "data2", 1));
		insert(5, row("phone_v2", "data1", "555-0199", "data2", 0, "data3", "Gym"));
		insert(5, row("email_v2", "data1", "ann@lee.no", "data2", 1));
		insert(5, row("contact_event", "data1", "--03-07", "data2", 3));
		insert(5, row("note", "data1", "Climbs"));
		Reply reply = host.call("pickContact", Map.of("properties", List.of("name", "phones", "events")));
		Intent started = host.finish(reply, RESULT_OK, returned(CONTACTS + "contacts/5"));
		assertEquals(Intent.ACTION_PICK, started.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, started.getData());
		// Each event map holds a year key, here null, which Map.of cannot hold, so a HashMap is
		// used.
		Map<String, Object> birthday = new HashMap<>(Map.of("month", 3, "day", 7, "label", "birthday", "customLabel", ""));
		birthday.put("year", null);
		// The expected reply holds the id, the name with "" for absent parts, both phones in
		// insertion order with label names, and the yearless birthday.
		assertEquals(Map.of("id", "5",
				"name", Map.of("prefix", "", "first", "Ann", "middle", "", "last", "Lee", "suffix", "",
						"phoneticFirst", "", "phoneticMiddle", "", "phoneticLast", ""),
				"phones", List.of(Map.of("number", "555-0100", "label", "mobile", "customLabel", ""),
						Map.of("number", "555-0199", "label", "custom", "customLabel", "Gym")),
				"events", List.of(birthday)), reply.value);

		// With no properties argument, the reply holds only the id.
		reply = host.call("pickContact", null);
		host.finish(reply, RESULT_OK, returned(CONTACTS + "contacts/5"));
		assertEquals(Map.of("id", "5"), reply.value);
	}

	@Test
	public void pickRingtoneRepliesPickedUri() {
		Reply reply = host.call("pickRingtone", null);
		Uri picked = Uri.parse("content://media/internal/audio/media/12");
		Intent started = host.finish(reply, RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, started.getAction());
		// The reply is the picked Uri as a string.
		assertEquals(picked.toString(), reply.value);

		reply = host.call("pickRingtone", null);
		// A result Intent without the picked-Uri extra gives a null reply.
		host.finish(reply, RESULT_OK, new Intent());
		assertNull(reply.value);
	}

	/**
	 * Builds a Data row: it prefixes the mimetype with the item type that PickReplyTask strips,
	 * then applies alternating column and value pairs.
	 */
	private static ContentValues row(String mimetype, Object... columnsAndValues) {
		ContentValues values = new ContentValues();
		values.put("mimetype", "vnd.android.cursor.item/" + mimetype);
		for (int i = 0; i < columnsAndValues.length; i += 2) {
			values.putObject((String) columnsAndValues[i], columnsAndValues[i + 1]);
		}
		return values;
	}

	/**
	 * Inserts the row for the given contact through the host activity's resolver, where the pick
	 * reply's query reads it.
	 */
	private void insert(int contactId, ContentValues values) {
		values.put("contact_id", contactId);
		host.activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
	}
}
