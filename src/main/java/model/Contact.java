/*
 * A mutable holder that ContactParser.fromMap fills: an optional name and raw lists of entry
 * objects.
 */
package model;

import entries.Name;

import java.util.List;

public final class Contact {

	public Name name;
	public List phones;
	public List emails;
	public List addresses;
	public List organizations;
	public List websites;
	public List imAccounts;
	public List events;
	public List relations;
	public List notes;
}
