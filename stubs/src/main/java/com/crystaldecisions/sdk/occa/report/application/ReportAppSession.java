/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the session of a report
 * application server (RAS). The server that opens report files is this machine: a server of
 * another name cannot be reached.
 */
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;

import java.net.InetAddress;

public class ReportAppSession
{
	private String reportAppServer = "";

	public void createService(String serviceClass) throws InstantiationException, IllegalAccessException, ReportSDKException, ClassNotFoundException
	{
		Class.forName(serviceClass);
	}

	public void setReportAppServer(String reportAppServer) throws ReportSDKException
	{
		this.reportAppServer = reportAppServer == null ? "" : reportAppServer;
	}

	public String getReportAppServer()
	{
		return reportAppServer;
	}

	public void initialize() throws ReportSDKException
	{
		String host = reportAppServer.replaceFirst(":[0-9]+$", "");
		try
		{
			if (host.equalsIgnoreCase("localhost") || InetAddress.getByName(host).isLoopbackAddress()
					|| host.equalsIgnoreCase(InetAddress.getLocalHost().getHostName()))
				return;
		}
		catch (Exception e)
		{
			// an unknown host
		}
		throw new ReportSDKException("Cannot connect to the Report Application Server '" + reportAppServer + "'");
	}
}
