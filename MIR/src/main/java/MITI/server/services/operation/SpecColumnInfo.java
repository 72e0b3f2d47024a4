package MITI.server.services.operation;

/**
 * A column of a data lineage specification export: its header and what it shows (an attribute,
 * by name, of the objects of a lineage step).
 */
public class SpecColumnInfo {

	private String header;
	private String attribute;

	public SpecColumnInfo(String header, String attribute) {
		this.header = header;
		this.attribute = attribute;
	}
}
