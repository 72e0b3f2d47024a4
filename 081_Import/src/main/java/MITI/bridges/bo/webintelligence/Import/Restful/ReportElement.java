package MITI.bridges.bo.webintelligence.Import.Restful;

/**
 * An element of a report (a block, a cell, a section, ...): its id, name, type, reference and, when
 * fetched, its XML.
 */
public class ReportElement {
	private final String id;
	private final String name;
	private final String type;
	private final String reference;
	private final String xml;

	public ReportElement(String id, String name, String type, String reference, String xml) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.reference = reference;
		this.xml = xml;
	}
}
