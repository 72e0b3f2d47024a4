/*
 * Part of the stand-in for the Crystal Reports Java SDK (see Rpt): the RASReportFactory service
 * of a repository session, which opens the report of a repository object (its file, SI_FILES).
 */
package standin.ras;

import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.managedreports.IReportAppFactory;
import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;

import java.io.File;
import java.util.List;
import java.util.Locale;

import standin.cms.Cms;
import standin.cms.InfoObject;

public class ReportAppFactory implements IReportAppFactory
{
	public ReportAppFactory(Cms.Session session)
	{
	}

	/** The report of a repository object. */
	static Rpt report(Object reportObject) throws ReportSDKException
	{
		List<File> files = reportObject instanceof InfoObject ? ((InfoObject) reportObject).files() : null;
		if (files == null || files.isEmpty())
			throw new ReportSDKException("The repository object has no report file");
		return Rpt.open(files.get(0));
	}

	public ReportClientDocument openDocument(IInfoObject reportObject, int options, Locale locale) throws SDKException
	{
		try
		{
			return new ReportClientDocument(report(reportObject));
		}
		catch (ReportSDKException e)
		{
			throw new SDKException(e.getMessage(), e);
		}
	}
}
