/*
 * Builds an ACTION_INSERT intent for a new contact, prefilled from the "contact" argument, and
 * posts its start to the main thread. The channel reply is kept in result until
 * ActivityResultListener answers it with the new contact's id. The argument map is first narrowed
 * to String keys and parsed into a Contact. Each part of the Contact becomes a ContentValues row
 * keyed by mimetype and dataN columns. All rows travel together in the intent's "data" extra.
 */
package contacts;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import base.PluginMethodHandler;

import collections.MapConversions;

import entries.Address;
import entries.Email;
import entries.Event;
import entries.ImAccount;
import entries.Name;
import entries.Note;
import entries.Organization;
import entries.Phone;
import entries.Relation;
import entries.Website;

import intents.StartActivityTask;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import labels.AddressLabels;
import labels.EmailLabels;
import labels.EventLabels;
import labels.ImLabels;
import labels.Label;
import labels.PhoneLabels;
import labels.RelationLabels;
import labels.WebsiteLabels;

import model.Contact;

import parsing.ContactParser;

import strings.BlankChecks;

import tuples.ValuePair;

public final class InsertContactHandler extends PluginMethodHandler {

	/**
	 * ActivityResultListener compares incoming request codes against this value; nothing in this
	 * class assigns it.
	 */
	public int requestCode;

	/**
	 * Holds one pending reply at a time; handle replaces it, and the listener nulls it when it
	 * replies.
	 */
	public MethodChannel.Result result;
	/**
	 * When this is null or has no activity, the call ends with an error reply instead of an
	 * intent.
	 */
	public ActivityPluginBinding binding;

