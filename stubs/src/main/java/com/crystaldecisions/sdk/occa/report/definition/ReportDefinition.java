/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the layout of a report.
 */
package com.crystaldecisions.sdk.occa.report.definition;

import com.crystaldecisions.xml.serialization.IXMLSerializable;
import com.crystaldecisions.xml.serialization.XMLSerializationContext;
import com.crystaldecisions.xml.serialization.XMLWriter;

import java.io.IOException;

import org.w3c.dom.Element;

public class ReportDefinition implements IReportDefinition, IXMLSerializable
{
	private final Element element;
	private final Areas areas;

	public ReportDefinition(Element element, Areas areas)
	{
		this.element = element;
		this.areas = areas;
	}

	public Areas getAreas()
	{
		return areas;
	}

	public void save(XMLWriter writer, XMLSerializationContext context) throws IOException
	{
		writer.writeElement(element);
	}
}
