/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): the entry point
 * that hands out the session manager.
 */
package com.crystaldecisions.sdk.framework;

import standin.cms.Cms;

public class CrystalEnterprise
{
	private static final ISessionMgr SESSION_MGR = new ISessionMgr()
	{
		public IEnterpriseSession logon(String user, String password, String cmsName, String authentication)
				throws com.crystaldecisions.sdk.exception.SDKException
		{
			return Cms.open(cmsName).logon(user, password, authentication);
		}
	};

	public static ISessionMgr getSessionMgr()
	{
		return SESSION_MGR;
	}
}