	@Override
	public final void handle(MethodCall methodCall, MethodChannel.Result result) {
		Contact contact;
		// A missing or null argument leaves contact null, so the intent is started with no data
		// extra at all.
		Map map = (Map) methodCall.argument("contact");
		if (map != null) {
			ArrayList pairs = new ArrayList();
			Iterator iterator = map.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				Object key = entry.getKey();
				Object value = entry.getValue();
				ValuePair pair = null;
				// Entries whose key is not a String are dropped, e.g. {"name": …, 5: …} keeps only
				// the "name" entry.
				if (!(key instanceof String)) {
					key = null;
				}
				String keyName = (String) key;
				if (keyName != null) {
					pair = new ValuePair(keyName, value);
				}
				if (pair != null) {
					pairs.add(pair);
				}
			}
			contact = ContactParser.fromMap(MapConversions.toMap(pairs));
		} else {
			contact = null;
		}
		Intent intent = new Intent("android.intent.action.INSERT");
		intent.setType("vnd.android.cursor.dir/contact");
		if (contact != null) {
			ArrayList rows = new ArrayList();
			Name name = contact.name;
			if (name != null) {
				ContentValues values = new ContentValues();
				values.put("mimetype", "vnd.android.cursor.item/name");
				DataValues.putNonEmpty(values, "data4", name.prefix);
				DataValues.putNonEmpty(values, "data2", name.first);
				DataValues.putNonEmpty(values, "data5", name.middle);
				DataValues.putNonEmpty(values, "data3", name.last);
				DataValues.putNonEmpty(values, "data6", name.suffix);
				DataValues.putNonEmpty(values, "data7", name.phoneticFirst);
				DataValues.putNonEmpty(values, "data8", name.phoneticMiddle);
				DataValues.putNonEmpty(values, "data9", name.phoneticLast);
				// only the mimetype means no name part was set
				if (values.size() > 1) {
					rows.add(values);
				}
			}
			List<Phone> phones = contact.phones;
			// Every phone becomes a row whatever its number holds, unlike websites, IM accounts
			// and notes, which skip empty text.
			for (Phone phone : phones) {
				Label label = phone.label;
				// The label is turned into a pair: first is the Android type code, second the
				// custom label text.
				ValuePair typeAndLabel = PhoneLabels.toAndroid(label.value, label.custom);
				int typeCode = ((Number) typeAndLabel.first).intValue();
				String typeLabel = (String) typeAndLabel.second;
				ContentValues values = new ContentValues();
				values.put("mimetype", "vnd.android.cursor.item/phone_v2");
				values.put("data1", phone.number);
				// The final argument differs by kind: 0 for phones, emails and relations, null for
				// addresses and websites.
				DataValues.putType(values, typeCode, typeLabel, 0);
				rows.add(values);
			}
			List<Email> emails = contact.emails;
			for (Email email : emails) {
				Label label = email.label;
				ValuePair typeAndLabel = EmailLabels.toAndroid(label.value, label.custom);
				int typeCode = ((Number) typeAndLabel.first).intValue();
				String typeLabel = (String) typeAndLabel.second;
				ContentValues values = new ContentValues();
				values.put("mimetype", "vnd.android.cursor.item/email_v2");
				values.put("data1", email.address);
				DataValues.putType(values, typeCode, typeLabel, 0);
				rows.add(values);
			}
			Iterator<Address> addresses = contact.addresses.iterator();
			while (true) {
				if (!addresses.hasNext()) {
					break;
				}
				Address address = addresses.next();
				String[] parts = {address.formatted, address.street, address.pobox, address.neighborhood, address.city, address.state, address.postalCode, address.country};
				// the address is added once, and only if some part is not blank
				for (int i = 0; i < 8; i++) {
					String part = parts[i];
					// An address qualifies when any one part has non-blank text, e.g. only city
					// set; the break after adding keeps it to one row.
					if (part != null && !BlankChecks.isBlank(part)) {
						Label label = address.label;
						ValuePair typeAndLabel = AddressLabels.toAndroid(label.value, label.custom);
						int typeCode = ((Number) typeAndLabel.first).intValue();
						String typeLabel = (String) typeAndLabel.second;
						ContentValues values = new ContentValues();
						values.put("mimetype", "vnd.android.cursor.item/postal-address_v2");
						DataValues.putNonEmpty(values, "data1", address.formatted);
						DataValues.putNonEmpty(values, "data4", address.street);
						DataValues.putNonEmpty(values, "data5", address.pobox);
						DataValues.putNonEmpty(values, "data6", address.neighborhood);
						DataValues.putNonEmpty(values, "data7", address.city);
						DataValues.putNonEmpty(values, "data8", address.state);
						DataValues.putNonEmpty(values, "data9", address.postalCode);
						DataValues.putNonEmpty(values, "data10", address.country);
						DataValues.putType(values, typeCode, typeLabel, null);
						rows.add(values);
						break;
					}
				}
			}
			List<Organization> organizations = contact.organizations;
			for (Organization organization : organizations) {
				ContentValues values = new ContentValues();
				values.put("mimetype", "vnd.android.cursor.item/organization");
				DataValues.putNonEmpty(values, "data1", organization.company);
				DataValues.putNonEmpty(values, "data4", organization.title);
				DataValues.putNonEmpty(values, "data5", organization.department);
				DataValues.putNonEmpty(values, "data8", organization.phoneticName);
				DataValues.putNonEmpty(values, "data6", organization.jobDescription);
				DataValues.putNonEmpty(values, "data7", organization.symbol);
				DataValues.putNonEmpty(values, "data9", organization.officeLocation);
				// As with the name, a row holding only its mimetype means no organization field
				// was set, so it is skipped.
				if (values.size() > 1) {
					rows.add(values);
				}
			}
			List<Website> websites = contact.websites;
			for (Website website : websites) {
				// Only an empty url is skipped; a url of spaces has length above zero and is kept,
				// unlike addresses, which test for blanks.
				if (website.url.length() > 0) {
					Label label = website.label;
					ValuePair typeAndLabel = WebsiteLabels.toAndroid(label.value, label.custom);
					int typeCode = ((Number) typeAndLabel.first).intValue();
					String typeLabel = (String) typeAndLabel.second;
					ContentValues values = new ContentValues();
					values.put("mimetype", "vnd.android.cursor.item/website");
					values.put("data1", website.url);
					DataValues.putType(values, typeCode, typeLabel, null);
					rows.add(values);
				}
			}
			List<ImAccount> imAccounts = contact.imAccounts;
			for (ImAccount imAccount : imAccounts) {
				if (imAccount.handle.length() > 0) {
					Label label = imAccount.label;
					ValuePair typeAndLabel = ImLabels.toAndroid(label.value, label.custom);
					int typeCode = ((Number) typeAndLabel.first).intValue();
					String typeLabel = (String) typeAndLabel.second;
					ContentValues values = new ContentValues();
					values.put("mimetype", "vnd.android.cursor.item/im");
					values.put("data1", imAccount.handle);
					// IM rows write the type code and label straight into data5 and data6, the
					// protocol and custom-protocol columns, instead of calling putType.
					values.put("data5", Integer.valueOf(typeCode));
					values.put("data6", typeLabel);
					rows.add(values);
				}
			}
			List<Event> events = contact.events;
			for (Event event : events) {
				StringBuilder sb = new StringBuilder();
				Integer year = event.year;
				int day = event.day;
				int month = event.month;
				// With a year, e.g. 1990/3/7, the date is "1990-03-07"; without one, month 3 and
				// day 7 give "--03-07".
				sb.append(year != null ? String.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{year, Integer.valueOf(month), Integer.valueOf(day)}, 3)) : String.format("--%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(month), Integer.valueOf(day)}, 2)));
				String date = sb.toString();
				Label label = event.label;
				ValuePair typeAndLabel = EventLabels.toAndroid(label.value, label.custom);
				int typeCode = ((Number) typeAndLabel.first).intValue();
				String typeLabel = (String) typeAndLabel.second;
				ContentValues values = new ContentValues();
				values.put("mimetype", "vnd.android.cursor.item/contact_event");
				values.put("data1", date);
				values.put("data2", Integer.valueOf(typeCode));
				// The custom label is written only for type code 0 with non-empty text.
				if (typeCode == 0 && typeLabel.length() > 0) {
					values.put("data3", typeLabel);
				}
				rows.add(values);
			}
			List<Relation> relations = contact.relations;
			for (Relation relation : relations) {
				Label label = relation.label;
				ValuePair typeAndLabel = RelationLabels.toAndroid(label.value, label.custom);
				int typeCode = ((Number) typeAndLabel.first).intValue();
				String typeLabel = (String) typeAndLabel.second;
				ContentValues values = new ContentValues();
				values.put("mimetype", "vnd.android.cursor.item/relation");
				values.put("data1", relation.name);
				DataValues.putType(values, typeCode, typeLabel, 0);
				rows.add(values);
			}
			Iterable iterable = contact.notes;
			// Notes with empty text are filtered out first; only the rest become rows.
			ArrayList nonEmptyNotes = new ArrayList();
			for (Object obj : iterable) {
				if (((Note) obj).text.length() > 0) {
					nonEmptyNotes.add(obj);
				}
			}
			Iterator noteIterator = nonEmptyNotes.iterator();
			while (noteIterator.hasNext()) {
				Note note = (Note) noteIterator.next();
				ContentValues values = new ContentValues();
				values.put("mimetype", "vnd.android.cursor.item/note");
				values.put("data1", note.text);
				rows.add(values);
			}
			// The extra is attached only when at least one row was built.
			if (!rows.isEmpty()) {
				intent.putParcelableArrayListExtra("data", rows);
			}
		}
		ActivityPluginBinding activityPluginBinding = this.binding;
		Activity activity = activityPluginBinding != null ? activityPluginBinding.getActivity() : null;
		if (activity != null) {
			// The reply is stored before the start is posted, so it is in place when the activity
			// result arrives.
			this.result = result;
			this.mainHandler.post(new StartActivityTask(activity, intent, this, 8));
		} else {
			replyError(result, "No activity available");
		}
	}

	public InsertContactHandler(Context context, ExecutorService executorService) {
		super(context, executorService);
	}
}
