/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the error of an SDK call.
 */
package com.crystaldecisions.sdk.occa.report.lib;

public class ReportSDKException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ReportSDKException(String message)
	{
		super(message);
	}

	public ReportSDKException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
