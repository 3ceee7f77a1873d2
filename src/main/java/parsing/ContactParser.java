/*
 * Converts a contact map received over the channel into a Contact with typed entries. fromMap
 * reads "name" as an optional nested map. Each list property goes through list, which applies the
 * given entry constructor to every element, and a missing list becomes empty. text is the field
 * reader that the entry classes import.
 */
package parsing;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import model.Contact;

public final class ContactParser {

	public static Contact fromMap(Map map) {
		Contact contact = new Contact();
		Map name = (Map) map.get("name");
		contact.name = name != null ? new Name(name) : null;
		contact.phones = list(map, "phones", Phone::new);
		contact.emails = list(map, "emails", Email::new);
		contact.addresses = list(map, "addresses", Address::new);
		contact.organizations = list(map, "organizations", Organization::new);
		contact.websites = list(map, "websites", Website::new);
		contact.imAccounts = list(map, "imAccounts", ImAccount::new);
		contact.events = list(map, "events", Event::new);
		contact.relations = list(map, "relations", Relation::new);
		contact.notes = list(map, "notes", Note::new);
		return contact;
	}

	/** A missing string reads as "". */
	public static String text(Map map, String key) {
		Object value = map.get(key);
		// Non-string values, such as numbers, also read as "" rather than as their text.
		return value instanceof String ? (String) value : "";
	}

	private static List list(Map map, String key, Function<Map, Object> entry) {
		List entries = new ArrayList();
		Object maps = map.get(key);
		// The value must be a List of maps, or a cast throws ClassCastException; a null element
		// makes the entry constructor throw.
		if (maps != null) {
			for (Object m : (List) maps) {
				entries.add(entry.apply((Map) m));
			}
		}
		return entries;
	}
}
