/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): logs on to a
 * central management server (here the folder that describes its repository).
 */
package com.crystaldecisions.sdk.framework;

import com.crystaldecisions.sdk.exception.SDKException;

public interface ISessionMgr
{
	IEnterpriseSession logon(String user, String password, String cmsName, String authentication) throws SDKException;
}
