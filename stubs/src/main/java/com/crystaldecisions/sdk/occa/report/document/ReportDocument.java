/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a report.
 */
package com.crystaldecisions.sdk.occa.report.document;

import com.crystaldecisions.sdk.occa.report.data.IDataDefinition;
import com.crystaldecisions.sdk.occa.report.data.IDatabase;
import com.crystaldecisions.sdk.occa.report.definition.IReportDefinition;
import com.crystaldecisions.xml.serialization.IXMLSerializable;
import com.crystaldecisions.xml.serialization.XMLSerializationContext;
import com.crystaldecisions.xml.serialization.XMLWriter;

import java.io.IOException;

import standin.ras.Rpt;

/**
 * Hands each getter on to the wrapped Rpt, and save writes that report's own XML element
 * unchanged, so nothing is rebuilt from the getters.
 */
public class ReportDocument implements IReportDocument, IXMLSerializable
{
	private final Rpt report;

	public ReportDocument(Rpt report)
	{
		this.report = report;
	}

	public ISummaryInfo getSummaryInfo()
	{
		return report.getSummaryInfo();
	}

	public IDatabase getDatabase()
	{
		return report.getDatabase();
	}

	public IDataDefinition getDataDefinition()
	{
		return report.getDataDefinition();
	}

	public IReportDefinition getReportDefinition()
	{
		return report.getReportDefinition();
	}

	public void save(XMLWriter writer, XMLSerializationContext context) throws IOException
	{
		writer.writeElement(report.getElement());
	}
}
