/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the tables of a report and their links.
 */
package com.crystaldecisions.sdk.occa.report.data;

import com.crystaldecisions.xml.serialization.IXMLSerializable;
import com.crystaldecisions.xml.serialization.XMLSerializationContext;
import com.crystaldecisions.xml.serialization.XMLWriter;

import java.io.IOException;

import org.w3c.dom.Element;

public class Database implements IDatabase, IXMLSerializable
{
	private final Element element;
	private final Tables tables;
	private final TableLinks tableLinks;

	public Database(Element element, Tables tables, TableLinks tableLinks)
	{
		this.element = element;
		this.tables = tables;
		this.tableLinks = tableLinks;
	}

	public Tables getTables()
	{
		return tables;
	}

	public TableLinks getTableLinks()
	{
		return tableLinks;
	}

	public void save(XMLWriter writer, XMLSerializationContext context) throws IOException
	{
		writer.writeElement(element);
	}
}
