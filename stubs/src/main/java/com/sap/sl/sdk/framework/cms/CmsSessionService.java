/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (com.sap.sl.sdk), which reads and writes universes described by local files (see standin.sl.SlFiles): gives the context the
 * repository session its CMS services use.
 */
package com.sap.sl.sdk.framework.cms;

import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.sap.sl.sdk.framework.SlContext;

public class CmsSessionService
{
	private final SlContext context;

	public CmsSessionService(SlContext context)
	{
		this.context = context;
	}

	public void setSession(IEnterpriseSession session)
	{
		context.setSession(session);
	}
}
