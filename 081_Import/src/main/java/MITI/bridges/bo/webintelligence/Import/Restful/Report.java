package MITI.bridges.bo.webintelligence.Import.Restful;

import java.util.List;

/**
 * A report of a document: its id, name and reference (UIREF:RID=...), the XML of its layout
 * specification (null when it could not be fetched) and its elements.
 */
public class Report {
	private final String id;
	private final String name;
	private final String reference;
	private final String xml;
	private final List<ReportElement> elements;

	public Report(String id, String name, String reference, String xml, List<ReportElement> elements) {
		this.id = id;
		this.name = name;
		this.reference = reference;
		this.xml = xml;
		this.elements = elements;
	}

	public String getName() {
		return name;
	}

	public String getReference() {
		return reference;
	}

	public String getXml() {
		return xml;
	}
}
