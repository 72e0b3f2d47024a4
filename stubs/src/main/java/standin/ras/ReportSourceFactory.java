/*
 * Part of the stand-in for the Crystal Reports Java SDK (see Rpt): the PSReportFactory service of
 * a repository session, which opens the report of a repository object (its file, SI_FILES) through
 * the page server.
 */
package standin.ras;

import com.crystaldecisions.sdk.occa.report.document.IReportDocument;
import com.crystaldecisions.sdk.occa.report.document.ReportDocument;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;
import com.crystaldecisions.sdk.occa.report.reportsource.IReportSource;
import com.crystaldecisions.sdk.occa.report.reportsource.IReportSourceFactory2;
import com.crystaldecisions.sdk.occa.report.reportsource.RequestContext;

import java.util.Locale;

import standin.cms.Cms;

public class ReportSourceFactory implements IReportSourceFactory2
{
	public ReportSourceFactory(Cms.Session session)
	{
	}

	public Object createReportSource(Object reportObject, Locale locale) throws ReportSDKException
	{
		final Rpt report = ReportAppFactory.report(reportObject);
		return new IReportSource()
		{
			public IReportDocument getReportDocument(RequestContext context, Object options)
			{
				return new ReportDocument(report);
			}
		};
	}
}
