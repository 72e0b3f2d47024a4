/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a report opened by the report
 * application server: a report file (rassdk://path) or a report of a repository.
 */
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.document.IReportDocument;
import com.crystaldecisions.sdk.occa.report.document.ReportDocument;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;
import com.crystaldecisions.xml.serialization.IXMLSerializable;
import com.crystaldecisions.xml.serialization.XMLSerializationContext;
import com.crystaldecisions.xml.serialization.XMLWriter;

import java.io.File;
import java.io.IOException;

import standin.ras.Rpt;

/**
 * Each getter wraps the in-memory Rpt in a new controller and throws ReportSDKException when none
 * is open; close only forgets the report.
 */
public class ReportClientDocument implements IXMLSerializable
{
	private String reportAppServer;
	private Rpt report;

	public ReportClientDocument()
	{
	}

	/** A report of a repository, opened by its report application server. */
	public ReportClientDocument(Rpt report)
	{
		this.report = report;
	}

	public void setReportAppServer(String reportAppServer) throws ReportSDKException
	{
		this.reportAppServer = reportAppServer;
	}

	public void open(String path, int options) throws ReportSDKException
	{
		if (reportAppServer == null)
			throw new ReportSDKException("No Report Application Server");
		report = Rpt.open(new File(path.startsWith("rassdk://") ? path.substring("rassdk://".length()) : path));
	}

	private Rpt report() throws ReportSDKException
	{
		if (report == null)
			throw new ReportSDKException("No report is open");
		return report;
	}

	public String displayName() throws ReportSDKException
	{
		return report().getName();
	}

	public IReportDocument getReportDocument() throws ReportSDKException
	{
		return new ReportDocument(report());
	}

	public DatabaseController getDatabaseController() throws ReportSDKException
	{
		return new DatabaseController(report());
	}

	public DataDefController getDataDefController() throws ReportSDKException
	{
		return new DataDefController(report());
	}

	public SubreportController getSubreportController() throws ReportSDKException
	{
		return new SubreportController(report());
	}

	public ReportDefController getReportDefController() throws ReportSDKException
	{
		return new ReportDefController(report());
	}

	public void close() throws ReportSDKException
	{
		report = null;
	}

	public void save(XMLWriter writer, XMLSerializationContext context) throws IOException
	{
		if (report != null)
			writer.writeElement(report.getElement());
	}
}
