/*
 * Organization details from a channel map. Each field is read through ContactParser.text, so a
 * missing or non-string value becomes "". It carries no label, like the organization rows
 * PickReplyTask reads.
 */
package entries;

import static parsing.ContactParser.text;

import java.util.Map;

public final class Organization {

	public final String company;
	public final String title;
	public final String department;
	public final String phoneticName;
	public final String jobDescription;
	public final String symbol;
	public final String officeLocation;

	public Organization(Map map) {
		company = text(map, "company");
		title = text(map, "title");
		department = text(map, "department");
		phoneticName = text(map, "phoneticName");
		jobDescription = text(map, "jobDescription");
		symbol = text(map, "symbol");
		officeLocation = text(map, "officeLocation");
	}
}
