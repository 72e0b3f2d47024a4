package oracle.bi.soa.proxy;

/**
 * Stand-in for a subject area of the metadata service (see Catalog): its name and tables.
 */
public class SASubjectArea {
	private final String name;
	private final SATable[] tables;

	SASubjectArea(String name, SATable[] tables) {
		this.name = name;
		this.tables = tables;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public String getDescription() {
		return "";
	}

	public SATable[] getTables() {
		return tables;
	}
}
