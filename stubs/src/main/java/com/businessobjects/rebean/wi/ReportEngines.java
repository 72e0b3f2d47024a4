/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the ReportEngines service of a repository session; its Web Intelligence report engine opens the documents of the repository.
 */
package com.businessobjects.rebean.wi;

import standin.cms.Cms;
import standin.webi.Wid;

public class ReportEngines
{
	public enum ReportEngineType
	{
		WI_REPORT_ENGINE
	}

	private final Cms.Session session;

	public ReportEngines(Cms.Session session)
	{
		this.session = session;
	}

	public ReportEngine getService(ReportEngineType type)
	{
		return Wid.engine(session);
	}
}
